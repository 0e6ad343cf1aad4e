/*
 * Binds each order row of a paged list: one sub-row per product, an environment panel for install
 * products, an action button and, for orders awaiting the artisan's payment, a payment countdown.
 * Each CountDownTimer is kept as the tag of the view it updates. When a recycled row is bound
 * again, its old timers are cancelled first, so one row never runs two timers. Timers are also
 * stored in mCountDownTimers. Clicks come to onClick. The fee button is handled here, and every
 * other click goes to the OrderAdapterListener set through setOrderAdapterListener. The SMS invite
 * and the cancel sent when the payment countdown ends both make network calls.
 */
package com.quavora.artisan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.response.OrderRequest;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ProductServingEnvTypeItemVO;
import com.quavora.artisan.ui.activity.order.map.OrderMapActivity;
import com.quavora.artisan.ui.activity.vane.ConfirmVaneSizeActivity;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.DialogUtils;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.SelectPicView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OrderAdapter extends LoadMoreAdapter<Order> implements View.OnClickListener {

    /**
     * Used to inflate product rows, read colours and drawables, build dialogs and start
     * activities.
     */
    public Context mCtx;
    /**
     * Timers started by timeoutCountDownTimer are keyed by the timer view's hash. Payment timers
     * are keyed by the status view's hash.
     */
    public SparseArray<CountDownTimer> mCountDownTimers = new SparseArray<>();

    public OrderAdapter(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order;
    }

    @Override
    public void convert(VH holder, Order item, int position) {
        // Called for every bind, including rebinds of recycled rows, so each view state set in one
        // branch is also set in the other branch, or reset first.
        LinearLayout products = holder.getView(R.id.item_order_products);
        TextView status = holder.getView(R.id.item_order_status);
        LinearLayout feeLayout = holder.getView(R.id.additional_fee_layout);
        // The fee layout shows only when the order lists at least one customer-paid additional fee
        // type.
        feeLayout.setVisibility(!CollectionUtils.isEmpty(item.customerPayAdditionalFeeTypes) ? View.VISIBLE : View.GONE);
        TextView feeCheckBtn = holder.getView(R.id.check_fee_btn);
        feeCheckBtn.setTag(item);
        feeCheckBtn.setOnClickListener(this);
        // Clears the product sub-rows left from the order this row showed before; without it,
        // products would pile up on each rebind.
        products.removeAllViews();

        TextView orderBtn = holder.getView(R.id.item_order_btn);
        View timerContainer = holder.getView(R.id.container_timer);

        List<Product> productList = item.products;
        // Expects item.products to be non-null.
        for (int i = 0; i < productList.size(); i++) {
            Product product = productList.get(i);
            View view = LayoutInflater.from(mCtx).inflate(R.layout.item_order_product, products, false);
            ImageView image = view.findViewById(R.id.item_order_product_image);
            image.setVisibility(View.GONE);
            TextView productName = view.findViewById(R.id.item_order_product_name);
            productName.setText(product.name);
            TextView count = view.findViewById(R.id.item_order_product_count);
            count.setText("数量：" + product.number);
            View viewItem = view.findViewById(R.id.item_order_product_layout);
            // The product is the tag that onClick reads in its item_order_product_layout case.
            viewItem.setTag(product);
            viewItem.setOnClickListener(this);

            products.addView(view);
            // The environment panel is built only for orders in WAITING_COMMUNICATE or
            // WAITING_SERVE, and only when the account is not a service provider.
            if (("WAITING_COMMUNICATE".equals(item.statusCode) || "WAITING_SERVE".equals(item.statusCode))
                    && !ArtisanAccount.getInstance().isServiceProvider()) {
                if ("INSTALL".equals(product.servingCode)) {  //只有安装时，才显示
                    View envInfoView = LayoutInflater.from(mCtx).inflate(R.layout.item_order_product_env_info, products, false);
                    TextView tvInviteEnvInfo = envInfoView.findViewById(R.id.tv_invite_env_info);
                    if (item.needConfirmDoorInfo) {
                        tvInviteEnvInfo.setVisibility(View.VISIBLE);
                        // The first text applies when every customer environment field is empty.
                        // Otherwise, confirmDoorInfo chooses between "modify size" and "confirm
                        // size".
                        String tips = product.customerEnvInfoAllEmpty() ? "邀请客户上传房门信息" : (product.confirmDoorInfo ? "修改尺寸" : "确认尺寸");
                        tvInviteEnvInfo.setText(tips);
                        tvInviteEnvInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmVaneSizeActivity.start(mCtx, item.orderId, product.id);
                            }
                        });
                    } else if (product.showInviteEnvInfoBtn()) {
                        tvInviteEnvInfo.setVisibility(View.VISIBLE);
                        tvInviteEnvInfo.setTextColor(mCtx.getResources().getColor(R.color.base_blue));
                        tvInviteEnvInfo.setBackground(mCtx.getResources().getDrawable(R.drawable.bg_light_button));
                        tvInviteEnvInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(mCtx)
                                        .setTitle("提示")
                                        .setMessage("将向当前客户手机号码发送带链接的短信，客户需点开链接上传房门图片，请提醒客户打开手机短信查看并上传。")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                sentSMS(item.orderId);
                                            }
                                        })
                                        .show();
                            }
                        });
                    }

                    TextView tvInfo = envInfoView.findViewById(R.id.tv_info);
                    ArrayList<ProductServingEnvTypeItemVO> envTypes = product.servingEnvTypeItems;
                    if (envTypes != null && envTypes.size() > 0) {
                        // Builds one "name:value; " pair per entry. For example, entries Width/90
                        // and Height/200 give "Width:90; Height:200; ".
                        String info = "";
                        for (ProductServingEnvTypeItemVO item1 : product.servingEnvTypeItems) {
                            info += item1.servingEnvTypeName + ":" + item1.servingEnvTypeValue + "; ";
                        }
                        tvInfo.setVisibility(View.VISIBLE);
                        tvInfo.setText(info);
                    }
                    // 备注
                    if (!TextUtils.isEmpty(product.note) && product.note.trim().length() != 0) {
                        tvInfo.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(tvInfo.getText())) {
                            tvInfo.setText("备注：" + product.note);
                        } else {
                            tvInfo.setText(tvInfo.getText() + "备注：" + product.note + ";");
                        }
                    }

                    SelectPicView selectPicView = envInfoView.findViewById(R.id.picview);
                    ArrayList<String> urls = product.getEnvPicUrls();
                    if (CollectionUtils.isEmpty(urls)) {
                        selectPicView.setVisibility(View.GONE);
                    } else {
                        selectPicView.setVisibility(View.VISIBLE);
                        selectPicView.setShowImags(urls);
                    }

                    // The panel is attached only for products that are not monitoring products;
                    // for the rest the views built above are dropped.
                    if (product.isNotMonitoringProduct()) {
                        products.addView(envInfoView);
                    }
                }
            }
            // Adds a divider between products but not after the last one.
            if (productList.size() > 1 && i != productList.size() - 1) {
                products.addView(LayoutInflater.from(mCtx).inflate(R.layout.view_divider, products, false));
            }
        }
        // The action button is hidden for history orders, and for a leader viewing an order
        // assigned to another artisan.
        if ((ArtisanAccount.getInstance().isLeader()
                && !TextUtils.equals(ArtisanAccount.getInstance().getArtisanId(), item.artisanId))
                || item.isHistory()) {  //如果当前组长 并且游当前账号非找到 则不显示操作按钮
            orderBtn.setVisibility(View.GONE);
        } else {
            orderBtn.setVisibility(View.VISIBLE);
        }


        // Cancels the timers left on this recycled row by an earlier bind. The timeout timer lives
        // on the timer container's tag, and the payment timer on the status view's tag.
        CountDownTimer timer = (CountDownTimer) timerContainer.getTag();
        if (timer != null) {
            timer.cancel();
        }

        CountDownTimer statusTimer = (CountDownTimer) status.getTag();
        if (statusTimer != null) {
            statusTimer.cancel();
        }

        long now = System.currentTimeMillis();
        // duration is in milliseconds. For example, an end time 10 minutes away gives 600000,
        // which is under the 1800000 of half an hour, so the button gets the solid style.
        long duration = item.timeoutEndTime - now;
        if (item.orderTimeOut || (0 < duration && duration < 1000 * 60 * 30)) {  // 半小时倒计时 为了区别提示
            orderBtn.setBackgroundResource(R.drawable.bg_button);
            orderBtn.setTextColor(mCtx.getResources().getColor(R.color.white));
            orderBtn.setPadding(20, 0, 20, 0);
        } else {
            orderBtn.setBackgroundResource(R.drawable.bg_light_button);
            orderBtn.setTextColor(mCtx.getResources().getColor(R.color.base_blue));
            orderBtn.setPadding(20, 0, 20, 0);
        }
        // An order flagged as timed out with no end time gets "(已超时)" after its status name.
        if (item.orderTimeOut && item.timeoutEndTime <= 0) {  // 超时
            orderBtn.setText(String.format("%s(已超时)", OrderProcessor.getStatusName(item)));
        }
        // A live countdown is started only when an end time is set and still ahead; its ticks
        // overwrite the button text each second.
        if (0 < item.timeoutEndTime && 0 < duration) {  // 超时时间不为空 且未超时
            timeoutCountDownTimer(timerContainer, OrderProcessor.getStatusName(item), orderBtn, duration);
        }
        // Only orders waiting for the artisan's payment get the payment countdown on the status
        // view.
        if ("WAITING_ARTISAN_PAY".equals(item.statusCode)) {
            dealTimer(holder, item);
        }
    }

    /**
     * Asks the server for the SMS content for this order. When response.proprietary is set, the
     * phone's own SMS sending is invoked with the returned number and text. "已发送" is toasted on
     * every success, and the API error message on failure.
     */
    public final void sentSMS(String orderId) {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderId = orderId;
        RetrofitManager.getInstance().create(OrderService.class).getModifyOrderSMSCode(orderRequest)
                .enqueue(new ServiceCallBack<SMSResponse>() {
                    @Override
                    public void success(SMSResponse response) {
                        if (response.proprietary) {
                            PhoneUtils.sendSMS(mCtx, response.mobile, response.smsContent);
                        }
                        ToastUtils.toast("已发送");
                    }

                    @Override
                    public void error(APIError apiError) {
                        ToastUtils.toast(apiError.message);
                    }
                });
    }

    /**
     * A null fee list opens no dialog. onClick has already checked that the order id is present.
     */
    public final void loadCustomerPayAdditionFeeTypes(Order item) {
        List<AdditionalFeeTypeVO> customerPayAdditionalFeeTypes = item.customerPayAdditionalFeeTypes;
        if (customerPayAdditionalFeeTypes != null) {

            DialogUtils.showCustomerPayAdditionFeeTypesDialog(mCtx, customerPayAdditionalFeeTypes);
        }
    }

    /**
     * Replaces any timer already on the view's tag, then stores the new one there, so the next
     * bind can cancel it. Each second the button shows the status name and the remaining seconds
     * formatted by DataUtils. Once fewer than 30 minutes remain, the button switches to the solid
     * style; at zero it shows the timed-out text.
     */
    public final void timeoutCountDownTimer(View view, String statusName, TextView orderBtn, long duration) {
        CountDownTimer timer = (CountDownTimer) view.getTag();
        if (timer != null) {
            timer.cancel();
        }
        // For example, a duration of 3600000 ticks every 1000 ms. After about 1800 seconds,
        // millisUntilFinished drops below 1800000 and the style changes.
        timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //调用更新状态的方法
                orderBtn.setText(String.format("%s(剩%s)", statusName, DataUtils.formatCountdownString(millisUntilFinished / 1000)));
                if (millisUntilFinished < 1000 * 60 * 30) {
                    orderBtn.setBackgroundResource(R.drawable.bg_button);
                    orderBtn.setTextColor(mCtx.getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onFinish() {
                orderBtn.setText(String.format("%s(已超时)", statusName));
            }
        };
        timer.start();
        view.setTag(timer);
        mCountDownTimers.put(view.hashCode(), timer);
    }

    /**
     * Reuses the status view's tag the same way as the timeout timer, cancelling any earlier
     * payment timer before a new one is made.
     */
    public final void dealTimer(VH holder, Order item) {
        TextView status = holder.getView(R.id.item_order_status);
        CountDownTimer timer1 = (CountDownTimer) status.getTag();
        if (timer1 != null) {
            timer1.cancel();
        }

        if (item.remainingSecondsToPayment != null) {
            // The countdown runs from the remaining payment seconds times 1000.
            timer1 = new CountDownTimer(item.remainingSecondsToPayment * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formatting the remaining milliseconds as a date in GMT+0 turns them straight
                    // into minutes:seconds, so 125000 ms shows "02:05". Only mm:ss is printed, so
                    // 3725000 ms also shows "02:05".
                    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));  //时区
                    Date date = new Date(millisUntilFinished);
                    String formatted = formatter.format(date);
                    status.setText("保证金不足 还有 " + formatter.format(date) + " 取消");
                }

                @Override
                public void onFinish() {
                    //请求取消
                    status.setText("保证金不足");
                    // When the countdown ends, the order is cancelled on the server. On success,
                    // the new-order and uncompleted-order lists are told to refresh; on failure,
                    // NetworkManager handles the error with the context.
                    NetworkManager.getInstance().cancelOrder(item.orderId, new RequestListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            EventManager.getInstance().post(new EventConsts.RefreshNewOrderEvent());
                            EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
                        }

                        @Override
                        public void onFailed(VolleyError error) {
                            NetworkManager.HandleNetworkException(mCtx, error);
                        }
                    });
                }
            };
            timer1.start();
            mCountDownTimers.put(status.hashCode(), timer1);
        } else {
            // Without remaining seconds no countdown runs, and only the static
            // insufficient-deposit text is shown.
            status.setText("保证金不足");
        }

        // Stored so convert can cancel this timer the next time the row is bound.
        status.setTag(timer1);
    }

    /**
     * Linear search of the adapter's data by order id; a null id or empty data gives false.
     */
    public boolean hasOrder(String orderId) {
        List<Order> orders = getData();
        if (orderId == null || CollectionUtils.isEmpty(orders)) {
            return false;
        }
        for (Order order : orders) {
            if (TextUtils.equals(orderId, order.orderId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the first order with the same id and refreshes the whole list. An order not already
     * present is not added.
     */
    public void modifyItem(Order newOrder) {
        List<Order> orders = getData();
        if (newOrder == null || CollectionUtils.isEmpty(orders)) {
            return;
        }
        for (int i = 0; i < orders.size(); i++) {
            Order oldOrder = orders.get(i);
            if (TextUtils.equals(newOrder.orderId, oldOrder.orderId)) {
                orders.set(i, newOrder);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * While null, only the fee button reacts to clicks; every other click is dropped.
     */
    public OrderAdapterListener mOrderAdapterListener;

    public void setOrderAdapterListener(OrderAdapterListener listener) {
        this.mOrderAdapterListener = listener;
    }

    /**
     * Host callbacks for row actions, each given the Order, Product, URL or artisan id taken from
     * the clicked view's tag.
     */
    public interface OrderAdapterListener {
        void onOrderActionBtnClicked(Order order);

        void onCallPhone(Order order);

        void showAssignOrderDialog(Order order);

        void onImageClicked(String url);

        void onArtisanScoreClicked(String artisanId);

        void onProductItemClicked(Product product);

        void onItemClicked(Order order);
    }

    @Override
    public void onClick(View v) {
        // Checked before the listener test, so the fee dialog works even when no listener is set.
        if (v.getId() == R.id.check_fee_btn) {
            Order item = (Order) v.getTag();
            if (item != null && !TextUtils.isEmpty(item.orderId)) {
                loadCustomerPayAdditionFeeTypes(item);
            } else {
                ToastUtils.toast("工单编号为空");
            }
            return;
        }

        if (mOrderAdapterListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.item_order_root:
                // A row click needs a logged-in account; otherwise a login prompt is toasted.
                if (!ArtisanAccount.getInstance().isLogin()) {
                    ToastUtils.toast("请先登录");
                    return;
                }
                Order itemClick = (Order) v.getTag();
                mOrderAdapterListener.onItemClicked(itemClick);
                break;
            case R.id.item_order_btn:
                Order item = (Order) v.getTag();
                mOrderAdapterListener.onOrderActionBtnClicked(item);
                break;
            case R.id.item_order_phone:
                Order item1 = (Order) v.getTag();
                // In WAITING_COMMUNICATE the phone button opens the order map. In every other
                // status it posts a CONTACT_CUSTOMER feedback event and then hands the call to the
                // listener.
                if ("WAITING_COMMUNICATE".equals(item1.statusCode)) {
                    OrderMapActivity.start(mCtx, item1.orderId);
                } else {
                    //约定时上报
                    EventConsts.AutoAssignOrderFeedBackEvent event1 = new EventConsts.AutoAssignOrderFeedBackEvent();
                    event1.setData("CONTACT_CUSTOMER");
                    EventManager.getInstance().post(event1);

                    mOrderAdapterListener.onCallPhone(item1);
                }


                break;
            case R.id.item_order_product_image:
                // The image URL comes from the tag keyed by R.id.iv_tag_url, not the view's
                // default tag as in the other cases.
                String imgUrl = (String) v.getTag(R.id.iv_tag_url);
                mOrderAdapterListener.onImageClicked(imgUrl);
                break;
            case R.id.tvArtisanScore:
                String artisanId = (String) v.getTag();
                mOrderAdapterListener.onArtisanScoreClicked(artisanId);
                break;
            case R.id.tvOrderDetails:
                Order orderNew = (Order) v.getTag();
                mOrderAdapterListener.showAssignOrderDialog(orderNew);
                break;
            case R.id.tvBootInsurance: // 启动保险
                Order order1 = (Order) v.getTag();
                // isLuKe() orders use the fixed document link; all other orders use
                // WebPage.BOOT_INSURANCE.
                @SuppressLint("IntentReset") Intent i = Router.getLinkIntent(order1.isLuKe() ? "https://docs.example/docx/boot-insurance" : WebPage.BOOT_INSURANCE);
                mCtx.startActivity(i);
                break;
            case R.id.tvReward: // 问卷调查 获得奖励
                Order order2 = (Order) v.getTag();
                // The award page gets the order id, the authenticated merchant name and the
                // merchant id.
                Router.toAwardPage(mCtx, order2.orderId, order2.authenticationMerchantName, order2.merchantId);
                break;
            case R.id.item_order_product_layout:
                Product product = (Product) v.getTag();


                mOrderAdapterListener.onProductItemClicked(product);

                break;
        }
    }

}
