/*
 * Screen for customer acceptance of an order: it loads the order by id, shows the order's
 * operation prompt, and displays a QR code image fetched from the server for orders not created by
 * a proprietary merchant. The complete button closes at once for proprietary-merchant orders;
 * otherwise it re-fetches the order detail and asks for confirmation while the status is still
 * WAITING_CUSTOMER_ACCEPT. Every destroy posts a RefreshUncompletedOrderEvent through
 * EventManager.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.EventConsts;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.manager.EventManager;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.OrderDetailResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.utils.StringUtils;
import com.quavora.network.library.RequestListener;

/**
 * 客户验收工单（二维码界面）
 */
public class AcceptanceActivity extends BaseActivity {
    private ImageView qrcodeImageView;

    private String orderId;

    private TextView promptTextView;

    /**
     * Starts as the intent extra and is replaced by the server's operation prompt once the order
     * loads.
     */
    private String prompt;

    private Button completeButton;

    /**
     * Set only when the order load succeeds; while null, the complete button takes the
     * status-check path.
     */
    private Order mOrder;

    /**
     * Passes the order id and initial prompt as extras; afterCreate reads them back under the same
     * two keys.
     */
    public static void Start(Context context, String orderId, String prompt) {
        Intent intent = new Intent();
        intent.setClass(context, AcceptanceActivity.class);
        intent.putExtra("ACCEPTANCE_ORDER_ID", orderId);
        intent.putExtra("ACCEPTANCE_PROMPT", prompt);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acceptance;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("ACCEPTANCE_ORDER_ID");
        prompt = getIntent().getStringExtra("ACCEPTANCE_PROMPT");
        // QR code image URL built from the order id before the request, so the load callback can
        // use it.
        final String url = NetworkConsts.URL_CBS_BASE + "/artisan/qrcode?orderId=" + orderId;

        promptTextView = (TextView) findViewById(R.id.acceptance_prompt);
        qrcodeImageView = (ImageView) findViewById(R.id.acceptance_qrcode);
        completeButton = (Button)findViewById(R.id.acceptance_complete);

        // Order load: stores the order, overwrites the intent prompt with the server's, refreshes
        // the prompt view and fetches the QR code only when proprietaryMerchantCreated is false.
        NetworkManager.getInstance().getOrderItem(orderId, new RequestListener<OrderDetailV2Response>() {
            @Override
            public void onSuccess(OrderDetailV2Response orderDetailV2Response) {
                mOrder = orderDetailV2Response.orderVO;
                prompt = orderDetailV2Response.orderVO.orderStatusOperationPrompt;
                refreshView();
                if(!orderDetailV2Response.orderVO.proprietaryMerchantCreated) {
                    NetworkManager.getInstance().displayImage(qrcodeImageView, url);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                // On failure refreshView is never called and mOrder stays null, so the intent
                // prompt is not shown.
                NetworkManager.HandleNetworkException(error);
            }
        });

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proprietary-merchant orders close at once; with mOrder still null, because the
                // load is pending or failed, the detail check runs instead.
                if(mOrder != null &&mOrder.proprietaryMerchantCreated) {
                    finish();
                }else {
                    // A non-cancellable loading dialog covers the detail request; both callbacks
                    // hide it before anything else.
                    showLoading(null);
                    NetworkManager.getInstance(AcceptanceActivity.this).getOrderDetail(orderId, new RequestListener<OrderDetailResponse>() {
                        @Override
                        public void onSuccess(OrderDetailResponse order) {
                            hideLoading();
                            // Only WAITING_CUSTOMER_ACCEPT asks for confirmation; any other status
                            // finishes the screen directly.
                            if (order.statusCode.equals("WAITING_CUSTOMER_ACCEPT")) {
                                DialogUtil dialogUtil = new DialogUtil(AcceptanceActivity.this);
                                // Confirming with 离开 finishes the screen; 再等等 does nothing, so the
                                // user stays and can press the button again later.
                                dialogUtil.confirmOrCancelDialog("该工单客户还未完成验收！真的要离开吗?", "离开", "再等等", new DialogUtil.OnConfirmOrCancelListener() {
                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialogUtil.show();
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onFailed(VolleyError error) {
                            hideLoading();
                            NetworkManager.HandleNetworkException(AcceptanceActivity.this, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Hides the prompt view when prompt is null or empty, otherwise shows it with the text.
     */
    private void refreshView() {
        if (StringUtils.isEmpty(prompt)) {
            promptTextView.setVisibility(View.GONE);
        } else {
            promptTextView.setVisibility(View.VISIBLE);
            promptTextView.setText(prompt);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, including leaving by back press without using the complete
        // button.
        super.onDestroy();
        EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
        Log.v("AcceptanceActivity", "onDestroy");
    }
}
