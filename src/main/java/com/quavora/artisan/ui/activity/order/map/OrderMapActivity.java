/*
 * Shows the signed-in artisan's pending orders as markers on a map, with a time-range filter, and
 * lets them open one order in a bottom sheet to contact the customer, send messages and move the
 * order forward. afterCreate binds the views and starts location, and getOrders loads every map
 * order into mFullOrder and draws it. Tapping a marker runs onOrderSelected, then refreshOrder,
 * then orderToView and dealProduct, which fill the sheet. The shared fields mCurrentOrder,
 * callLogResultBO and mOrderId hold the selected order, so the onClick handlers work only after a
 * refreshOrder call has succeeded. The label orderToView puts on the right button decides which
 * contact flow that button starts.
 */
package com.quavora.artisan.ui.activity.order.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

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
import com.quavora.artisan.entrty.CallLogUtils;
import com.quavora.artisan.entrty.callLog.CallLogResultBO;
import com.quavora.artisan.manager.BaiDuLocationManager;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.MapOrderResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.OrderRequest;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderTags;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ProductServingEnvTypeItemVO;
import com.quavora.artisan.response.vo.SimpleProduct;
import com.quavora.artisan.response.vo.WaitingServeOrderVO;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.ProductDetailActivity;
import com.quavora.artisan.ui.activity.order.ModifyOrderInfoActivity;
import com.quavora.artisan.ui.activity.order.OrderFeedBackActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.artisan.ui.activity.time.ChangeServingTimeActivity;
import com.quavora.artisan.ui.activity.vane.ConfirmVaneSizeActivity;
import com.quavora.artisan.ui.anim.HiddenAnimUtils;
import com.quavora.artisan.ui.presenter.order.OrderBaiDuMapTools;
import com.quavora.artisan.ui.view.SelectOrderTimeView;
import com.quavora.artisan.utils.DialogUtils;
import com.quavora.artisan.utils.PddCustomerDialHelper;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.JumpPermissionUtils;
import com.quavora.common.utils.PermissionUtils;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;
import com.quavora.common.widget.SelectPicView;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions-dispatcher annotation generates OrderMapActivityPermissionsDispatcher, which
 * runs callPhone and getCallLog only after the runtime permission check. The activity also
 * receives location fixes through onSuccess and onLocationFailed, and marker taps through
 * onOrderSelected.
 */
