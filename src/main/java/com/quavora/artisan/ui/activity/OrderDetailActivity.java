/*
 * Shows one work order, chosen by the order id in the launching intent, and drives its next step.
 * refreshOrder fetches either the current or the history detail, stores the result in mOrder and
 * in a new view model on the binding, then calls updateView, which rebuilds the products,
 * logistics, income rows and the action button. The action button's click handler dispatches on
 * order status to the grab, pay, sign, construct or accept flows, and several of them call
 * refreshOrder again once the server answers. A CountDownTimer kept in the action button's tag
 * shows the remaining time and is cancelled before any replacement and in onDestroy.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.databinding.ActivityOrderDetailBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.net.OrderAdditionFeeService;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.request.SearchOrderAdditionFeeApplyRequest;
import com.quavora.artisan.response.AuthenticationInfoResponse;
import com.quavora.artisan.response.GrabOrderRequest;
import com.quavora.artisan.response.GrabOrderResponse;
import com.quavora.artisan.response.OrderDetailResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.OrderRequest;
import com.quavora.artisan.response.ProductDetailResponse;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.SearchOrderArtisanAdditionFeeApplyResponse;
import com.quavora.artisan.response.vo.ArtisanExtraChargeTypeApplyStatusVO;
import com.quavora.artisan.response.vo.ArtisanIncomeDetailVO;
import com.quavora.artisan.response.vo.CourseConfig;
import com.quavora.artisan.response.vo.InComeSubItemVO;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderDoorCareVO;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.SimpleProduct;
import com.quavora.artisan.ui.activity.order.AddOrderFittingActivity;
import com.quavora.artisan.ui.activity.order.CounterVaneUsedApplyActivity;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.artisan.ui.activity.order.ModifyOrderInfoActivity;
import com.quavora.artisan.ui.activity.order.OrderFeedBackActivity;
import com.quavora.artisan.ui.activity.order.OrderSendBackListActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.artisan.ui.activity.order.ShowMeasureInfoActivity;
import com.quavora.artisan.ui.activity.order.map.OrderMapActivity;
import com.quavora.artisan.ui.activity.score.ArtisanScoreDetailActivity;
import com.quavora.artisan.ui.activity.time.ChangeServingTimeActivity;
import com.quavora.artisan.ui.activity.vane.ConfirmVaneSizeActivity;
import com.quavora.artisan.ui.view.CustomerEnvView;
import com.quavora.artisan.ui.view.InstallationInfoView;
import com.quavora.artisan.ui.view.SelectTeamMemberView;
import com.quavora.artisan.ui.vm.OrderDetailVM;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.artisan.utils.business.VOConvert;
import com.quavora.artisan.wallet.PreSignWalletContractActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.PayUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情，通过orderID显示
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult; a result with this code carries monitoring fee
     * details, which are written into the current view model's order.
     */
    private static final int REQUEST_CODE_PRODUCT_SN = 50001;
    /**
     * Created in afterCreate by DataBindingUtil. Its view model is replaced on every successful
     * load, so click handling reads the order through getVm() instead of keeping its own copy.
     */
    public ActivityOrderDetailBinding mBinding;
    /**
     * Last loaded order. It is set before updateView runs, because the asynchronous product and
     * addition-fee callbacks started there read it. onViewClicked reloads it from the view model.
     */
    public Order mOrder;
    /**
     * Id of the order on screen. It is read from the intent and overwritten by updateView with the
     * loaded order's id. Late addition-fee responses are checked against it so replies for another
     * order are dropped.
     */
    public String mCurrentOrderId;
    /**
     * Selects the history-detail endpoint in refreshOrder and hides the action entries in
     * updateView. refreshOrder's error handler can switch it to true and retry.
     */
    public boolean mIsHistory = false;
    /**
     * The member picker and the dialog wrapping it are built once in afterCreate and reused each
     * time the assign button is tapped.
     */
    public SelectTeamMemberView mSelectTeamMemberView;
    public AlertDialog mSelectTeamMemberDialog;

    /**
     * Both extras are always written here. An order opened this way therefore never triggers
     * refreshOrder's automatic fallback to the history query, which needs the history extra to be
     * absent.
     */
    public static void start(Context context, String orderId, boolean isHistory) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("history", isHistory);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // afterCreate sets the content view itself through data binding, so no layout resource id
        // is supplied here.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Permission requests go through the dispatcher, and onRequestPermissionsResult routes the
        // grant results back to it.
        OrderDetailActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        OrderDetailActivityPermissionsDispatcher.externalStorageWithPermissionCheck(this);

        // The binding must exist before any refresh, since onResume calls refreshOrder, whose
        // callbacks write to mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        mCurrentOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        mIsHistory = getIntent().getBooleanExtra("history", false);

        mSelectTeamMemberView = new SelectTeamMemberView(this);
        // Confirming with no member selected does nothing. Otherwise the order is assigned to the
        // chosen member by id, name and mobile. Success only shows a toast; the order is not
        // reloaded.
        mSelectTeamMemberDialog = new AlertDialog.Builder(this)
                .setTitle("分配工单")
                .setView(mSelectTeamMemberView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MemberVO selectedMember = mSelectTeamMemberView.getSelectedMember();

                        if (selectedMember == null) return;

                        // Uses mCurrentOrderId as it is at click time rather than when the dialog
                        // was built, so the assignment follows order changes made by onNewIntent.
                        NetworkManager.getInstance().assignOrder(mCurrentOrderId,
                                selectedMember.artisanId,
                                selectedMember.artisanName,
                                selectedMember.artisanMobile,
                                new RequestListener<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse object) {
                                        ToastUtils.toast("分配成功");
                                    }

                                    @Override
                                    public void onFailed(VolleyError volleyError) {
                                        NetworkManager.HandleNetworkException(OrderDetailActivity.this, volleyError);
                                    }
                                });
                    }
                }).create();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that later getIntent reads, such as the orderId fallback and the
        // history-extra check in refreshOrder, see the new intent instead of the original one.
        setIntent(intent);
        mCurrentOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        mIsHistory = getIntent().getBooleanExtra("history", false);
        // mIsHistory is reset from the new intent before the reload, so a history fallback made
        // for the previous order does not carry over to this one.
        refreshOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the order after returning from any screen opened by
        // the action button or the view clicks.
        refreshOrder();
    }

    /**
     * Rebuilds the whole order view from one Order. Containers are cleared before being refilled,
     * because this runs again on each refresh and would otherwise stack duplicate rows. A null
     * order leaves the screen untouched.
     */
    public final void updateView(final Order order) {
        if (order == null) return;

        mCurrentOrderId = order.orderId;
        if (!TextUtils.isEmpty(order.partnerOrderNumber)) {
            mBinding.partnerOrderNumberContainer.setVisibility(View.VISIBLE);
        }

        // The copy listener is bound in every case, but its row is made visible only for a
        // non-empty partner order number.
        mBinding.copyPartnerOrderNumber.setOnClickListener(v -> {
            SystemUtils.copyToClipboard(this, order.partnerOrderNumber);
            ToastUtils.toast("复制成功");
        });

        // Each product row fetches its own product detail asynchronously; see addProductToView.
        mBinding.orderDetailProducts.removeAllViews();
        for (Product product : order.products) {
            addProductToView(product, mBinding.orderDetailProducts);
        }

        mBinding.orderReissueLogisticInfo.removeAllViews();
        // Reissued parts are drawn with isPartsInfo false, so each row shows the part name, the SN
        // tail and the express number. Entries with status 0 or less are still drawn.
        if (order.reissuePartsInfos != null) {
            for (OrderLogisticsTrajectoryVO deliveryVO : order.reissuePartsInfos) {
                addLogisticView(deliveryVO, mBinding.orderReissueLogisticInfo, false);
            }
        }


        // Entries are joined as type*number lines and the final newline is cut off. For two
        // entries A×1 and B×2 the built text is A*1, newline, B*2, newline, and the last newline
        // is dropped. The list is non-empty here, so the string is never empty when it is cut.
        if (!CollectionUtils.isEmpty(order.doorCares)) {
            mBinding.doorCareContainer.setVisibility(View.VISIBLE);
            String doorCare = "";
            for (OrderDoorCareVO doorCareVO : order.doorCares) {
                doorCare += doorCareVO.doorType + "*" + doorCareVO.number + "\n";
            }

            mBinding.doorCareInfo.setText(doorCare.substring(0, doorCare.length() - 1));
        }

        // The button is made visible here and then set again by the leader check below, which
        // settles its state before history mode can hide it.
        mBinding.itemOrderAction.setVisibility(View.VISIBLE);
        // 问题反馈入口
        if (!ArtisanAccount.getInstance().isServiceProvider() && !TextUtils.equals("WAITING_GRAB", order.statusCode)) {
            // Non-service-provider accounts get the feedback entry on any order that is not
            // waiting to be grabbed. The feedback screen receives the order's status and products.
            mBinding.titleBar.setRightText("问题反馈", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderFeedBackActivity.start(OrderDetailActivity.this, order.orderId, mIsHistory, order.statusCode, order.products);
                }
            });
        }

        // Zero-valued income items are skipped. Each remaining item gets a row with two decimals,
        // red when positive and green when negative; for 12.5 the text is ¥12.50. Its sub-items
        // follow as grey, name-only rows such as " -name(3.00)".
        if (order.incomeDetail != null) {
            mBinding.incomeDetailContainer.removeAllViews();
            for (ArtisanIncomeDetailVO incomeDetailItem : order.incomeDetail) {
                if (incomeDetailItem.incomeAmountValue == 0) continue;

                View incomeDetailItemView = LayoutInflater.from(this).inflate(R.layout.item_order_income_detail, mBinding.incomeDetailContainer, false);
                TextView tvName = incomeDetailItemView.findViewById(R.id.name);
                TextView tvValue = incomeDetailItemView.findViewById(R.id.value);

                tvName.setText(incomeDetailItem.incomeAmountName);
                tvValue.setText(String.format(Locale.US, "¥%.2f", incomeDetailItem.incomeAmountValue));
                if (incomeDetailItem.incomeAmountValue > 0) {
                    tvValue.setTextColor(Color.RED);
                } else {
                    tvValue.setTextColor(Color.GREEN);
                }

                mBinding.incomeDetailContainer.addView(incomeDetailItemView);

                if (!CollectionUtils.isEmpty(incomeDetailItem.incomeSubitems)) {
                    for (InComeSubItemVO incomeSubItem : incomeDetailItem.incomeSubitems) {
                        View incomeSubDetailItemView = LayoutInflater.from(this).inflate(R.layout.item_order_income_detail, mBinding.incomeDetailContainer, false);
                        TextView subTvName = incomeSubDetailItemView.findViewById(R.id.name);
                        TextView subTvValue = incomeSubDetailItemView.findViewById(R.id.value);

                        subTvValue.setVisibility(View.GONE);
                        subTvName.setText(" -" + incomeSubItem.name + "(" + String.format(Locale.US, "%.2f", incomeSubItem.amount) + ")");
                        subTvName.setTextColor(Color.parseColor("#FF6F6F6F"));

                        mBinding.incomeDetailContainer.addView(incomeSubDetailItemView);
                    }
                }
            }

            // The total row hides its name cell with INVISIBLE instead of GONE, so the value keeps
            // its position in the row. The amount is prefixed with a grey total label.
            if (order.totalIncomeAmount != null) {
                View incomeDetailItemView = LayoutInflater.from(this).inflate(R.layout.item_order_income_detail, mBinding.incomeDetailContainer, false);
                TextView tvName = incomeDetailItemView.findViewById(R.id.name);
                TextView tvValue = incomeDetailItemView.findViewById(R.id.value);

                tvName.setVisibility(View.INVISIBLE);
                tvValue.setTextColor(Color.RED);
                SpannableStringBuilder sb = new SpannableStringBuilder();
                StyleUtils.textColor(sb, "总收入：", getResources().getColor(R.color.gray));
                sb.append(String.format(Locale.US, "¥%.2f", order.totalIncomeAmount));

                tvValue.setText(sb);
                mBinding.incomeDetailContainer.addView(incomeDetailItemView);
            }
        }

        // region 显示/隐藏 工单操作按钮
        if ("SERVICE_PROVIDER_LEADER".contains(ArtisanAccount.getInstance().getAccountType()) &&
                !TextUtils.equals(ArtisanAccount.getInstance().getArtisanId(), order.artisanId) &&
                !TextUtils.equals("WAITING_GRAB", order.statusCode)
        ) {
            // The action button is hidden when three things hold: the account type text occurs
            // within SERVICE_PROVIDER_LEADER, the order belongs to another artisan, and the order
            // is past the grab stage. Otherwise the button is shown.
            mBinding.itemOrderAction.setVisibility(View.GONE);
        } else {
            mBinding.itemOrderAction.setVisibility(View.VISIBLE);
        }
        // endregion 显示/隐藏 工单操作按钮

        if ("WAITING_ARTISAN_PAY".equals(order.statusCode)) {
            // 取消工单
            mBinding.titleBar.setRightText("取消工单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancellation is offered only while the order waits for the artisan's
                    // payment. This call comes after the feedback entry, so it is the last
                    // right-text setting made on the title bar. Success notifies the
                    // uncompleted-order list through the event bus and closes this screen.
                    showLoading(null);
                    NetworkManager.getInstance().cancelOrder(order.orderId, new RequestListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse object) {
                            hideLoading();
                            ToastUtils.toast("取消成功");
                            EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
                            finish();
                        }

                        @Override
                        public void onFailed(VolleyError volleyError) {
                            hideLoading();
                            NetworkManager.HandleNetworkException(OrderDetailActivity.this, volleyError);
                        }
                    });
                }
            });
        }

        // A pending customer-paid addition fee overrides the status label. The click handler
        // checks the same flag before the status switch, so no status step can be taken until that
        // fee is paid.
        String actionBtnText = order.needCustomerPayAdditionFee ? "客户支付" :
                OrderProcessor.getStatusName(order.statusCode, order.orderVerificationMethod, order.artisanNeedExam);
        mBinding.itemOrderAction.setText(actionBtnText);
        mBinding.itemOrderAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 服务商班长 --等待签到
                if (ArtisanAccount.getInstance().isServiceProvider() && TextUtils.equals(order.statusCode, "WAITING_SERVE")) {
                    // 等待签到
                    OrderSignActivity.Start(OrderDetailActivity.this, order);
                } else if (ArtisanAccount.getInstance().isServiceProvider() && TextUtils.equals(order.statusCode, "WAITING_ENV_CHECK")) {
                    // 服务商班长 --环境检测
                    CheckEnvActivity.start(OrderDetailActivity.this, order);
                } else if (order.needCustomerPayAdditionFee) {
                    // 存在待支付的加收费用，支付成功前不能继续操作
                    CustomerPayActivity.start(OrderDetailActivity.this, order.orderId, "ARTISAN_ADDITION_AMOUNT");
                } else {
                    // Statuses without a case, and the three empty cases below, make the click do
                    // nothing.
                    switch (order.statusCode) {
                        case "WAITING_GRAB":
                            // 抢单前校验师傅的认证信息
                            showLoading(null);
                            // Authentication is checked against every product in the order before
                            // the grab confirmation can appear.
                            List<String> productIds = new ArrayList<>();
                            for (SimpleProduct product : order.products) {
                                productIds.add(product.productId);
                            }
                            NetworkManager.getInstance().getAuthenticationInfo(productIds, new RequestListener<AuthenticationInfoResponse>() {
                                @Override
                                public void onSuccess(AuthenticationInfoResponse object) {
                                    hideLoading();
                                    // Grabbing is allowed only when identity is authenticated, the
                                    // contract is signed and the course is authenticated. The
                                    // empty check comes before equals, so a missing course status
                                    // falls to the dialog branch. In the dialog, an authenticated
                                    // identity without a contract gets the sign label; every other
                                    // failure gets the certify label.
                                    if (object.identityAuthentication.equals("AUTHENTICATED")
                                            && object.signContract
                                            && !TextUtils.isEmpty(object.courseAuthentication)
                                            && object.courseAuthentication.equals("AUTHENTICATED")) {
                                        confirmOrder();
                                    } else {
                                        DialogUtil dialog = new DialogUtil(OrderDetailActivity.this);
                                        dialog.confirmOrderDialog(object.notPassedMessage,
                                                (object.identityAuthentication.equals("AUTHENTICATED") && !object.signContract) ? "去签约" : "去认证", new DialogUtil.OnConfirmOrCancelListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // Remedies are tried in order: identity state first,
                                                        // then the contract, then the course state. For
                                                        // example, identity AUTHENTICATED, contract signed
                                                        // and course AUTHENTICATING opens the exam result
                                                        // screen. A combination that matches none of the
                                                        // branches does nothing.
                                                        if (object.identityAuthentication.equals("UNAUTHENTICATED")) {
                                                            AuthenticationActivity.Start(OrderDetailActivity.this);
                                                        } else if (object.identityAuthentication.equals("AUTHENTICATING")) {
                                                            AuthenticationDetailActivity.Start(OrderDetailActivity.this);
                                                        } else if (object.identityAuthentication.equals("AUTHENTICATION_FAILED")) {
                                                            AuthenticationFailedActivity.Start(OrderDetailActivity.this);
                                                        } else if (!object.signContract) {
                                                            PreSignWalletContractActivity.start(OrderDetailActivity.this, object.prepareContractUrl);
                                                        } else if (object.courseAuthentication.equals("AUTHENTICATING")) {
                                                            ExamResultActivity.start(OrderDetailActivity.this, object.courseId, object.basic);
                                                        } else if (object.courseAuthentication.equals("AUTHENTICATION_FAILED")) {
                                                            CourseConfig courseConfig = new CourseConfig();
                                                            courseConfig.title = "课程学习";
                                                            courseConfig.basic = object.basic;
                                                            courseConfig.courseId = object.courseId;
                                                            CourseActivity.start(OrderDetailActivity.this, courseConfig);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onFailed(VolleyError volleyError) {
                                    hideLoading();
                                    NetworkManager.HandleNetworkException(OrderDetailActivity.this, volleyError);
                                }
                            });
                            break;

                        case "WAITING_ARTISAN_PAY":
                            showLoading(null);
                            // After a successful deposit payment the order is reloaded so the
                            // button moves on to the next status. A failure only shows the code.
                            PayUtils.payDeposit(OrderDetailActivity.this, new PayUtils.OnPayListener() {
                                @Override
                                public void success() {
                                    hideLoading();
                                    ToastUtils.toast("支付成功");
                                    refreshOrder();
                                }

                                @Override
                                public void failed(String code, String message) {
                                    hideLoading();
                                    ToastUtils.toast("支付失败: " + code);
                                }
                            });
                            break;
                        case "WAITING_COMMUNICATE":
                            // An artisan who must still take an exam gets the exam prompt for this
                            // merchant instead of the map.
                            if (order.artisanNeedExam) {
                                OrderProcessor.artisanNeedExamDialog(OrderDetailActivity.this, order.merchantId);
                            } else {
                                OrderMapActivity.start(OrderDetailActivity.this, order.orderId);
                            }
                            break;

                        case "WAITING_SERVE":
                            OrderSignActivity.Start(OrderDetailActivity.this, order);
                            break;
                        case "WAITING_ENV_CHECK":
                            CheckEnvActivity.start(OrderDetailActivity.this, order);
                            break;
                        case "WAITING_CONSTRUCT":
                            // Construction goes to the environment-confirmation web page first
                            // when the order requires it. Next, an order with customer-paid fee
                            // types goes through the addition-fee check. Any other order goes
                            // straight to completion.
                            if(order.needUploadTmallEnv){
                                // The environment page receives this order's id as a query
                                // parameter.
                                WebActivity.Start(OrderDetailActivity.this, NetworkConsts.URL_WWW_BASE + "/qrcode.html?orderId=" + order.orderId, "天猫环境确认");
                            } else if (!CollectionUtils.isEmpty(order.customerPayAdditionalFeeTypes)) {
                                routeToCompleteByAdditionFeeStatus(order);
                            } else {
                                CompleteOrderActivity.start(OrderDetailActivity.this, order);
                            }
                            break;
                        case "WAITING_CUSTOMER_PAY":
                            // Service payment uses the PAY_SERVICE_AMOUNT type. Addition fees use
                            // ARTISAN_ADDITION_AMOUNT and surcharges use PAY_EXTRA_AMOUNT.
                            CustomerPayActivity.start(OrderDetailActivity.this, order.orderId, "PAY_SERVICE_AMOUNT");
                            break;

                        case "WAITING_CUSTOMER_ACCEPT":
                            // Customer acceptance is handed to OrderProcessor, which receives the
                            // whole order.
                            OrderProcessor.operateOrder(OrderDetailActivity.this, order);
                            break;

                        case "SERVING_QUALITY_ASSURANCE":
                            break;

                        case "WAITING_DELIVERY":
                            break;

                        case "WAITING_ARTISAN_ADDRESS_CONFIRM":
                            break;

                        case "WAITING_RECEIVE":
                            showLoading(null);
                            // Confirming receipt notifies the uncompleted-order list and reloads
                            // this order instead of closing the screen.
                            NetworkManager.getInstance().confirmReceiveProduct(order.orderId, new RequestListener<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse object) {
                                    hideLoading();
                                    ToastUtils.toast("确认收货成功");
                                    EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
                                    refreshOrder();
                                }

                                @Override
                                public void onFailed(VolleyError volleyError) {
                                    hideLoading();
                                    NetworkManager.HandleNetworkException(OrderDetailActivity.this, volleyError);
                                }
                            });
                            break;
                    }
                }
            }
        });

        // 已超时或剩余时间不足30分钟时高亮显示操作按钮
        long remainTimeOut = order.timeoutEndTime - System.currentTimeMillis();
        // remainTimeOut turns negative once the deadline passes. A deadline 20 minutes ahead gives
        // 1,200,000 ms, which is under the 1,800,000 ms limit, so the button turns red. A deadline
        // 45 minutes ahead stays light blue unless the order is already flagged as timed out.
        if (order.orderTimeOut || (0 < remainTimeOut && remainTimeOut < 30 * 60 * 1000)) {
            mBinding.itemOrderAction.setBackgroundResource(R.drawable.bg_read_button);
            mBinding.itemOrderAction.setTextColor(getResources().getColor(R.color.white));
            mBinding.itemOrderAction.setPadding(20, 0, 20, 0);
        } else {
            mBinding.itemOrderAction.setBackgroundResource(R.drawable.bg_light_button);
            mBinding.itemOrderAction.setTextColor(getResources().getColor(R.color.base_blue));
            mBinding.itemOrderAction.setPadding(20, 0, 20, 0);
        }

        // Only an order flagged as timed out with no positive deadline gets the suffix here. When
        // a future deadline exists, the timer below shows the timed-out label as it finishes.
        if (order.orderTimeOut && order.timeoutEndTime <= 0) {
            // 超时后界面上显示已超时
            mBinding.itemOrderAction.setText(String.format("%s(已超时)", mBinding.itemOrderAction.getText()));
        }

        // The timer from a previous updateView is cancelled before a new one may start. Otherwise
        // two timers would keep writing to the same button.
        CountDownTimer countDownTimer = (CountDownTimer) mBinding.itemOrderAction.getTag();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // A timer runs only for a future deadline and only when no exam is needed. It labels the
        // button with the status name computed without the exam flag.
        if (0 < order.timeoutEndTime && 0 < remainTimeOut && !order.artisanNeedExam) {
            timeoutCountDownTimer(mBinding.itemOrderAction, OrderProcessor.getStatusName(order.statusCode, order.orderVerificationMethod, false), mBinding.itemOrderAction, remainTimeOut);
        }

        // Addition-fee records load asynchronously, and the response is applied only if this order
        // is still the one on screen.
        loadOrderAdditionFeeRecords(order);

        // 历史工单隐藏操作入口
        if (mIsHistory) {
            mBinding.assignArtisan.setVisibility(View.GONE);
            mBinding.itemOrderAction.setVisibility(View.GONE);
            mBinding.modifyOrderInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Draws one logistics progress row into parent. With isPartsInfo true, rows with status 0 or
     * below are skipped, and the rows drawn show no part name and no express number. With false,
     * the row shows the part name, the last two SN characters when an SN exists, the count, and
     * the express number when present.
     */
    public final void addLogisticView(OrderLogisticsTrajectoryVO deliveryVO, ViewGroup parent, boolean isPartsInfo) {
        if (deliveryVO.logisticStatus <= 0 && isPartsInfo) {
            return;
        }

        // Inflated without a parent, so the item root's layout attributes are not applied when the
        // view is added at the end.
        View logisticItemView = LayoutInflater.from(this).inflate(R.layout.item_logistics_progress, null);
        if (!isPartsInfo) {
            TextView partsNameTV = logisticItemView.findViewById(R.id.partsName);
            String partsName = deliveryVO.partsName + (TextUtils.isEmpty(deliveryVO.partsSnCode) ? ""
                    : String.format(Locale.CHINA, "(SN尾号: %s)", StringUtils.getLast2Char(deliveryVO.partsSnCode))) + " * " + deliveryVO.partsNumber;
            partsNameTV.setText(partsName);
            partsNameTV.setVisibility(View.VISIBLE);
        } else {
            logisticItemView.findViewById(R.id.partsName).setVisibility(View.GONE);
        }

        // Stages light up cumulatively from the highest one reached. Status 3 sets last_icon2 and
        // last_icon3 and colours line2 and line1, while last_icon, last_icon1, line3 and line5
        // keep their layout defaults. last_icon4 gets its icon for every status.
        if (deliveryVO.logisticStatus >= 5) {
            logisticItemView.findViewById(R.id.last_icon).setBackgroundResource(R.mipmap.ic_logistics_c);
            logisticItemView.findViewById(R.id.line5).setBackgroundColor(getResources().getColor(R.color.base_blue));
        }
        if (deliveryVO.logisticStatus >= 4) {
            logisticItemView.findViewById(R.id.last_icon1).setBackgroundResource(R.mipmap.ic_logistics_a);
            logisticItemView.findViewById(R.id.line3).setBackgroundColor(getResources().getColor(R.color.base_blue));
        }
        if (deliveryVO.logisticStatus >= 3) {
            logisticItemView.findViewById(R.id.last_icon2).setBackgroundResource(R.mipmap.ic_logistics_d);
            logisticItemView.findViewById(R.id.line2).setBackgroundColor(getResources().getColor(R.color.base_blue));
        }

        if (deliveryVO.logisticStatus >= 2) {
            logisticItemView.findViewById(R.id.last_icon3).setBackgroundResource(R.mipmap.ic_logistics_b);
            logisticItemView.findViewById(R.id.line1).setBackgroundColor(getResources().getColor(R.color.base_blue));
        }
        logisticItemView.findViewById(R.id.last_icon4).setBackgroundResource(R.mipmap.ic_logistics_e);

        if (!isPartsInfo) {
            logisticItemView.findViewById(R.id.expressNumber).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(deliveryVO.expressNumber)) {
                TextView expressNumberTV = logisticItemView.findViewById(R.id.expressNumber);
                expressNumberTV.setVisibility(View.VISIBLE);
                expressNumberTV.setText("物流单号：" + deliveryVO.expressNumber);
            }

            // The finish-submit element is hidden for a non-positive status only in this mode,
            // because parts mode never gets this far with such a status.
            if (deliveryVO.logisticStatus <= 0) {
                logisticItemView.findViewById(R.id.finishSubmit).setVisibility(View.GONE);
            }
        } else {
            logisticItemView.findViewById(R.id.expressNumber).setVisibility(View.GONE);
        }

        parent.addView(logisticItemView);
    }

    /**
     * Adds an installation info view for the product and, for products that are not monitoring
     * products, a customer environment view, then fills both once the product detail arrives. The
     * views are added before the request, so rows keep the products' order even when responses
     * arrive out of order.
     */
    public final void addProductToView(final Product product, ViewGroup parent) {
        final InstallationInfoView view = new InstallationInfoView(this);
        parent.addView(view);

        final CustomerEnvView customerEnvView = new CustomerEnvView(this);
        if (product.isNotMonitoringProduct()) {
            parent.addView(customerEnvView);
        }

        view.hidePic();
        OrderService orderService = RetrofitManager.getInstance().create(OrderService.class);
        orderService.getProductDetail(product.productId).enqueue(new ServiceCallBack<ProductDetailResponse>() {
            @Override
            public void success(ProductDetailResponse response) {
                // The ordered quantity is copied into the fetched detail so that both views show
                // this order's count.
                response.productDetail.num = product.number;

                view.updateView(response.productDetail);
                view.showProductInfo(false);

                customerEnvView.updateProductEnv(product);
                customerEnvView.updateView(response.productDetail);
                customerEnvView.updatePics(product);

                // The size and invite buttons are set up only before the customer-accept,
                // customer-pay and quality-assurance stages, and only for install products seen by
                // non-service-provider accounts. The callback reads mOrder when the response
                // arrives, not the order in force when the request was made.
                if (!TextUtils.equals("WAITING_CUSTOMER_ACCEPT", mOrder.statusCode) && !TextUtils.equals("WAITING_CUSTOMER_PAY", mOrder.statusCode)  && !TextUtils.equals("SERVING_QUALITY_ASSURANCE", mOrder.statusCode)) {
                    // region 激发确认尺寸/邀请客户上传环境信息按钮的显示
                    if ("INSTALL".equals(product.servingCode) && !ArtisanAccount.getInstance().isServiceProvider()) {
                        if (mOrder.needConfirmDoorInfo) {
                            // Label choice: a product with no customer environment info gets the
                            // invite-upload text, a product whose door info is confirmed gets the
                            // modify-size text, and any other product gets confirm-size. Every
                            // label opens size confirmation for this product id.
                            customerEnvView.showInviteEnv(true, product.customerEnvInfoAllEmpty() ?
                                            "邀请客户上传房门信息" : product.confirmDoorInfo ? "修改尺寸" : "确认尺寸",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 确认尺寸/修改尺寸处理
                                            ConfirmVaneSizeActivity.start(OrderDetailActivity.this, mCurrentOrderId, product.id);
                                        }
                                    });
                        } else {
                            customerEnvView.mInviteEnvBtn.setTextColor(OrderDetailActivity.this.getResources().getColor(R.color.base_blue));
                            customerEnvView.mInviteEnvBtn.setBackground(OrderDetailActivity.this.getResources().getDrawable(R.drawable.bg_light_button));
                            // Without door confirmation the button gets the light style and is
                            // shown only when the product asks for it. Confirming the dialog asks
                            // the server to send the upload-link SMS.
                            customerEnvView.showInviteEnv(product.showInviteEnvInfoBtn(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new AlertDialog.Builder(OrderDetailActivity.this)
                                            .setTitle("提示")
                                            .setMessage("将向当前客户手机号码发送带链接的短信，客户需点开链接上传房门图片，请提醒客户打开手机短信查看并上传。")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    sentSMS(mCurrentOrderId);
                                                }
                                            })
                                            .show();
                                }
                            });
                        }
                    }
                    // endregion
                }

                // Each product view gets its own copy of the order-level delivery list, drawn in
                // parts mode. Rows with status 0 are skipped here, and rows below 0 are skipped
                // inside addLogisticView.
                LinearLayout orderReissueLogisticInfo1 = view.findViewById(R.id.orderReissueLogisticInfo1);
                orderReissueLogisticInfo1.removeAllViews();
                if (!CollectionUtils.isEmpty(mOrder.expressDeliveryInfos)) {
                    for (OrderLogisticsTrajectoryVO v : mOrder.expressDeliveryInfos) {
                        if (v.logisticStatus != 0) {
                            addLogisticView(v, orderReissueLogisticInfo1, true);
                        }
                    }
                }
            }

            @Override
            public void error(APIError error) {
                // A detail failure only shows the message; the empty views added before the
                // request stay in place.
                ToastUtils.toastMiddle(error.message);
            }
        });
    }

    /**
     * Requests the SMS content for this order. When the response is marked proprietary, the
     * device's SMS path is used with the returned mobile and text. The sent toast appears either
     * way.
     */
    public final void sentSMS(String orderId) {
        OrderRequest request = new OrderRequest();
        request.orderId = orderId;
        RetrofitManager.getInstance().create(OrderService.class).getModifyOrderSMSCode(request).enqueue(new ServiceCallBack<SMSResponse>() {
            @Override
            public void success(SMSResponse data) {
                if (data.proprietary) {// 后台判断是否自有
                    PhoneUtils.sendSMS(OrderDetailActivity.this, data.mobile, data.smsContent);
                }
                ToastUtils.toast("已发送");
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * The order id is captured before the request so the response can be checked against
     * mCurrentOrderId and mOrder, since the user may have moved to another order in the meantime.
     */
    public final void loadOrderAdditionFeeRecords(Order order) {
        final String orderId = order.orderId;
        OrderAdditionFeeService service = RetrofitManager.getInstance().create(OrderAdditionFeeService.class);
        service.getOrderAdditionFeeRecords(new SearchOrderAdditionFeeApplyRequest(orderId))
                .enqueue(new ServiceCallBack<SearchOrderArtisanAdditionFeeApplyResponse>() {
                    @Override
                    public void success(SearchOrderArtisanAdditionFeeApplyResponse data) {
                        if (!TextUtils.equals(orderId, mCurrentOrderId) || mOrder == null || !TextUtils.equals(orderId, mOrder.orderId)) {
                            return;
                        }
                        // Without a view model there is nowhere to store the result. A null body
                        // still stores an empty response, so onViewClicked's pending check sees no
                        // final status, but the button's visibility is left as it was.
                        if (mBinding.getVm() == null) {
                            return;
                        }
                        mBinding.getVm().additionFeeApplyResponse = data == null ? new SearchOrderArtisanAdditionFeeApplyResponse() : data;
                        if (data != null) {
                            // A null button text from the response hides the apply entry; any
                            // other text shows the entry with that label.
                            if (data.getAdditionFeeBtnText() == null) {
                                mBinding.toApplyAdditionFee.setVisibility(View.GONE);
                            } else {
                                mBinding.toApplyAdditionFee.setVisibility(View.VISIBLE);
                                mBinding.toApplyAdditionFee.setText(data.getAdditionFeeBtnText());
                            }
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        // do nothing
                    }
                });
    }

    /**
     * Decides where completion goes for an order with customer-paid fee types. Only a final fee
     * application waiting for customer payment sends the user to pay. A null body, any other
     * status or a failed request opens the fee application screen in completion mode.
     */
    public final void routeToCompleteByAdditionFeeStatus(Order order) {
        showLoading(null);
        OrderAdditionFeeService service = RetrofitManager.getInstance().create(OrderAdditionFeeService.class);
        service.getOrderAdditionFeeRecords(new SearchOrderAdditionFeeApplyRequest(order.orderId))
                .enqueue(new ServiceCallBack<SearchOrderArtisanAdditionFeeApplyResponse>() {
                    @Override
                    public void success(SearchOrderArtisanAdditionFeeApplyResponse data) {
                        hideLoading();
                        if (data == null || !"WAITING_CUSTOMER_PAY".equals(data.getFinalApplyStatus())) {
                            OrderAdditionFeeApplyActivity.startForComplete(OrderDetailActivity.this, order);
                        } else {
                            CustomerPayActivity.start(OrderDetailActivity.this, order.orderId, "ARTISAN_ADDITION_AMOUNT");
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        OrderAdditionFeeApplyActivity.startForComplete(OrderDetailActivity.this, order);
                    }
                });
    }

    /**
     * Starts a one-second countdown over timeoutDuration and stores it in view's tag, cancelling
     * and replacing any earlier one. Each tick shows the status name and the formatted time left,
     * and onFinish switches to the timed-out label. The only caller passes the action button as
     * both view and actionBtn.
     */
    public final void timeoutCountDownTimer(View view, final String statusName, final TextView actionBtn, long timeoutDuration) {
        CountDownTimer timer = (CountDownTimer) view.getTag();
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(timeoutDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 5,400,000 ms left the formatter receives 5400 seconds. The red
                // style always targets mBinding.itemOrderAction; it is applied from the first tick
                // under 1,800,000 ms and reapplied on every tick after that.
                actionBtn.setText(String.format("%s(剩%s)", statusName, DataUtils.formatCountdownString(millisUntilFinished / 1000)));
                if (millisUntilFinished < 30 * 60 * 1000) {
                    mBinding.itemOrderAction.setBackgroundResource(R.drawable.bg_read_button);
                    mBinding.itemOrderAction.setTextColor(getResources().getColor(R.color.white));
                    mBinding.itemOrderAction.setPadding(20, 0, 20, 0);
                }
            }

            @Override
            public void onFinish() {
                actionBtn.setText(String.format("%s(已超时)", statusName));
            }
        };
        timer.start();
        view.setTag(timer);
    }

    /**
     * Shows the server-provided operation prompt of the loaded order with a grab button.
     * Confirming calls grabOrder; cancelling does nothing.
     */
    public final void confirmOrder() {
        DialogUtil dialog = new DialogUtil(this);
        dialog.confirmOrderDialog(mOrder.orderStatusOperationPrompt, "确认抢单", 5, new DialogUtil.OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                grabOrder();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Sends the grab with the grab timestamp from the last load. On success the new-order list is
     * told to refresh and this order reloads. If the response says the deposit is short, a dialog
     * offers to pay it, and a successful payment reloads the order again.
     */
    public final void grabOrder() {
        GrabOrderRequest request = new GrabOrderRequest();
        request.orderId = mOrder.orderId;
        request.grabOrderTimeStamp = mOrder.grabOrderTimeStamp;
        showLoading(null);
        NetworkManager manager = NetworkManager.getInstance(this);
        manager.grabOrder(request, new RequestListener<GrabOrderResponse>() {

            @Override
            public void onSuccess(GrabOrderResponse object) {
                hideLoading();
                EventManager.getInstance().post(new EventConsts.RefreshNewOrderEvent());
                refreshOrder();
                if (!object.depositEnough) {
                    DialogUtil dialog = new DialogUtil(OrderDetailActivity.this);
                    dialog.orderDialog(new DialogUtil.OnConfirmOrCancelListener() {
                        @Override
                        public void onConfirm() {
                            showLoading(null);
                            PayUtils.payDeposit(OrderDetailActivity.this, new PayUtils.OnPayListener() {
                                @Override
                                public void success() {
                                    hideLoading();
                                    ToastUtils.toast("支付成功");
                                    refreshOrder();
                                }

                                @Override
                                public void failed(String code, String message) {
                                    hideLoading();
                                    ToastUtils.toast("支付失败：" + code);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(OrderDetailActivity.this, error);
            }
        });

    }

    /**
     * Loads the current order. When the id is empty it falls back to the intent's orderId extra,
     * and the assignment inside the condition keeps that value for later calls; if both are empty
     * the screen closes. History orders use the history endpoint and the older response shape,
     * converted by VOConvert. Current orders use the item endpoint, whose response already holds
     * the Order.
     */
    public final void refreshOrder() {
        if (TextUtils.isEmpty(mCurrentOrderId) && TextUtils.isEmpty(mCurrentOrderId = getIntent().getStringExtra("orderId"))) {
            ToastUtils.toastMiddle("参数不正确");
            finish();
            return;
        }
        showLoading(null);

        // Each success builds a fresh view model and sets mOrder before binding and calling
        // updateView, because updateView's asynchronous callbacks read mOrder.
        ServiceCallBack<OrderDetailResponse> callBack = new ServiceCallBack<OrderDetailResponse>() {
            @Override
            public void success(OrderDetailResponse response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                OrderDetailVM orderDetailVM = new OrderDetailVM();
                Order order = orderDetailVM.orderVO = VOConvert.orderDetailToOrder(response);
                mOrder = order;
                mBinding.setVm(orderDetailVM);

                updateView(mOrder);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                // Trace: an order opened without a history extra queries the current endpoint. If
                // that fails with status 100104, mIsHistory is set and refreshOrder runs again
                // against the history endpoint. If that also fails, mIsHistory is already true and
                // the screen closes, so the retry happens only once per load.
                if (mIsHistory || 100104 != error.statusCode || getIntent().hasExtra("history")) {
                    // 100104 时改为查询历史工单，其余错误直接退出
                    ToastUtils.toast(error.getMessage());
                    finish();
                } else {
                    mIsHistory = true;
                    refreshOrder();
                }
            }
        };

        ServiceCallBack<OrderDetailV2Response> callBackV2 = new ServiceCallBack<OrderDetailV2Response>() {
            @Override
            public void success(OrderDetailV2Response response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                OrderDetailVM orderDetailVM = new OrderDetailVM();
                Order order = orderDetailVM.orderVO = response.orderVO;
                mOrder = order;
                mBinding.setVm(orderDetailVM);

                updateView(orderDetailVM.orderVO);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                // Mirrors the history callback above. This is where the retry normally starts,
                // because the first query for a non-history order goes through this callback.
                if (mIsHistory || 100104 != error.statusCode || getIntent().hasExtra("history")) {
                    // 100104 时改为查询历史工单，其余错误直接退出
                    ToastUtils.toast(error.getMessage());
                    finish();
                } else {
                    mIsHistory = true;
                    refreshOrder();
                }
            }
        };

        if (mIsHistory) {
            OrderService orderService = RetrofitManager.getInstance().create(OrderService.class);
            orderService.getOrderHistoryDetail(mCurrentOrderId).enqueue(callBack);
        } else {
            OrderService orderService = RetrofitManager.getInstance().create(OrderService.class);
            orderService.getOrderItem(mCurrentOrderId).enqueue(callBackV2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled here so its ticks stop writing to a destroyed view. The null
        // check covers destruction before afterCreate has set the binding.
        if (mBinding != null) {
            CountDownTimer countDownTimer = (CountDownTimer) mBinding.itemOrderAction.getTag();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        super.onDestroy();
    }

    public void callPhone() {
        // ACTION_CALL dials immediately and needs the phone-call permission. The number is the
        // order's customer mobile as returned by showCustomerMobile.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mOrder.showCustomerMobile()));
        startActivity(intent);
    }

    public void callServingPhone() {
    }

    public void showLocation() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the dispatcher that issued the requests in afterCreate.
        OrderDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void externalStorage() {
    }

    /**
     * Click entry for the layout's buttons. It first takes the order from the current view model,
     * so clicks act on the latest loaded order, and it ignores clicks made before any load.
     */
    public void onViewClicked(View view) {
        if (mBinding.getVm() == null) {
            return;
        }
        mOrder = mBinding.getVm().orderVO;
        if (mOrder == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.assignArtisan:
                mSelectTeamMemberDialog.show();
                break;
            case R.id.show_measurement_result:
                ShowMeasureInfoActivity.start(this, mOrder.artisanAcceptanceJson);
                break;

            case R.id.to_apply_addition_fee:
                // Uses the addition-fee response stored by loadOrderAdditionFeeRecords. A final
                // status waiting for customer payment goes to payment; anything else, including no
                // response yet, goes to the record list.
                SearchOrderArtisanAdditionFeeApplyResponse additionFeeApplyResponse = mBinding.getVm().additionFeeApplyResponse;
                boolean isFinalPending = additionFeeApplyResponse != null && "WAITING_CUSTOMER_PAY".equals(additionFeeApplyResponse.getFinalApplyStatus());
                if (isFinalPending) {
                    // 最终审核状态为待客户支付
                    CustomerPayActivity.start(this, mOrder.orderId, "ARTISAN_ADDITION_AMOUNT");
                } else {
                    OrderAdditionFeeRecordActivity.start(this, mOrder.orderId);
                }
                break;

            case R.id.surchargeApply:
                // The surcharge entry applies the same rule to the order's own extra-charge status
                // and pays with a different pay type.
                ArtisanExtraChargeTypeApplyStatusVO extraChargeApplyVO = mOrder.extraChargeApplyVO;
                if (extraChargeApplyVO != null && "WAITING_CUSTOMER_PAY".equals(extraChargeApplyVO.applyStatusCode)) {
                    // 待支付状态，进入支付环节
                    CustomerPayActivity.start(this, mOrder.orderId, "PAY_EXTRA_AMOUNT");
                } else {
                    SurchargeApplyActivity.start(this, mOrder.orderId, mIsHistory);
                }
                break;

            case R.id.addFitting: {
                // The fitting screen receives the serving ids, merchant, process and fault codes,
                // and the existing spare parts from the order.
                AddOrderFittingActivity.AddOrderFittingData data = new AddOrderFittingActivity.AddOrderFittingData();
                data.idSet = mOrder.getServingIdSet();
                data.orderId = mOrder.orderId;
                data.merchantId = mOrder.merchantId;
                data.processMethodCodes = mOrder.processMethodCodes;
                data.faultCodes = mOrder.faultCodes;
                data.orderSpareParts = mOrder.orderSpareParts;
                AddOrderFittingActivity.start(this, data, false);
                break;
            }
            case R.id.fittingSendBack:
                String merchantId = mOrder.merchantId;
                // The send-back list receives the fittings the order marks for return, along with
                // the merchant id and the order id.
                OrderSendBackListActivity.start(this, mOrder.getSparePartsSendBackFittings(), merchantId, mCurrentOrderId, false);
                break;

            case R.id.bootInsurance:
                // Orders where isLuKe is true open a fixed web address; all other orders open the
                // WebPage constant.
                String bootUrl = mOrder.isLuKe() ? "https://docs.example/docx/boot-insurance" : WebPage.BOOT_INSURANCE;
                startActivity(Router.getLinkIntent(bootUrl));
                break;

            case R.id.scoreDetail:
                ArtisanScoreDetailActivity.start(this, mOrder.orderId, mIsHistory);
                break;

            case R.id.modify_order_info:
                ModifyOrderInfoActivity.start(this,mOrder);
                break;

            case R.id.changeOrderServingTime:
                // Orders that support re-appointment pick a new slot in the time selector; other
                // orders open the serving-time change screen by order id.
                if (mOrder.supportReAppoint) {
                    SelectTimeActivity.start(this, mOrder, false);
                } else {
                    ChangeServingTimeActivity.start(OrderDetailActivity.this, mCurrentOrderId);
                }
                break;

            case R.id.orderLoginAwardLayout:
                Router.toAwardPage(this, mOrder.orderId, mOrder.authenticationMerchantName, mOrder.merchantId);
                break;

            case R.id.addressLayout:
                // Opening the address in a map app is allowed only for current orders.
                if (!mIsHistory) {
                    Router.jumpToMapApp(this, mOrder.address);
                }
                break;

            case R.id.applyCrossVaneRecord:
                CounterVaneUsedApplyActivity.start(this, mOrder.orderId, mIsHistory);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the product-SN request are handled. A null intent leaves the order as
        // it is; otherwise the returned list replaces the monitoring charge items of the view
        // model's order.
        switch (requestCode) {
            case REQUEST_CODE_PRODUCT_SN:
                // 返回监控费用明细
                if (data != null) {
                    ArrayList resultVO = (ArrayList) data.getSerializableExtra("monitoringFeeDetails");
                    mBinding.getVm().orderVO.haikangChargeItems = resultVO;
                }
                break;
        }
    }
}
