/*
 * Runs Alipay payments through the SDK's PayTask and reports the outcome to an OnPayListener.
 * payByPaymentInfo takes a ready payment string and runs the blocking payV2 call on a new thread.
 * payDeposit and payDeposit2 first fetch the payment string from PayService through Retrofit and
 * RxJava, call payV2 inside map on the io scheduler, wrap the status and message in a BaseResponse
 * and deliver it on the main thread. In each path, status "9000" calls success() and any other
 * status calls failed(status, result). Request errors in the two fetch paths call failed("10001",
 * message).
 */
package com.quavora.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetResponseTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.pay.PayResult;
import com.quavora.common.pay.PayService;
import com.quavora.common.pay.RechargeResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayUtils {

    /**
     * failed receives the Alipay status and result text, or "10001" with an error message for
     * request failures.
     */
    public interface OnPayListener{
        void success();
        void failed(String code, String msg);
    }


    public static void payDeposit(Activity activity, OnPayListener listener) {
        // Fixes the recharge type to "ARTISAN_DEPOSIT" with the deposit flag true.
        payDeposit(activity, listener, true, "ARTISAN_DEPOSIT");
    }

    public static void payByRechargeType(Activity activity, String rechargeType, OnPayListener listener) {
        // Same request as payDeposit, but with a caller-chosen recharge type; the deposit flag is
        // still true.
        payDeposit(activity, listener, true, rechargeType);
    }


    public static void payByRechargeType2(Activity activity, String rechargeType, OnPayListener listener) {
        // Uses the getRecharge2 endpoint, which takes only the recharge type.
        payDeposit2(activity, listener, rechargeType);
    }


    /**
     * Callbacks run on the background pay thread, not the main thread, so a listener that touches
     * views must switch threads itself.
     */
    public static void payByPaymentInfo(final Activity activity, final String paymentInfo, final OnPayListener listener) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow returns, which is why it runs on its own
                // thread; true asks the SDK to show its loading UI.
                final Map<String, String> result = alipay.payV2(paymentInfo, true);
                PayResult payResult = new PayResult(result);
                if (listener != null) {
                    // Only status "9000" counts as success.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        listener.success();
                    } else {
                        listener.failed(payResult.getResultStatus(), payResult.getResult());
                    }
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * Fetches the payment string from the server, pays it and reports on the main thread.
     * isDeposit and rechargeType are passed through to getRecharge unchanged.
     */
    public static void payDeposit(final Activity activity, final OnPayListener listener, boolean isDeposit, String rechargeType) {
        RetrofitManager.getInstance().create(PayService.class)
                .getRecharge(isDeposit, rechargeType)
                .compose(new NetResponseTransformer<>())
                .map(new Function<RechargeResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(RechargeResponse data) throws Exception {
                        // This map runs on the io scheduler set by subscribeOn, so the blocking
                        // payV2 call stays off the main thread.
                        PayTask alipay = new PayTask(activity);
                        final Map<String, String> result = alipay.payV2(data.paymentInfo, true);
                        PayResult payResult = new PayResult(result);

                        //返回结果处理
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        //接下来根据状态处理业务
                        BaseResponse baseResponse = new BaseResponse();
                        // BaseResponse carries the Alipay status and message, not a server reply,
                        // so onNext can decide the outcome.
                        baseResponse.resultCode = resultStatus;
                        baseResponse.resultMessage = resultInfo;
                        return baseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxNetSubcriber<BaseResponse>() {
                    // Runs on the main thread because of observeOn.
                    @Override
                    public void onNext(BaseResponse response) {
                        if (listener != null) {
                            if (TextUtils.equals(response.resultCode, "9000") ) {
                                listener.success();
                            } else {
                                listener.failed(response.resultCode, response.resultMessage);
                            }
                        }
                    }

                    // Failures that RxNetSubcriber reports as a message are reported with the
                    // fixed code "10001".
                    @Override
                    public void onError(String errorMessage) {
                        if (listener != null) {
                            listener.failed("10001", errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * Same flow as payDeposit but calls getRecharge2 with only the recharge type and no deposit
     * flag.
     */
    public static void payDeposit2(final Activity activity, final OnPayListener listener, String rechargeType) {
        RetrofitManager.getInstance().create(PayService.class)
                .getRecharge2(rechargeType)
                .compose(new NetResponseTransformer<>())
                .map(new Function<RechargeResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(RechargeResponse data) throws Exception {
                        // Blocking payV2 call, run on the io scheduler as in payDeposit.
                        PayTask alipay = new PayTask(activity);
                        final Map<String, String> result = alipay.payV2(data.paymentInfo, true);
                        PayResult payResult = new PayResult(result);

                        //返回结果处理
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        //接下来根据状态处理业务
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.resultCode = resultStatus;
                        baseResponse.resultMessage = resultInfo;
                        return baseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxNetSubcriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (listener != null) {
                            // "9000" means success, as in the other paths.
                            if (TextUtils.equals(response.resultCode, "9000") ) {
                                listener.success();
                            } else {
                                listener.failed(response.resultCode, response.resultMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (listener != null) {
                            listener.failed("10001", errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