@RuntimePermissions
public class OrderMapActivity extends BaseActivity implements View.OnClickListener, BaiDuLocationManager.LocationListener,
        OrderBaiDuMapTools.OnMarkerSelectedListener {

    public MapView bMapView;
    public SelectOrderTimeView mTimeView;
    public View mMapContainer;
    /**
     * Location fixes are delivered to this activity through onSuccess; startLocation is called
     * again whenever a recentre is wanted.
     */
    public BaiDuLocationManager baiDuLocationManager;
    public BaiduMap baiduMap;
    //标识地图 是否滚到中心点
    public boolean locToCenter;

    /**
     * 控制Marker的管理类
     */
    public OrderBaiDuMapTools mOrderMapTools;
    /**
     * The sheet and its behavior start GONE in afterCreate, and showBottomView makes them visible
     * only after an order has loaded.
     */
    public View mBottomSheet;
    public BottomSheetBehavior mBottomSheetBehavior;

    public View mBottomView;
    public TextView mCustomerTv;
    public TextView mCustomerAddressTv;
    public LinearLayout mCustomerPayAdditionFeeTypeContainer;
    public TextView mCustomerPayAdditionFeeTypeView;
    public ViewGroup mProductLayout;
    public TextView mNoteTv;

    public View mQuestionView;
    public View mImgHintView;
    public HiddenAnimUtils mHiddenAnimUtils;

    public TextView mLeftBtn;
    public TextView mLeftBtn2;
    public TextView mRightBtn;
    /**
     * Set only when refreshOrder succeeds and cleared when the time filter changes; the onClick
     * handlers check it for null before acting on it.
     */
    public Order mCurrentOrder;
    //显示标记Marker详细信息的控件
    public View mMakerView;
    public ImageView mMakerImg;
    public TextView mMakerTv;
    public View mDetailBtn;
    public View mBigDetailBtn;

    /**
     * refreshOrder switches these two views: the progress view shows while the request runs, and
     * the failed view shows only after an error.
     */
    public View mOrderFailedView;
    public View mOrderProcessView;
    //由其他页面跳过来需要定位显示的订单ID
    public String mOrderId;
    //服务器返回的全部工单，按时间筛选后展示在Marker上
    public List<WaitingServeOrderVO> mFullOrder;
    /**
     * The extra key "orderId" must match the one afterCreate reads; a null id opens the map with
     * no order preselected.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, OrderMapActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_map;
    }

    /**
     * Reloads every marker. Because mOrderId is kept, getOrders selects that order again once the
     * list arrives.
     */
    public void onEvent(EventConsts.RefreshOrder event) {
        getOrders();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // May be null when the activity is opened without an id; onResume then skips refreshOrder
        // and no marker is selected automatically.
        mOrderId = getIntent().getStringExtra("orderId");
        bMapView = findViewById(R.id.map_view);
        mTimeView = findViewById(R.id.time_view);
        mOrderFailedView = findViewById(R.id.order_failed);
        mOrderProcessView = findViewById(R.id.order_progress);
        // Must run after map_view is found, because initBaiDuMap reads bMapView to get the map.
        initBaiDuMap();
        mMapContainer = findViewById(R.id.map_container);
        mBottomView = findViewById(R.id.bottom_view);

        mCustomerTv = findViewById(R.id.customer_tv);
        mCustomerAddressTv = findViewById(R.id.address_tv);
        mProductLayout = findViewById(R.id.product_layout);
        mNoteTv = findViewById(R.id.note_tv);
        mCustomerPayAdditionFeeTypeContainer = findViewById(R.id.customer_pay_addition_fee_type_container);
        mCustomerPayAdditionFeeTypeView = findViewById(R.id.customer_pay_addition_fee_type);
        mCustomerPayAdditionFeeTypeView.setOnClickListener(this);
        mQuestionView = findViewById(R.id.question_layout);
        mImgHintView = findViewById(R.id.img_hint);
        mMakerView = findViewById(R.id.maker_layout);
        mMakerTv = findViewById(R.id.maker_tv);
        mMakerImg = findViewById(R.id.maker_img);
        mDetailBtn = findViewById(R.id.detail_btn);
        mBigDetailBtn = findViewById(R.id.big_detail);
        mCustomerTv.setOnClickListener(this);

        mLeftBtn = findViewById(R.id.left_btn);
        mLeftBtn2 = findViewById(R.id.left_btn2);
        mRightBtn = findViewById(R.id.right_btn);
        mQuestionView.setOnClickListener(this);
        mDetailBtn.setOnClickListener(this);
        mBigDetailBtn.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);
        mLeftBtn2.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);

        findViewById(R.id.location_btn).setOnClickListener(this);
        findViewById(R.id.refresh_btn).setOnClickListener(this);
        findViewById(R.id.address_edit_btn).setOnClickListener(this);

        // Only accounts that are not service providers get the feedback action, and it needs an
        // order already selected from the map.
        final TitleBar titleBar = findViewById(R.id.title_bar);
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
        // Both callbacks are empty, so dragging the sheet has no side effects here.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Filters the full order list by appointment start time and redraws only the matching
        // markers, without fetching again.
        mTimeView.setListener(new SelectOrderTimeView.OnTimeChangedListener() {
            @Override
            public void onChanged(long start, long end) {
                // If nothing has loaded yet, or the list is empty, the filter does nothing and the
                // current markers stay.
                if (!CollectionUtils.isEmpty(mFullOrder)) {
                    List<WaitingServeOrderVO> orders = new ArrayList<>();
                    for (WaitingServeOrderVO order : mFullOrder) {
                        // Window [start, end] with end inclusive; for example, with start 0 and
                        // end 100, a begin time of 100 is included.
                        if (start <= order.appointmentTimeBegin && order.appointmentTimeBegin <= end) {
                            orders.add(order);
                        }
                    }
                    // The selected order may fall outside the new window, so the selection is
                    // dropped and the sheet hidden before the markers are redrawn.
                    mCurrentOrder = null;
                    showBottomView(false);
                    dealOrders(orders);
                }
            }
        });
        //默认先隐藏
        mBottomSheet.setVisibility(View.GONE);
        mBottomView.setVisibility(View.GONE);
        getOrders();
    }

    /**
     * The marker tools act as the map's marker-click listener and report back through
     * onOrderSelected, because this activity is passed as their listener. locToCenter starts
     * false, so the first location fix places the own-position marker without moving the camera.
     */
    public final void initBaiDuMap() {
        baiduMap = bMapView.getMap();
        //修改为普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //关闭旋转手势
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mOrderMapTools = new OrderBaiDuMapTools(baiduMap, this);
        baiduMap.setOnMarkerClickListener(mOrderMapTools);

        baiduMap.setMyLocationEnabled(true);
        mOrderMapTools.setLocationDefaultConfig();

        baiDuLocationManager = BaiDuLocationManager.getInstance(this);
        baiDuLocationManager.startLocation(this);
    }

    /**
     * On an empty or missing list, shows a message, hides the sheet and asks for a fresh fix with
     * locToCenter set, so the map recentres on the user. Otherwise it rebuilds the time dots,
     * stores the full list and draws every order with no time filter applied.
     */
    public final void getOrders() {
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getMapPointOrder()
                .enqueue(new ServiceCallBack<MapOrderResponse>() {
                    @Override
                    public void success(MapOrderResponse response) {
                        if (response == null || CollectionUtils.isEmpty(response.mapOrderVos)) {
                            ToastUtils.toast("未获取到工单");
                            showBottomView(false);
                            baiDuLocationManager.startLocation(OrderMapActivity.this);
                            locToCenter = true;
                        } else {
                            // Existing dots are cleared first, so repeated loads from onEvent do
                            // not stack duplicate dots.
                            mTimeView.refreshDot();
                            for (WaitingServeOrderVO order : response.mapOrderVos) {
                                mTimeView.addTimeDot(order.appointmentTimeBegin);
                            }

                            // The time filter later reads this list; the markers drawn here are
                            // the unfiltered set.
                            mFullOrder = response.mapOrderVos;
                            dealOrders(response.mapOrderVos);
                            //根据ID查找并自动弹出信息
                            if (!TextUtils.isEmpty(mOrderId)) {
                                // If the requested order is not among the map orders, it is
                                // fetched on its own and added as a marker, but it is not selected
                                // automatically.
                                if (!mOrderMapTools.selectMarker(mOrderId)) {
                                    addNotListOrder(mOrderId);
                                }
                            }
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        // Any load failure closes the map screen.
                        finish();
                        ToastUtils.toast("getOrders getMapPointOrder" + e.getMessage());
                    }
                });
    }

    /**
     * 把工单显示为地图上的Marker
     */
    public final void dealOrders(List<WaitingServeOrderVO> orders) {
        // Clearing first means a redraw replaces the markers rather than adding to them, both
        // after a reload and after each filter change.
        mOrderMapTools.removeAllMarker();
        mOrderMapTools.showAllMarker(orders);
    }

    /**
     * 把没有在地图中的工单添加到地图上
     *
     */
    public final void addNotListOrder(String orderId) {
        // Builds a minimal map entry from the full order detail, with status, id, appointment
        // window and coordinates, and hands it to addMarkerIfNotExists so an existing marker is
        // not duplicated.
        showLoading(null);
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getOrderItem(orderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                    @Override
                    public void success(OrderDetailV2Response response) {
                        hideLoading();
                        Order newOrder = response.orderVO;
                        WaitingServeOrderVO order = new WaitingServeOrderVO();
                        order.orderStatusCode = newOrder.statusCode;
                        order.orderId = newOrder.orderId;
                        order.appointmentTimeBegin = newOrder.appointmentTimeBegin;
                        order.appointmentTimeEnd = newOrder.appointmentTimeEnd;

                        // Coordinates are copied only when both are present; otherwise the entry
                        // keeps the default latitude and longitude of a new WaitingServeOrderVO.
                        if (newOrder.address.latitude != null && newOrder.address.longitude != null) {
                            order.latitude =  newOrder.address.latitude.doubleValue();
                            order.longitude = newOrder.address.longitude.doubleValue();
                        }

                        mOrderMapTools.addMarkerIfNotExists(order);
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast("addNotListOrder getOrderItem" + e.message);
                    }
                });

    }

    /**
     * 根据ID更新界面
     */
    public final void refreshOrder(String orderId) {
        // Storing the id first lets onResume and the refresh button reload the same order later.
        mOrderId = orderId;

        mOrderFailedView.setVisibility(View.GONE);
        mOrderProcessView.setVisibility(View.VISIBLE);
        showLoading("");
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getOrderItem(orderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                    @Override
                    public void success(OrderDetailV2Response response) {
                        hideLoading();
                        if (response == null) {
                            return;
                        }

                        mOrderProcessView.setVisibility(View.GONE);
                        // mCurrentOrder must be set before orderToView, because orderToView reads
                        // it for the call-log check and the order tags.
                        mCurrentOrder = response.orderVO;
                        orderToView(mCurrentOrder);
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        showBottomView(true);
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        mOrderProcessView.setVisibility(View.GONE);
                        mOrderFailedView.setVisibility(View.VISIBLE);
                        ToastUtils.toast("refreshOrder getOrderItem" + e.getMessage());
                    }
                });
    }

    /**
     * Rebuilds the product rows from scratch. Each row's picture and detail area route taps back
     * to onClick through view tags.
     */
    public final void dealProduct(final Order order) {
        mProductLayout.removeAllViews();
        for (int i = 0; i < order.products.size(); i++) {
            final Product product = order.products.get(i);
            View productView = LayoutInflater.from(this).inflate(R.layout.item_product, mProductLayout, false);
            ImageView productImg = productView.findViewById(R.id.product_img);
            Glide.with(App.getApp())
                    .load(product.mainPicUrl)
                    .apply(GlideUtils.getRoundCornerOpt())
                    .into(productImg);
            productImg.setTag(R.id.image_item, product.mainPicUrl);
            productImg.setOnClickListener(this);
            ((TextView)productView.findViewById(R.id.product_name)).setText(product.name);
            ((TextView)productView.findViewById(R.id.product_number)).setText("数量：" + product.number);
            final View productInfoView = productView.findViewById(R.id.detail);
            View line = productView.findViewById(R.id.line);
            // The detail case in onClick reads this tag to get both the product id and the order
            // id, so the order id is stamped onto the product here.
            product.orderId = order.orderId;
            productInfoView.setTag(product);
            productInfoView.setOnClickListener(this);
            mProductLayout.addView(productView);

            // The environment block appears only for orders in WAITING_COMMUNICATE or
            // WAITING_SERVE, for non-provider accounts, and for products whose servingCode is
            // INSTALL.
            boolean showEnvInfoFlag = "WAITING_COMMUNICATE".equals(order.statusCode) || "WAITING_SERVE".equals(order.statusCode);
            if (showEnvInfoFlag && !ArtisanAccount.getInstance().isServiceProvider() && "INSTALL".equals(product.servingCode)) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_service_point_v2, mProductLayout, false);
                TextView envInfoBtn = view.findViewById(R.id.message_tv);
                // When door info must be confirmed, the label depends on the product. If all
                // customer environment info is empty, it invites the customer to upload it.
                // Otherwise it shows the modify label when the door info is already confirmed, and
                // the confirm label when it is not. All three open ConfirmVaneSizeActivity.
                if(order.needConfirmDoorInfo) {
                    envInfoBtn.setVisibility(View.VISIBLE);
                    envInfoBtn.setText(product.customerEnvInfoAllEmpty() ? "邀请客户上传房门信息" : product.confirmDoorInfo ? "修改尺寸" : "确认尺寸");
                    envInfoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmVaneSizeActivity.start(OrderMapActivity.this, order.orderId, product.id);
                        }
                    });
                } else if (product.showInviteEnvInfoBtn()) {
                    envInfoBtn.setVisibility(View.VISIBLE);
                    envInfoBtn.setTextColor(getResources().getColor(R.color.base_blue));
                    envInfoBtn.setBackground(getResources().getDrawable(R.drawable.bg_light_button));
                    envInfoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(OrderMapActivity.this)
                                    .setTitle("提示")
                                    .setMessage("将向当前客户手机号码发送带链接的短信，客户需点开链接上传房门图片，请提醒客户打开手机短信查看并上传。")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            sentSMS(order.orderId);
                                        }
                                    })
                                    .show();
                        }
                    });
                }

                TextView messageTv = view.findViewById(R.id.message_tv2);
                ArrayList<ProductServingEnvTypeItemVO> productServingEnvTypeItems = product.servingEnvTypeItems;
                // Joins each item as "name:value; ". For example, items A=1 and B=2 give "A:1;
                // B:2; ".
                if (productServingEnvTypeItems != null && productServingEnvTypeItems.size() > 0) {
                    String message = "";
                    for (ProductServingEnvTypeItemVO sv : product.servingEnvTypeItems) {
                        message += sv.servingEnvTypeName + ":" + sv.servingEnvTypeValue + "; ";
                    }
                    messageTv.setVisibility(View.VISIBLE);
                    messageTv.setText(message);
                }

                // A non-blank note is either the whole text or is appended after the items. With
                // the items above and note "x", the text becomes "A:1; B:2; 备注：x;".
                if (!TextUtils.isEmpty(product.note) && product.note.trim().length() != 0) {
                    messageTv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(messageTv.getText())) {
                        messageTv.setText("备注：" + product.note);
                    } else {
                        messageTv.setText(messageTv.getText() + "备注：" + product.note + ";");
                    }
                }

                SelectPicView selectPicView = view.findViewById(R.id.pic_view);
                ArrayList<String> picUrls = product.getEnvPicUrls();
                if (picUrls.isEmpty()) {
                    selectPicView.setVisibility(View.GONE);
                } else {
                    selectPicView.setVisibility(View.VISIBLE);
                    selectPicView.setShowImags(picUrls);
                }
                // 监控类产品不显示环境信息
                if (product.isNotMonitoringProduct())
                    mProductLayout.addView(view);
            }

            // With more than one product, the divider is shown and the loop stops after the first
            // product, so only that product's rows are added.
            if (order.products.size() > 1) {
                line.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Sends the customer-link SMS as a normal request, not as an address change.
     */
    public final void sentSMS(final String orderId) {
        sentSMS(orderId, false);
    }

    /**
     * Opens the dialog only when the list is non-null; orderToView already hides the entry point
     * when the list is empty.
     */
    public final void loadCustomerPayAdditionFeeTypes(final Order order) {
        List<AdditionalFeeTypeVO> additionalFeeTypes = order.customerPayAdditionalFeeTypes;
        if (additionalFeeTypes != null) {
            DialogUtils.showCustomerPayAdditionFeeTypesDialog(this, additionalFeeTypes);
        }
    }

    /**
     * 请求给客户发送短信
     * @param orderId
     * @param customerAddress 是否为修改客户地址
     */
    public final void sentSMS(final String orderId, boolean customerAddress) {
        // The server builds the message. When the response is marked proprietary, the device sends
        // it itself using the mobile number and text from the response; in both cases the user
        // sees the sent toast.
        OrderRequest request = new OrderRequest();
        request.orderId = orderId;
        request.modifyCustomerAddress = customerAddress;

        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getModifyOrderSMSCode(request)
                .enqueue(new ServiceCallBack<SMSResponse>() {
                    @Override
                    public void success(SMSResponse response) {
                        if (response.proprietary) {
                            //由本机发送短信
                            PhoneUtils.sendSMS(OrderMapActivity.this, response.mobile, response.smsContent);
                        }
                        ToastUtils.toast("已发送");
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast("sentSMS" + e.message);
                    }
                });
    }


    /**
     * Set in orderToView and read later by the left_btn2 and right_btn handlers to decide whether
     * a real call was made.
     */
    public CallLogResultBO callLogResultBO;

    /**
     * Fills the sheet and chooses the button state. The call log is checked first, or the local
     * call flag when the call log is unsupported. The tags are then scanned for the customer-size
     * wait, and the status plus these two results pick one of three button layouts.
     */
    public final void orderToView(final Order order) {
        mCustomerTv.setText(order.customerName + "  " + order.showCustomerMobile());
        mCustomerTv.setTag(order);
        mCustomerAddressTv.setText(order.getFullAddress());
        mCustomerAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order.toMapPage(v);
            }
        });
        mNoteTv.setText(order.note);
        mCustomerPayAdditionFeeTypeContainer.setVisibility(CollectionUtils.isEmpty(order.customerPayAdditionalFeeTypes) ? View.GONE : View.VISIBLE);

        boolean supportCallLog = CallLogUtils.isCallLogSupported(this);
        if (supportCallLog) {
            // Looks up the call history for the number shown on screen.
            callLogResultBO = CallLogUtils.getCallLogByMobile(this, mCurrentOrder.showCustomerMobile());
            if (callLogResultBO == null || !callLogResultBO.alreadyCall) {
                // For pddOrder orders the number actually dialled may differ from the one shown.
                // If the last dialled number is different and its log shows a call, that result is
                // used instead.
                if (mCurrentOrder.pddOrder) {
                    String lastNumber = PddCustomerDialHelper.lastDialNumber(mCurrentOrder.orderId);
                    if (!TextUtils.isEmpty(lastNumber) && !TextUtils.equals(lastNumber, mCurrentOrder.showCustomerMobile())) {
                        CallLogResultBO pddCallLogResultBO = CallLogUtils.getCallLogByMobile(this, lastNumber);
                        if (pddCallLogResultBO != null && pddCallLogResultBO.alreadyCall) {
                            callLogResultBO = pddCallLogResultBO;
                        }
                    }
                }
            }
        } else {
            callLogResultBO = new CallLogResultBO();
        }



        // Set when any tag has code WAITING_CUSTOMER_PROVIDER_SIZE; the scan stops at the first
        // match.
        boolean containWait = false;
        if (!CollectionUtils.isEmpty(mCurrentOrder.orderTags)) {
            for (OrderTags tags : mCurrentOrder.orderTags) {
                if ("WAITING_CUSTOMER_PROVIDER_SIZE".equals(tags.code)) {
                    containWait = true;
                    break;
                }
            }
        }

        // Despite its name, this is true when no completed call was found. Without call-log
        // support it falls back to the flag stored by markContactCustomerCalled: true when that
        // flag is not set.
        boolean contacted = callLogResultBO == null || !callLogResultBO.alreadyCall;
        if (!supportCallLog) {
            contacted = !hasLocalContactCustomerCalled(order);
        }

        // The right button's text drives the onClick branch. A WAITING_COMMUNICATE order that
        // needs door info and has the size tag shows the wait label. A WAITING_COMMUNICATE order
        // with no detected call shows the contact label. Everything else shows the connected label
        // with both failure buttons.
        if ("WAITING_COMMUNICATE".equals(order.statusCode) && mCurrentOrder.needConfirmDoorInfo && containWait) {
            mLeftBtn.setVisibility(View.GONE);
            mLeftBtn2.setVisibility(View.GONE);
            mRightBtn.setText("等待客户提供尺寸");
        } else if ("WAITING_COMMUNICATE".equals(order.statusCode) && contacted) {
            mLeftBtn.setVisibility(View.GONE);
            mLeftBtn2.setVisibility(View.GONE);
            mRightBtn.setText("联系客户");
        } else {
            mRightBtn.setText("已接通");
            mLeftBtn.setVisibility(View.VISIBLE);
            mLeftBtn2.setVisibility(View.VISIBLE);
        }

        // The full detail button is hidden while the order is still in WAITING_COMMUNICATE.
        dealProduct(order);
        mBigDetailBtn.setVisibility("WAITING_COMMUNICATE".equals(order.statusCode)
        ? View.GONE : View.VISIBLE);
    }

    /**
     * MapView must receive the activity's lifecycle and state callbacks; each override here
     * forwards one of them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        bMapView.onResume();
        // Reloads the selected order every time the screen returns, so changes made in the screens
        // opened from here appear in the sheet.
        if (mOrderId != null) {
            refreshOrder(mOrderId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Asks for READ_CALL_LOG only on devices where the call log is supported and the
        // permission is missing; a denial leads to getCallLogDenied.
        if (CallLogUtils.isCallLogSupported(this) && !PermissionUtils.isGrant(this, Manifest.permission.READ_CALL_LOG)) {
            OrderMapActivityPermissionsDispatcher.getCallLogWithPermissionCheck(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bMapView.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_tv: {
                Order order = (Order) v.getTag();
                if (order == null) {
                    return;
                }
                // The tag is the Order set by orderToView; tapping before any order has loaded
                // does nothing.
                OrderMapActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, order);
                break;
            }
            case R.id.customer_pay_addition_fee_type: {
                if (mCurrentOrder == null || TextUtils.isEmpty(mCurrentOrder.orderId)) {
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }
                loadCustomerPayAdditionFeeTypes(mCurrentOrder);
                break;
            }
            case R.id.refresh_btn: {
                // Reloads the order that was last selected, or the one passed in at start.
                refreshOrder(mOrderId);
                break;
            }
            case R.id.location_btn: {
                // Setting the flag first makes the next location fix recentre the map.
                locToCenter = true;
                baiDuLocationManager.startLocation(OrderMapActivity.this);
                break;
            }
            case R.id.detail_btn:
            case R.id.big_detail: {
                if (mCurrentOrder == null) {
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }
                OrderDetailActivity.start(this, mCurrentOrder.orderId, false);
                break;
            }
            case R.id.question_layout: {
                // Double taps are ignored, and the hide animation helper is created once, on first
                // use, then toggled.
                if (GuestUtils.doubleClicked()) {
                    return;
                }
                if (mHiddenAnimUtils == null) {
                    mHiddenAnimUtils = HiddenAnimUtils.newInstance(this, mImgHintView, mQuestionView);
                }
                mHiddenAnimUtils.toggle();
                break;
            }
            case R.id.detail: {
                SimpleProduct product = (SimpleProduct) v.getTag();
                ProductDetailActivity.Start(OrderMapActivity.this, product.productId, product.orderId, true);
                break;
            }
            case R.id.address_edit_btn: {
                if (mCurrentOrder == null) {
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }
                ModifyOrderInfoActivity.start(this, mCurrentOrder);
                break;
            }
            case R.id.change_order_time: {
                Order order = (Order) v.getTag();
                if (order == null) {
                    return;
                }
                ChangeServingTimeActivity.start(this, mOrderId);
                break;
            }
            case R.id.left_btn: {
                if (mCurrentOrder == null) {
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }
                CustomerContactFailureActivity.start(this, mCurrentOrder, "VACANT_NUMBER_OR_PHONE_DOWN", mCurrentOrder.showCustomerMobile());
                break;
            }
            case R.id.left_btn2: {
                if (mCurrentOrder == null) {
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }

                if (callLogResultBO != null && callLogResultBO.alreadyCall) {
                    CustomerContactFailureActivity.start(this, mCurrentOrder, "NOONE_OR_REFUSE_ANSWERS", mCurrentOrder.showCustomerMobile());
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("错误提示")
                            .setMessage("当前未检测到拨出客户电话，请上传与客户联系的截图，否则将按照未联系处理。")
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomerContactFailureActivity.start(OrderMapActivity.this, mCurrentOrder, "NOONE_OR_REFUSE_ANSWERS", mCurrentOrder.showCustomerMobile());
                                }
                            })
                            .show();
                }

                break;
            }
            case R.id.right_btn: {
                if (mCurrentOrder == null) {
                    ToastUtils.toast("还未选中图中的工单");
                    return;
                }
                // Compares against the labels orderToView set. The size screen is opened for the
                // first product only.
                if (mRightBtn.getText().equals("等待客户提供尺寸")) {
                    ConfirmVaneSizeActivity.start(this, mCurrentOrder.orderId, mCurrentOrder.products.get(0).id, true, true);
                } else if (mRightBtn.getText().equals("联系客户")) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("任何问题请联系匠云平台解决，不要反馈商家或者让客户反馈商家。\n"
                            + "请注意：呼出时长或者通话时长要求至少15秒以上");
                    if (mCurrentOrder.tmallOrder) {
                        spannableStringBuilder.append("\n请使用登录匠云师傅APP的手机号呼叫客户，使用其他号码拨出会导致通话失败。");
                    }

                    if (!CollectionUtils.isEmpty(mCurrentOrder.customerPayAdditionalFeeTypes)) {

                        // The span covers only the appended fee warning. For example, if the
                        // builder held 60 characters before the append, the red 17dp styling
                        // applies from index 60 to the new length.
                        int start = spannableStringBuilder.length();
                        spannableStringBuilder.append("\n本单为客户支付附加费工单，请在沟通时先提醒客户并征得客户同意后再预约上门时间；若客户不同意，请及时操作退单。");
                        int end = spannableStringBuilder.length();
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(17, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }

                    new AlertDialog.Builder(this)
                            .setTitle("重要提醒")
                            .setMessage(spannableStringBuilder)
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The contact event is posted before the call starts, and the
                                    // call still goes through the CALL_PHONE permission check.
                                    EventConsts.BaseEvent<String> event = new EventConsts.AutoAssignOrderFeedBackEvent();
                                    event.setData("CONTACT_CUSTOMER");
                                    EventManager.getInstance().post(event);
                                    OrderMapActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OrderMapActivity.this, mCurrentOrder);
                                } })
                            .show();
                } else {
                    // Service providers skip the call-log check and go straight to choosing a
                    // time.
                    if (ArtisanAccount.getInstance().isServiceProvider()) {
                        SelectTimeActivity.start(OrderMapActivity.this, mCurrentOrder, false);
                    } else {
                        // Moving on requires a detected call lasting at least 15 by
                        // contactDuration. For example, a call with duration 10 gets the
                        // short-call message, and no detected call gets the default message.
                        // Without call-log support the user goes straight to the tag screen.
                        if (callLogResultBO == null
                                || !callLogResultBO.alreadyCall
                                || (callLogResultBO.contactDuration < 15)
                        ) {
                            if (!CallLogUtils.isCallLogSupported(this)) {
                                ModifyOrderTagActivity.start(this, mCurrentOrder);
                                return;
                            }

                            String msg = "当前未检测到15分钟内与客户联系";
                            if (callLogResultBO != null && callLogResultBO.alreadyCall && callLogResultBO.contactDuration < 15) {
                                msg = "当前检测有拨打客户电话，但沟通时长小于15秒";
                            }
                            new AlertDialog.Builder(this)
                                    .setTitle("错误提示")
                                    .setMessage(String.format("%s，请重新联系客户或上传15分钟内联系客户且接通的通话截图，否则将按照虚假预约处理（虚假预约将产生扣罚）。", msg))
                                    .setNegativeButton("上传联系凭证", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ModifyOrderTagActivity.start(OrderMapActivity.this, mCurrentOrder);
                                        }
                                    })
                                    .setPositiveButton("重新联系", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            OrderMapActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OrderMapActivity.this, mCurrentOrder);
                                        }
                                    })
                                    .show();

                            return;
                        }

                        ModifyOrderTagActivity.start(OrderMapActivity.this, mCurrentOrder);
                    }

                }
                break;
            }
        }
    }

    /**
     * Runs only once CALL_PHONE is granted. It asks PddCustomerDialHelper for the number to dial,
     * and when an extension comes back it shows the extension before dialling.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(final Order order) {
        PddCustomerDialHelper.queryOutboundNumber(this, order, new PddCustomerDialHelper.QueryCallback() {
            @Override
            public void onReady(final String mobile, String extNumber) {
                if(!TextUtils.isEmpty(extNumber)) {
                    new AlertDialog.Builder(OrderMapActivity.this)
                            .setTitle("提示")
                            .setMessage("请在接通后根据提示输入分机号:" +  extNumber)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callPhoneAndMark(order, mobile);
                                }
                            })
                            .setNegativeButton("取消",null)
                            .show();
                }
                else callPhoneAndMark(order, mobile);
            }
        });
    }

    /**
     * ACTION_CALL dials without further confirmation, and the order is then marked so that
     * orderToView's fallback sees the call.
     */
    public final void callPhoneAndMark(Order order, String mobile) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile)));
        markContactCustomerCalled(order);
    }

    /**
     * The flag is stored per order under a fixed prefix plus the order id. An order with no id
     * always reads false and is never written.
     */
    public final boolean hasLocalContactCustomerCalled(Order order) {
        if (order == null || TextUtils.isEmpty(order.orderId)) {
            return false;
        }

        return SpUtil.findBoolean("order_map_contact_customer_called_" + order.orderId);
    }

    public final void markContactCustomerCalled(Order order) {
        if (order == null || TextUtils.isEmpty(order.orderId)) {
            return;
        }

        SpUtil.save("order_map_contact_customer_called_" + order.orderId, true);
    }

    /**
     * Supplies the fix to the map, then turns off the built-in location layer and draws the
     * position with the marker tools instead. The camera moves only when locToCenter is set, and
     * the flag is not cleared here, so every later fix also recentres.
     */
    @Override
    public void onSuccess(BDLocation location) {
        if (location == null || bMapView == null) {
            return;
        }

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locData);
        baiduMap.setMyLocationEnabled(false);
        //移动到当前位置
        final LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

        mOrderMapTools.addLocationMarker(ll);
        if (locToCenter) {
            updateMapScreenCenter(ll);
        }
    }

    @Override
    public void onLocationFailed(String errorMsg) {
        ToastUtils.toast(errorMsg);
    }

    /**
     * 显示或者隐藏BottomSheetBehavior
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

    /**
     * Called by the marker tools when a marker is tapped; loads that order into the sheet and
     * brings its marker into view.
     */
    @Override
    public void onOrderSelected(String orderId, Marker marker) {
        refreshOrder(orderId);
        updateMapScreenCenter(marker.getPosition());
    }

    /**
     * 根据LatLng移动到屏幕中间
     *
     * @param latLng
     */
    public void updateMapScreenCenter(final LatLng latLng) {
        //发起一个地图状态变更请求
        Point point = new Point();
        // Sets the map's anchor point to the horizontal middle and one third down the view: y =
        // (2*top + bottom)/3. For example, top 0 and bottom 900 give y = 300. The animation that
        // follows moves latLng to that point.
        point.x = (bMapView.getRight() + bMapView.getLeft()) / 2;
        point.y = (bMapView.getTop() * 2 + bMapView.getBottom()) / 3;
        MapStatus cameraPosition = new MapStatus.Builder().targetScreen(point).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(cameraPosition));

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * The dispatcher calls this once READ_CALL_LOG is granted.
     */
    @NeedsPermission(Manifest.permission.READ_CALL_LOG)
    public void getCallLog() {

    }

    /**
     * On denial the user is pointed to the system settings page to grant the call-log permission.
     */
    @OnPermissionDenied(Manifest.permission.READ_CALL_LOG)
    public void getCallLogDenied() {
        new AlertDialog.Builder(this)
                .setMessage("功能需要授权通话记录权限，请进入“权限管理”进行授权。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JumpPermissionUtils.GoToSetting(OrderMapActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results to the generated dispatcher is what makes the annotated callPhone,
        // getCallLog and denial methods run.
        OrderMapActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }
}
