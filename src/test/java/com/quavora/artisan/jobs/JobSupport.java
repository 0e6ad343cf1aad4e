package com.quavora.artisan.jobs;

import com.quavora.artisan.host.Host;
import com.quavora.artisan.host.LocalApp;
import com.quavora.artisan.host.LocalBackend;
import com.quavora.artisan.ui.activity.CompleteOrderActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.common.view.datepickerviews.view.QuantumTimePickerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;

/**
 * The jobs' common ground: the stand-in backend on its local ports with the sample data, the app
 * started with the local backend chosen (LocalApp) and driven through Host, as the start command does.
 * NATIVE graphics as in StartApp: the jobs then get a sandbox of their own, apart from plain unit
 * tests that load Retrofit's Platform first (it would then call back off the main thread).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class JobSupport {
    static final String SAMPLE_MOBILE = "13800000001";
    static final String SAMPLE_SMS_CODE = "246810";

    static LocalBackend backend;
    Host host;

    /** On a loopback address of its own, so that other backends running here don't matter. */
    @BeforeClass
    public static void startBackend() throws Exception {
        Random r = new Random();
        System.setProperty("backend.ip", "127.0." + (1 + r.nextInt(254)) + "." + (2 + r.nextInt(253)));
        backend = LocalBackend.start("stubs/backend/data.json", false);
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) backend.close();
    }

    @Before
    public void newHost() {
        host = new Host();
        // A new app process: the tests of one JVM share the app's statics, but each starts its clock anew.
        com.quavora.common.utils.GuestUtils.sLastClickTime = 0;
        com.quavora.artisan.manager.AndroidLocationManager.instance = null;   // held the previous test's LocationManager
    }

    /** First start: splash, privacy consent accepted, home sends the logged-out user to log in. */
    void toLogin() {
        host.launch();
        host.waitFor(2000);
        host.tap("同意");
    }

    /** Logged in and the notice closed: the account's home screen. */
    void home(String mobile, String smsCode) {
        toLogin();
        logIn(mobile, smsCode);
        host.tap("关闭");
    }

    /** The completion form of the order under construction (待施工) of account A1403. */
    CompleteOrderActivity completionForm() {
        home("13800014003", "141403");
        host.tap("待施工");
        host.waitFor(500);
        host.tap("确认完成");
        host.waitFor(500);
        return (CompleteOrderActivity) host.top();
    }

    /** On SelectTimeActivity: 提交 opens the time picker, day and slot are set and confirmed, 提交 sends them. */
    QuantumTimePickerView pickVisitTime(int day, int slot) {
        SelectTimeActivity select = (SelectTimeActivity) host.top();
        host.tap("#commit");
        QuantumTimePickerView picker = (QuantumTimePickerView) select.mTimePicker.mTimePicker;
        host.wheel("#date", picker.mDateDisplayString[day]);
        host.wheel("#minute", picker.timeNods[slot]);
        host.tap("确定");
        host.tap("#commit");
        return picker;
    }

    /** The texts on screen, once what is under way has settled. */
    String screen() {
        host.waitFor(300);
        return String.join(" | ", host.texts(host.top().getWindow().getDecorView()));
    }

    /** The order list on screen scrolled down to the row of customer, which is opened. */
    void row(String customer) {
        for (int i = 0; i < 6 && host.texts(host.top().getWindow().getDecorView()).stream().noneMatch(customer::equals); i++) host.scroll("");
        host.tap(customer);
        host.waitFor(300);
    }

    /** Mobile number, image captcha, SMS code (null: the one the backend sent), log in. */
    void logIn(String mobile, String smsCode) {
        host.type("#mobile", mobile);
        host.tap("#privacy");
        host.tap("#send_code");
        host.type("#captcha_code", backend.captcha());
        host.tap("发送验证码");
        host.type("#code", smsCode == null ? backend.sms() : smsCode);
        host.tap("#submit");
    }

    /** Lets time pass (up to 10 s) until the condition holds: for what a loaded machine delivers late. */
    void until(java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) host.waitFor(100);
    }
}
