/*
 * Shows the artisan's open work orders as markers on a Baidu map, with a time-slot filter and a
 * bottom panel for the selected order. getOrders loads every map order, puts a dot on the time
 * line for each appointment start, keeps the full list in mFullOrder and draws the markers;
 * picking a slot redraws only the orders inside that slot. A marker tap comes back through
 * onOrderSelected, which calls refreshOrder to fetch the order detail; orderToView and dealProduct
 * then fill the panel, and onClick sends the panel buttons to calling, SMS, time-change, exam and
 * size-confirmation screens. mCurrentOrder and mOrderId are shared by all of these paths, and the
 * timeout countdown lives in the right button's tag. Location fixes from BaiDuLocationManager draw
 * the user's own position and recentre the map while locToCenter is set.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.artisan.manager.BaiDuLocationManager;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.MapOrderResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.OrderRequest;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ProductServingEnvTypeItemVO;
import com.quavora.artisan.response.vo.SimpleProduct;
import com.quavora.artisan.response.vo.WaitingServeOrderVO;
import com.quavora.artisan.ui.activity.order.OrderFeedBackActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.artisan.ui.activity.time.ChangeServingTimeActivity;
import com.quavora.artisan.ui.activity.vane.ConfirmVaneSizeActivity;
import com.quavora.artisan.ui.anim.HiddenAnimUtils;
import com.quavora.artisan.ui.presenter.order.OrderBaiDuMapTools;
import com.quavora.artisan.ui.view.SelectOrderTimeView;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.DialogUtils;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.ITask;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;
import com.quavora.common.widget.SelectPicView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderMapActivity extends BaseActivity implements View.OnClickListener, BaiDuLocationManager.LocationListener, OrderBaiDuMapTools.OnMarkerSelectedListener {

    /**
     * Intent extra key. getOrders reads it back after the map list loads, and uses it to name the
     * order to preselect.
     */
    private static final String EXTRA_ORDER_ID = "orderId";

    /**
     * Opens the map for one order. If getOrders cannot select that order's marker, it fetches the
     * order on its own and adds a marker for it.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderMapActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    public MapView bMapView;
    public SelectOrderTimeView mTimeView;
    public View mOrderFailedView;
    public View mOrderProcessView;
    public View mMapContainer;
    public BaiduMap baiduMap;
    public TextView mCustomerTv;
    public TextView mCustomerAddressTv;
    public TextView mTimeTv;
    public TextView mNoteTv;
    public Button mChangeTimeBtn;
    /**
     * Detail of the order shown in the bottom panel. It is null when no order is selected, and it
     * is set back to null whenever a time slot is picked.
     */
    public Order mCurrentOrder;
    public ViewGroup mProductLayout;
    public View mQuestionView;
    public View mMakerView;
    public TextView mMakerTv;
    public ImageView mMakerImg;
    public View mDetailBtn;
    public TextView mLeftBtn;
    public TextView mRightBtn;
    public HiddenAnimUtils mHiddenAnimUtils;
    public View mImgHintView;
    public View mBigDetailBtn;

    public OrderBaiDuMapTools mOrderMapTools;
    public BottomSheetBehavior mBottomSheetBehavior;
    public View mBottomSheet;
    public View mBottomView;
    public BaiDuLocationManager baiDuLocationManager;
    /**
     * Id of the order last requested. It comes first from the intent and is then replaced on each
     * refreshOrder call. onResume reloads it, tv_refresh retries it, and it is passed to the
     * time-change and size-confirmation screens.
     */
    public String mOrderId;
    /**
     * Unfiltered order list from the last successful getOrders. The time-slot listener filters
     * from this list, so it must keep every order.
     */
    public List<WaitingServeOrderVO> mFullOrder;
    /**
     * While true, each location fix recentres the map on the user. The locate button and an empty
     * order result set it, and nothing in this class clears it.
     */
    public boolean locToCenter;

    /**
     * 订单刷新
     *
     * @param event
     */
    public void onEvent(EventConsts.RefreshOrder event) {
        // Reloads the whole map list, not only the selected order, so the markers and time dots
        // are drawn again.
        getOrders();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        bMapView = findViewById(R.id.map);
        mTimeView = findViewById(R.id.time_line_view);
        mOrderFailedView = findViewById(R.id.order_failed);
        mOrderProcessView = findViewById(R.id.order_process);

        // Must run after bMapView is found, because it reads the map from that view and also
        // starts location updates.
        initBaiDuMap();
        mMapContainer = findViewById(R.id.map_layout);
        mBottomView = findViewById(R.id.bottom_view);
        mTimeTv = findViewById(R.id.tv_time);
        mCustomerTv = findViewById(R.id.tv_customer);
        mCustomerAddressTv = findViewById(R.id.tv_customer_address);
        mProductLayout = findViewById(R.id.product_layout);
        mNoteTv = findViewById(R.id.tv_order_note);
        mChangeTimeBtn = findViewById(R.id.btn_change_time);
        mQuestionView = findViewById(R.id.question_view);
        mImgHintView = findViewById(R.id.img_hint);

        mMakerView = findViewById(R.id.maker_view);
        mMakerTv = findViewById(R.id.maker_tv);
        mMakerImg = findViewById(R.id.maker_img);

        mDetailBtn = findViewById(R.id.btn_detail);
        mBigDetailBtn = findViewById(R.id.btn_big_detail);


        mCustomerTv.setOnClickListener(this);
        mChangeTimeBtn.setOnClickListener(this);
        mLeftBtn = findViewById(R.id.tv_left_btn);
        mRightBtn = findViewById(R.id.tv_right_btn);
        mQuestionView.setOnClickListener(this);
        mDetailBtn.setOnClickListener(this);
        mBigDetailBtn.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        findViewById(R.id.locate_btn).setOnClickListener(this);
        findViewById(R.id.tv_refresh).setOnClickListener(this);

        TitleBar titleBar = findViewById(R.id.title_bar);
        // The feedback entry is added only for accounts that are not service providers, and it
        // needs a selected order.
        if (!ArtisanAccount.getInstance().isServiceProvider()) {
            titleBar.setRightText("问题反馈", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentOrder != null) {
                        OrderFeedBackActivity.start(OrderMapActivity.this, mCurrentOrder.orderId, false, mCurrentOrder.statusCode, mCurrentOrder.products);
                    } else {
                        ToastUtils.toast("当前没有选中工单");
                    }

                }
            });
        }
        mBottomSheet = findViewById(R.id.bottom_sheet);
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        // Both callback bodies are empty. The sheet's state is set from refreshOrder instead.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        mTimeView.setListener(new SelectOrderTimeView.OnTimeChangedListener() {
            @Override
            public void onChanged(final long startTime, final long endTime) {
                // With no loaded list there is nothing to filter, and the markers stay as they
                // are.
                if (mFullOrder == null || mFullOrder.isEmpty()) {
                    return;
                }

                List<WaitingServeOrderVO> orders = new ArrayList<>();
                for (WaitingServeOrderVO order : mFullOrder) {
                    long orderAppointTime = order.appointmentTimeBegin;
                    // The slot runs from startTime to endTime inclusive; endTime is 1 ms before
                    // the next slot starts, so an order is never counted in two adjacent slots.
                    if (startTime <= orderAppointTime && orderAppointTime <= endTime) {
                        orders.add(order);
                    }
                }

                // The selection is cleared and the panel hidden because the selected order may lie
                // outside the new slot.
                mCurrentOrder = null;
                showBottomView(false);
                dealOrders(orders);
            }
        });
        // The panel stays hidden until a marker is picked and refreshOrder succeeds.
        mBottomSheet.setVisibility(View.GONE);
        mBottomView.setVisibility(View.GONE);
        // Runs last, after every view and listener is set, because its success callback uses the
        // time view and the marker tools.
        getOrders();
    }


    public final void initBaiDuMap() {
        baiduMap = bMapView.getMap();
        // 设置普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 禁用旋转
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // The tools object receives marker taps and reports the chosen order back through
        // onOrderSelected.
        mOrderMapTools = new OrderBaiDuMapTools(baiduMap, this);
        // 设置标记监听
        baiduMap.setOnMarkerClickListener(mOrderMapTools);
        // The built-in location layer stays on only until the first fix. onSuccess then turns it
        // off and draws its own marker instead.
        baiduMap.setMyLocationEnabled(true);
        mOrderMapTools.setLocationDefaultConfig();
        baiDuLocationManager = BaiDuLocationManager.getInstance();
        baiDuLocationManager.startLocation(this);
    }

    public final void getOrders() {
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getMapPointOrder()
                .enqueue(new ServiceCallBack<MapOrderResponse>() {
                    @Override
                    public void success(MapOrderResponse response) {
                        // On an empty result the panel is hidden, location is requested again, and
                        // locToCenter is set so the next fix centres the map on the user.
                        if (response == null
                                || response.mapOrderVos == null
                                || response.mapOrderVos.isEmpty()) {
                            ToastUtils.toast("未获取到工单");
                            showBottomView(false);
                            baiDuLocationManager.startLocation(OrderMapActivity.this);
                            locToCenter = true;
                            return;
                        }
                        // Dots are added again on each load, one per order's appointment start,
                        // after refreshDot is called.
                        mTimeView.refreshDot();
                        for (WaitingServeOrderVO order : response.mapOrderVos) {
                            mTimeView.addTimeDot(order.appointmentTimeBegin);
                        }
                        // Stored before the markers are drawn, so the time filter always works
                        // from the full list.
                        mFullOrder = response.mapOrderVos;
                        dealOrders(response.mapOrderVos);
                        // The intent id is read on every load. When selectMarker returns false,
                        // the order is fetched alone and added as a marker.
                        mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
                        if (!TextUtils.isEmpty(mOrderId)) {
                            if (!mOrderMapTools.selectMarker(mOrderId)) {
                                addNotListOrder(mOrderId);
                            }
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        // A failed load closes the map rather than leaving it empty.
                        finish();
                        ToastUtils.toast(e.getMessage());
                    }
                });
    }

    public final void dealOrders(List<WaitingServeOrderVO> orders) {
        // Markers are rebuilt from scratch each time, so the caller must pass every order that
        // should be visible.
        mOrderMapTools.removeAllMarker();
        mOrderMapTools.showAllMarker(orders);
    }

    /**
     * 添加当前不在列表中的订单
     *
     * @param mOrderId
     */
    public final void addNotListOrder(String mOrderId) {
        // The loading indicator is hidden again in both callbacks.
        showLoading(null);
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getOrderItem(mOrderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {

                    @Override
                    public void success(OrderDetailV2Response response) {
                        hideLoading();
                        WaitingServeOrderVO vo = new WaitingServeOrderVO();
                        vo.orderStatusCode = response.orderVO.statusCode;
                        vo.orderId = response.orderVO.orderId;
                        vo.appointmentTimeBegin = response.orderVO.appointmentTimeBegin;
                        vo.appointmentTimeEnd = response.orderVO.appointmentTimeEnd;
                        // Coordinates are copied only when both are present. Otherwise the new
                        // object keeps its default values.
                        if (response.orderVO.address.latitude != null && response.orderVO.address.longitude != null) {
                            vo.latitude = response.orderVO.address.latitude.doubleValue();
                            vo.longitude = response.orderVO.address.longitude.doubleValue();
                        }
                        // This order is not added to mFullOrder, so time-slot filtering never
                        // includes it.
                        mOrderMapTools.addMarkerIfNotExists(vo);
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast(e.message);
                    }
                });
    }

    public final void refreshOrder(String orderId) {
        // mOrderId is updated before the request, so retry and onResume target this order even if
        // the load fails.
        mOrderId = orderId;
        // The progress view is shown and the failed view hidden. Each callback then hides the
        // progress view, and the error callback also shows the failed view.
        mOrderFailedView.setVisibility(View.GONE);
        mOrderProcessView.setVisibility(View.VISIBLE);
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getOrderItem(orderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                    @Override
                    public void success(OrderDetailV2Response response) {
                        mOrderProcessView.setVisibility(View.GONE);
                        // A null response only hides the progress view, and the panel keeps
                        // whatever it last showed.
                        if (response == null) {
                            return;
                        }
                        mCurrentOrder = response.orderVO;
                        orderToView(mCurrentOrder);
                        // The sheet is expanded and made visible only after orderToView has filled
                        // its views.
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        showBottomView(true);
                    }

                    @Override
                    public void error(APIError e) {
                        mOrderProcessView.setVisibility(View.GONE);
                        mOrderFailedView.setVisibility(View.VISIBLE);
                        ToastUtils.toast(e.getMessage());
                    }
                });
    }

    public final void dealProduct(final Order order) {
        // Rows are cleared first because the same panel is reused for each selection.
        mProductLayout.removeAllViews();
        for (int i = 0; i < order.products.size(); i++) {
            final Product product = order.products.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_product, mProductLayout, false);
            ImageView productImg = view.findViewById(R.id.head_img);
            Glide.with(App.getApp())
                    .load(product.mainPicUrl)
                    .apply(GlideUtils.getRoundCornerOpt())
                    .into(productImg);
            // The image URL is stored in the tag under R.id.tag_item, and the click goes to this
            // activity's onClick.
            productImg.setTag(R.id.tag_item, product.mainPicUrl);
            productImg.setOnClickListener(this);

            ((TextView) view.findViewById(R.id.tv_name)).setText(product.name);
            ((TextView) view.findViewById(R.id.tv_number)).setText("数量：" + product.number);
            View rightBtn = view.findViewById(R.id.tv_right_btn_);
            View lineView = view.findViewById(R.id.lineView);
            // The order id is copied onto the product so that the tv_right_btn_ click gets both
            // ids from the tag alone.
            product.orderId = order.orderId;
            rightBtn.setTag(product);
            rightBtn.setOnClickListener(this);
            mProductLayout.addView(view);

            // The size block is added only for orders waiting for contact or service, only for
            // accounts that are not service providers, and only for products with serving code
            // INSTALL. It is inserted directly below the product row.
            if (("WAITING_COMMUNICATE".equals(order.statusCode)
                    || "WAITING_SERVE".equals(order.statusCode))
                    && !ArtisanAccount.getInstance().isServiceProvider()
                    && "INSTALL".equals(product.servingCode)) {
                //需要对尺寸进行确认
                View sizeView = LayoutInflater.from(this).inflate(R.layout.item_size_confirm, mProductLayout, false);
                TextView sizeForm = sizeView.findViewById(R.id.tv_btn);
                // Label choice: if all the customer's environment info is empty, the button
                // invites the customer to upload it. Otherwise confirmDoorInfo true gives the
                // modify label and false gives the confirm label. The click passes that same flag
                // to ConfirmVaneSizeActivity.
                if (order.needConfirmDoorInfo) {
                    sizeForm.setVisibility(View.VISIBLE);
                    String text;
                    if (product.customerEnvInfoAllEmpty()) {
                        text = "邀请客户上传房门信息";
                    } else {
                        if (product.confirmDoorInfo) {
                            text = "修改尺寸";
                        } else {
                            text = "确认尺寸";
                        }
                    }
                    sizeForm.setText(text);
                    sizeForm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmVaneSizeActivity.start(OrderMapActivity.this,
                                    order.orderId,
                                    product.id,
                                    product.confirmDoorInfo);
                        }
                    });
                } else {
                    // Without needConfirmDoorInfo, the button appears only when
                    // showInviteEnvInfoBtn is true. After the dialog is confirmed it sends the SMS
                    // with modifyCustomerAddress false.
                    if (product.showInviteEnvInfoBtn()) {
                        sizeForm.setVisibility(View.VISIBLE);
                        sizeForm.setTextColor(getResources().getColor(R.color.base_blue));
                        sizeForm.setBackground(getResources().getDrawable(R.drawable.bg_light_button));
                        sizeForm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(OrderMapActivity.this);
                                builder.setTitle("提示");
                                builder.setMessage("将向当前客户手机号码发送带链接的短信，客户需点开链接上传房门图片，请提醒客户打开手机短信查看并上传。");
                                builder.setNegativeButton("取消", null);
                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        sentSMS(order.orderId);
                                    }
                                });
                                builder.show();
                            }
                        });
                    }
                }
                TextView infoView = sizeView.findViewById(R.id.tv_info);

                ArrayList<ProductServingEnvTypeItemVO> servingEnvTypeItems = product.servingEnvTypeItems;
                if (servingEnvTypeItems != null && servingEnvTypeItems.size() > 0) {
                    // Builds one "name:value; " entry per item. For example, items Width 90 and
                    // Height 210 give "Width:90; Height:210; ".
                    String infoString = "";
                    for (ProductServingEnvTypeItemVO servingEnvType : product.servingEnvTypeItems) {
                        infoString += (servingEnvType.servingEnvTypeName + ":" + servingEnvType.servingEnvTypeValue + "; ");
                    }
                    infoView.setVisibility(View.VISIBLE);
                    infoView.setText(infoString);
                }
                // Notes made only of whitespace are skipped. A note after items is appended with a
                // closing ";", as in "Width:90; 备注：x;", while a note alone reads "备注：x".
                if (!TextUtils.isEmpty(product.note) && product.note.trim().length() != 0) {
                    infoView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(infoView.getText())) {
                        infoView.setText("备注：" + product.note);
                    } else {
                        infoView.setText(infoView.getText() + ("备注：" + product.note) + ";");
                    }
                }
                SelectPicView picView = sizeView.findViewById(R.id.confirmEnvView);
                // The result is checked with isEmpty, so this code relies on getEnvPicUrls
                // returning a list. The picture view is hidden when the list is empty.
                ArrayList<String> envPicUrls = product.getEnvPicUrls();
                if (envPicUrls.isEmpty()) {
                    picView.setVisibility(View.GONE);
                } else {
                    picView.setVisibility(View.VISIBLE);
                    picView.setShowImags(envPicUrls);
                }
                mProductLayout.addView(sizeView);
            }

            // 多个商品时只展示第一个，并显示分隔线
            if (order.products.size() > 1) {
                lineView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Overload used by the invite button, with modifyCustomerAddress false.
     */
    public final void sentSMS(String orderId){
        sentSMS(orderId,false);
    }

    /**
     * Asks the server for the SMS. The left panel button passes true.
     */
    public final void sentSMS(String orderId,boolean modifyCustomerAddress) {
        OrderRequest request = new OrderRequest();
        request.orderId = orderId;
        request.modifyCustomerAddress = modifyCustomerAddress;
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getModifyOrderSMSCode(request)
                .enqueue(new ServiceCallBack<SMSResponse>() {
                    @Override
                    public void success(SMSResponse response) {
                        // When proprietary is set, the phone itself sends the SMS through
                        // PhoneUtils, using the number and text the server returned. The "sent"
                        // toast appears in both cases.
                        if(response.proprietary){
                            PhoneUtils.sendSMS(OrderMapActivity.this,response.mobile,response.smsContent);
                        }

                        ToastUtils.toast("已发送");
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast(e.message);
                    }
                });
    }

    public final void orderToView(final Order order) {
        // Falls back to expectTime when getOrderTime is empty.
        mTimeTv.setText(TextUtils.isEmpty(order.getOrderTime()) ? order.expectTime : order.getOrderTime());
        mCustomerTv.setText(order.customerName + "  " + order.customerMobile);
        // The order stored in the tag is what the tv_customer click reads.
        mCustomerTv.setTag(order);
        mCustomerAddressTv.setText(order.getFullAddress());
        mCustomerAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order.toMapPage(v);
            }
        });
        mNoteTv.setText(order.note);
        // The labels match the tv_right_btn branches in onClick. An uncontacted
        // WAITING_COMMUNICATE order shows only the contact button; otherwise the right button
        // reads "exam" when an exam is needed and "set visit time" when not.
        if ("WAITING_COMMUNICATE".equals(order.statusCode) && order.contactCustomer == false) {
            mLeftBtn.setVisibility(View.GONE);
            mRightBtn.setText("联系客户");
        } else {
            if (order.artisanNeedExam) {
                mRightBtn.setText("去考试");
                mLeftBtn.setVisibility(View.VISIBLE);
            } else {
                mRightBtn.setText("设置上门时间");
                mLeftBtn.setVisibility(View.VISIBLE);
            }
        }

        // A timed-out order gets a red background and "(已超时)" appended to the label just chosen.
        if (order.orderTimeOut) {
            mRightBtn.setBackgroundResource(R.drawable.third_red_bg);
            mRightBtn.setText(String.format("%s(已超时)", mRightBtn.getText()));
            mRightBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            mRightBtn.setBackgroundResource(R.drawable.bg_light_button);
            mRightBtn.setTextColor(getResources().getColor(R.color.base_blue));
        }
        // Any timer left from the previously shown order is cancelled first, so its ticks cannot
        // overwrite this order's label.
        CountDownTimer timer = (CountDownTimer) mRightBtn.getTag();
        if (timer != null) {
            timer.cancel();
        }

        long now = System.currentTimeMillis();
        // For example, a timeoutEndTime ten minutes ahead gives 600000 ms.
        long durationMillis = order.timeoutEndTime - now;

        // The countdown starts only when the order has not timed out, a deadline is set and still
        // ahead, and no exam is needed. The label text at this moment becomes the countdown's
        // fixed prefix.
        if (!order.orderTimeOut && order.timeoutEndTime > 0 && durationMillis > 0 && order.artisanNeedExam == false) {
            timeoutCountDownTimer(mRightBtn, mRightBtn.getText().toString(), mRightBtn, durationMillis);
        }

        // Product rows are filled after the buttons, on every selection.
        dealProduct(order);

        // The tag is read by onClick only to check that an order is present.
        mChangeTimeBtn.setTag(order);
        if (!TextUtils.isEmpty(order.getServingTimeBtnDesc())) {
            mChangeTimeBtn.setVisibility(View.VISIBLE);
            mChangeTimeBtn.setText(order.getServingTimeBtnDesc());
        } else {
            mChangeTimeBtn.setVisibility(View.GONE);
        }

        // The large detail button is hidden for WAITING_COMMUNICATE orders. The small detail
        // button keeps working.
        mBigDetailBtn.setVisibility("WAITING_COMMUNICATE".equals(order.statusCode) ? View.GONE : View.VISIBLE);

    }

    /**
     * The timer is kept in v's tag and the text updates go to view. In this class both arguments
     * are mRightBtn.
     */
    public final void timeoutCountDownTimer(View v, String timeOutName, TextView view, long durationMillis) {
        CountDownTimer timer = (CountDownTimer) v.getTag();
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 1000 ms. With 600000 ms, the first tick shows about 600 seconds formatted by
        // DataUtils.formatCountdownString, after the captured label, so the suffix never stacks.
        timer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                view.setText(String.format("%s(剩%s)", timeOutName, DataUtils.formatCountdownString(seconds)));
            }

            @Override
            public void onFinish() {
                // When time runs out, the label changes to the prefix, a line break and the
                // timeout suffix, on a red background.
                view.setBackgroundResource(R.drawable.third_red_bg);
                view.setText(String.format("%s\n(已超时)", timeOutName));
            }
        };
        timer.start();
        // Kept in the tag so that orderToView, this method and onDestroy can cancel it.
        v.setTag(timer);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Baidu MapView needs its own state saving, and these lifecycle methods also forward
        // pause, resume and destroy to it.
        bMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        bMapView.onResume();
        // Reloads the selected order on return, so the panel shows changes made on screens opened
        // from here. mOrderId is null only before any selection or intent id.
        if (mOrderId != null) {
            refreshOrder(mOrderId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行bMapView. onPause ()
        bMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行bMapView.onDestroy()
        bMapView.onDestroy();
        // Cancels the countdown so it stops updating the button after destroy.
        CountDownTimer timer = (CountDownTimer) mRightBtn.getTag();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so a pending callPhoneWithPermissionCheck can go on once permission
        // is granted.
        OrderMapActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_customer:
                // The order comes from the tag, which is empty until orderToView has run.
                Order order = (Order) v.getTag();
                if (order == null) {
                    return;
                }
                // For an uncontacted order with a customer-requested time, a dialog shows the time
                // range and bonus score before dialing. Locale.CHINA fixes how %d is formatted.
                if ("WAITING_COMMUNICATE".equals(mCurrentOrder.statusCode)
                        && !mCurrentOrder.contactCustomer && mCurrentOrder.customerAppointTime) {
                    DialogUtils.show(this, String.format(Locale.CHINA,
                            "客户要求上门时间为%s按照客户要求时间上门可加%d分",
                            mCurrentOrder.customerAppointTimeRange,
                            mCurrentOrder.customerAppointTimeScore), new ITask() {
                        @Override
                        public void success() {
                            OrderMapActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OrderMapActivity.this, mCurrentOrder);
                        }
                    });
                } else {
                    OrderMapActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, order);
                }
                break;
            case R.id.btn_detail:
            case R.id.btn_big_detail:
                if (mCurrentOrder == null) {
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }
                // Both detail buttons open the same detail screen for the selected order.
                OrderDetailActivity.start(this, mCurrentOrder.orderId, false);
                break;
            case R.id.btn_change_time:
                order = (Order) v.getTag();
                if (order == null) {
                    return;
                }
                //重设上门时间
                ChangeServingTimeActivity.start(this, mOrderId);
                break;
            case R.id.tv_left_btn:
                if(mCurrentOrder==null){
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }

                // The left button asks for confirmation, then sends the SMS with
                // modifyCustomerAddress true.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("将向当前客户手机号码发送带链接的短信，客户可以点击链接上传房门信息，请提醒客户打开手机短信查看。");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sentSMS(mCurrentOrder.orderId,true);
                    }
                });
                builder.show();
            break;
            case R.id.tv_right_btn:
                if(mCurrentOrder==null){
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }
                //联系客户
                if ("WAITING_COMMUNICATE".equals(mCurrentOrder.statusCode) && !mCurrentOrder.contactCustomer) {
                    EventConsts.BaseEvent<String> event = new EventConsts.AutoAssignOrderFeedBackEvent();
                    event.setData("CONTACT_CUSTOMER");
                    EventManager.getInstance().post(event);
                    if (mCurrentOrder.customerAppointTime) {
                        DialogUtils.show(this, String.format(Locale.CHINA,
                                "客户要求上门时间为%s按照客户要求时间上门可加%d分",
                                mCurrentOrder.customerAppointTimeRange,
                                mCurrentOrder.customerAppointTimeScore), new ITask() {
                            @Override
                            public void success() {
                                OrderMapActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OrderMapActivity.this, mCurrentOrder);
                            }
                        });
                    } else {
                        OrderMapActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mCurrentOrder);
                    }
                } else {
                    // Other states are checked in this order: exam needed first, then
                    // service-provider time selection, then size confirmation, then tag
                    // modification.
                    if (mCurrentOrder.artisanNeedExam) {
                        OrderProcessor.artisanNeedExamDialog(this, mCurrentOrder.merchantId);
                        //需要考试
                    } else {
                        if (ArtisanAccount.getInstance().isServiceProvider()) {
                            //设置上门时间
                            SelectTimeActivity.start(this, mCurrentOrder, false);
                        } else {
                            //需要确认尺寸但还未确认时，先去确认尺寸
                            if (mCurrentOrder.needConfirmDoorInfo && !mCurrentOrder.products.get(0).confirmDoorInfo) {
                                ConfirmVaneSizeActivity.start(this, mOrderId, mCurrentOrder.products.get(0).id, true, false);
                            } else {
                                ModifyOrderTagActivity.start(this, mCurrentOrder);
                            }
                        }
                    }
                }
                break;
            case R.id.question_view:
                // Ignores a rapid second tap.
                if (GuestUtils.doubleClicked()) {
                    return;
                }
                // Created once on first use and then reused, so each tap toggles the same hint.
                if (mHiddenAnimUtils == null) {
                    mHiddenAnimUtils = HiddenAnimUtils.newInstance(this, mImgHintView, mQuestionView);
                }
                mHiddenAnimUtils.toggle();
                break;
            case R.id.locate_btn:
                // Sets the flag before requesting a fix, so onSuccess centres the map on the
                // result.
                locToCenter = true;
                baiDuLocationManager.startLocation(this);
                break;
            case R.id.tv_right_btn_:
                // The tag holds the product set in dealProduct, with its orderId already filled.
                SimpleProduct product = (SimpleProduct) v.getTag();
                ProductDetailActivity.Start(this, product.productId, product.orderId, true);
                break;
            case R.id.tv_refresh:
                // Retries the order last requested after a failed load.
                refreshOrder(mOrderId);
                break;
        }
    }

    /**
     * Reached through the permission dispatcher. The contact is first reported through
     * contactCustomer, and the phone dials only if that succeeds; on failure the error handler
     * runs and no call is placed.
     */
    public void callPhone(final Order order) {
        final String mobile = order.customerMobile;
        NetworkManager.getInstance().contactCustomer(order.orderId, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission,
                // which is why calls go through the dispatcher.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mobile));
                startActivity(intent);
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(error);
            }
        });
    }


    @Override
    public void onSuccess(BDLocation bdLocation) {
        // A fix arriving without a location or a map view is ignored.
        if (bdLocation == null || bMapView == null) {
            return;
        }
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        baiduMap.setMyLocationData(locationData);
        // Once the position is set, the built-in layer is switched off, and the position is shown
        // through addLocationMarker instead.
        baiduMap.setMyLocationEnabled(false);

        LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        mOrderMapTools.addLocationMarker(latLng);
        // Without the flag the marker still moves, but the view does not.
        if (locToCenter) {
            updateMapScreenCenter(latLng);
        }
    }

    @Override
    public void onLocationFailed(String msg) {
        ToastUtils.toast(msg);
    }


    /**
     * The panel and the bottom bar are always shown or hidden together.
     */
    public final void showBottomView(boolean show) {
        if (show) {
            mBottomView.setVisibility(View.VISIBLE);
            mBottomSheet.setVisibility(View.VISIBLE);
        } else {
            mBottomView.setVisibility(View.GONE);
            mBottomSheet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderSelected(String orderId, Marker marker) {
        // The detail load and the map move run together. The panel fills when the request returns.
        refreshOrder(orderId);
        updateMapScreenCenter(marker.getPosition());
    }

    public void updateMapScreenCenter(LatLng target){
        // Screen point: x is the horizontal midpoint of the map view, and y is one third down,
        // (2·top + bottom)/3. With left 0, right 1080, top 0 and bottom 1500, the point is (540,
        // 500).
        int left = bMapView.getRight() + bMapView.getLeft();
        int top =bMapView.getTop()*2 + bMapView.getBottom();
        left = left / 2;
        top = top / 3;
        Point point = new Point(left,top);
        // Setting targetScreen first makes the animated move place the target at that point
        // instead of the view centre, which keeps the lower part of the map free.
        MapStatus mapStatus = new MapStatus.Builder()
                .targetScreen(point)
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(target);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }
}
