package com.quavora.artisan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.client.android.R;
import com.quavora.common.CommonModule;
import com.quavora.common.net.ResponseConverterFactory;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.utils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The withdraw screen loads the default account, the rule and the wallet detail (balance 200, fee
 * rate 6%) from a local stand-in answering on the calling thread, then checks typed amounts
 * against them.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    static final String OK = "\"resultCode\":\"100000\"";
    String walletDetail = "{" + OK + ",\"balance\":200,\"invoiceTransferChargePercent\":0.06,\"needSignContactPlatformCount\":0}";
    WithdrawActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CommonModule.getInstance().mApplication = app;
        ToastUtils.init(app);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        OkHttpClient client = new OkHttpClient.Builder().dispatcher(new Dispatcher(new AbstractExecutorService() {
            public void execute(Runnable r) { r.run(); }
            public void shutdown() { }
            public List<Runnable> shutdownNow() { return Collections.emptyList(); }
            public boolean isShutdown() { return false; }
            public boolean isTerminated() { return false; }
            public boolean awaitTermination(long t, TimeUnit u) { return true; }
        })).addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body = path.endsWith("wallet/detail") ? walletDetail
                    : path.endsWith("account/default") ? "{" + OK + ",\"id\":7,\"accountName\":\"张三\",\"accountNumber\":\"6222001234\",\"typeCode\":\"BANK\"}"
                    : path.endsWith("withdraw/rule") ? "{" + OK + ",\"withdrawRule\":\"每月可提现\"}"
                    : "{" + OK + ",\"statusCode\":\"AUTHENTICATED\"}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        }).build();
        RetrofitManager.sRetrofit = new Retrofit.Builder().baseUrl("https://appservice.example/").client(client)
                .addConverterFactory(ResponseConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(Runnable::run).build();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        RetrofitManager.sRetrofit = null;
    }

    void open() {
        activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
    }

    boolean submitShows(String amount, String toast) {
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.showedToast(toast);
    }

    @Test
    public void amountAboveLoadedBalanceIsRefused() {
        open();
        assertEquals("余额200.00", ((EditText) activity.findViewById(R.id.amount)).getHint().toString());
        assertTrue(submitShows("200.01", "提现金额大于钱包余额，不满足月结账单提现要求！"));
    }

    @Test
    public void amountBelowOneYuanIsRefused() {
        open();
        assertTrue(submitShows("0.5", "提现金额不可少于1元"));
    }

    @Test
    public void feeHintDeductsTheLoadedRate() {
        open();
        ((EditText) activity.findViewById(R.id.amount)).setText("100");
        String hint = ((TextView) activity.findViewById(R.id.tv_fee)).getText().toString();
        assertTrue(hint, hint.contains("扣除信息服务费（抽佣）6%，实发金额：94.00元"));
        assertFalse(hint.contains("提现金额超过钱包余额"));
    }

    @Test
    public void unsignedPlatformsTurnSubmitIntoSigning() {
        walletDetail = "{" + OK + ",\"balance\":200,\"needSignContactPlatformCount\":2}";
        open();
        Button submit = activity.findViewById(R.id.btn_submit);
        assertEquals("去签约", submit.getText().toString());
        submit.performClick();
        assertEquals(WithdrawSignContractActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
