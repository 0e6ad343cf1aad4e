/*
 * Runs the on-site check-in step for a work order: it gets a location fix, takes a watermarked
 * photo and collects serial-number pictures, then submits the sign-in and moves on to follow-up
 * screens. afterCreate gets the Order from the intent or fetches it by id, and then calls
 * initView. initView shows the start-up dialogs, wires the views, requests the serial-number
 * requirements and starts locating. Location results arrive through AndroidLocationManager, with
 * GoogleLocationManager plus Geocoder as a fallback. Each fix is stored in currentLocation and
 * mLocationStr and compared with the order address to set showDistanceFarDialog. On submit, the
 * code validates the inputs, checks distance and time in nextStep, uploads the photo, and then
 * uses either the Tmall sign endpoint or the normal sign endpoint, whose success is followed by
 * the signSuccessProcess dialog chain.
 */
package com.quavora.artisan.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.databinding.ActivityOrderSignBinding;
import com.quavora.artisan.entrty.LocationInfo;
import com.quavora.artisan.manager.AndroidLocationManager;
import com.quavora.artisan.manager.BaiDuLocationManager;
import com.quavora.artisan.manager.GoogleLocationManager;
import com.quavora.artisan.net.LocationService;
import com.quavora.artisan.net.OrderProcessService;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.AddDistrictInfoRequest;
import com.quavora.artisan.request.GetYingShiLockBodyInfoRequest;
import com.quavora.artisan.request.TmallSignLocationRequest;
import com.quavora.artisan.response.GetYingShiLockBodyInfoResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.SerialNumberNeedResponse;
import com.quavora.artisan.response.SignRequest;
import com.quavora.artisan.response.TmallSignLocationResponse;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ProductInfoVO;
import com.quavora.artisan.response.vo.SerialNumberNeedVO;
import com.quavora.artisan.response.vo.SerialNumberVO;
import com.quavora.artisan.ui.activity.order.ModifyOrderInfoActivity;
import com.quavora.artisan.ui.activity.order.process.BaseSelectListImplActivity;
import com.quavora.artisan.ui.activity.vane.ConfirmVaneSizeActivity;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.utils.GCJ02DistanceUtil;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.BaseSelectListActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.JumpPermissionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.AddSnView;
import com.quavora.common.view.CalendarUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RuntimePermissions
public class OrderSignActivity extends BaseActivity {

    /**
     * Intent extra keys. Start only puts KEY_ORDER; KEY_ORDER_ID is read in afterCreate only when
     * no Order object was passed.
     */
    private static final String KEY_ORDER = "KEY_ORDER";
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";

    /**
     * Order being signed. It stays null until afterCreate receives it or loads it, and every view
     * method below dereferences it, so initView must not run earlier.
     */
    public Order mOrder;
    public String mOrderId;
    /**
     * Only stopped in onDestroy when non-null.
     */
    public BaiDuLocationManager locationManager;
    public ActivityOrderSignBinding mBinding;
    /**
     * Set once a photo comes back from the camera, so that later onResume calls stop re-running
     * the location and time checks.
     */
    public boolean mNotRefresh;
    /**
     * Local path of the sign-in photo returned by Camera2Activity. Submit is blocked while it is
     * empty, and uploadPic sends it to FileUpload.
     */
    public String mPicturePath;
    /**
     * Latest position fix, always wrapped as a BDLocation whichever provider produced it. Submit
     * is refused while this is null, and both sign requests read their coordinates from it.
     */
    public BDLocation currentLocation;
    public TextView mLocationErrorMsg;
    public TextView mLocationErrorOpt;
    /**
     * Text passed to the camera as its location caption. showCamera refuses to open while it is
     * empty, and processLocationFailureData sets it to null, so no photo can be taken until a
     * later fix succeeds.
     */
    public String mLocationStr = "";
    /**
     * Becomes true only at the end of initView. This keeps onResume from touching views before an
     * asynchronously loaded order has been bound.
     */
    public boolean initEnd = false;
    /**
     * Polls the panel-SN field; created in dealResponse and cancelled in onDestroy.
     */
    public Timer timer;
    /**
     * The serial-number view whose title contains the panel-SN marker. It is cleared and refocused
     * when the lock body lookup fails.
     */
    public AddSnView yingshiPanelSNView;
    /**
     * 锁体号
     */
    public String lockBodyNo;
    /**
     * 锁体名称
     */
    public String lockBodyName;
    /**
     * Copied as-is into SignRequest.signCode by orderSign.
     */
    public String signCode;

    /**
     * Created by baiduLocation. It is stopped after each fix or failure and again in onDestroy.
     */
    public AndroidLocationManager androidLocationManager;

    /**
     * Launches the screen with the full Order serialized in the intent, so no fetch by id is
     * needed.
     */
    public static void Start(Context context, Order order) {
        Intent intent = new Intent(context, OrderSignActivity.class);
        intent.putExtra(KEY_ORDER, order);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Asks for fine location before the layout is set. showLocation is empty, so this only
        // prompts; checkAndLocation later re-reads the actual grant state.
        OrderSignActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_sign);
        // With no serialized order, the order is fetched by id, and initView runs only inside the
        // success callback.
        mOrder = (Order) getIntent().getSerializableExtra(KEY_ORDER);
        if (mOrder == null) {
            mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);
            RetrofitManager.getInstance().create(OrderService.class).getOrderItem(mOrderId).enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                @Override
                public void success(OrderDetailV2Response response) {
                    // The response can arrive after the user has left; touching views then would
                    // act on a dead window.
                    if (isFinishingOrDestory()) {
                        return;
                    }

                    mOrder = response.orderVO;
                    initView();
                }

                @Override
                public void error(APIError e) {
                    if (isFinishingOrDestory()) {
                        return;
                    }

                    ToastUtils.toast(e.message);
                    // The screen cannot work without an order, so a failed fetch closes it after
                    // showing the server message.
                    finish();
                }
            });
        } else {
            // mOrderId is kept in sync so the Tmall and lock-body requests, which read mOrderId,
            // work in both launch paths.
            mOrderId = mOrder.orderId;
            initView();
        }
    }

    public final void initView() {
        ConfirmInstallCautionDialog.showFullScreenDialog(this, mOrder.orderId, mOrder.note);
        showInitTmallDialog();
        showConfirmVaneDialog();
        // initDateView must precede checkAndLocation because it assigns mLocationErrorMsg and
        // mLocationErrorOpt, which checkAndLocation writes to.
        initDateView();
        initLocation();
        mBinding.signinExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageTools.preview(OrderSignActivity.this, "http://file.example/artisan/2018/12/15/562590.jpg");
            }
        });
        checkAndLocation();
        // Marks setup complete so onResume may now re-run checkAndLocation and checkTime.
        initEnd = true;
    }

    /**
     * Tmall orders only: shows a non-cancelable notice that the artisan must be physically at the
     * install address, or verification fails and the fee is not settled.
     */
    public final void showInitTmallDialog() {
        if (isFinishingOrDestory()) {
            return;
        }

        if (mOrder == null || !mOrder.tmallOrder) {
            return;
        }

        // The message is assembled piecewise so that the arrival requirement is bold and the
        // failure consequence is red.
        SpannableStringBuilder s = new SpannableStringBuilder("请务必");
        StyleUtils.textBold(s, "本人到达安装地址");
        s.append("再签到，否则将");
        StyleUtils.textColor(s, "认证失败，无法结算", 0xffff0000);
        s.append("本单费用；（如认证失败可多次尝试，如还是不行请联系示例师傅公众号并录制认证失败视频）");

        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(s)
                .setCancelable(false).setNegativeButton("知道了", null).create();
        // Checked again right before show, since building the dialog happens after the first
        // check.
        if (isFinishingOrDestory()) {
            return;
        }

        // show can still throw BadTokenException if the window token became invalid in between;
        // the dialog is then silently skipped.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // 窗口已失效时不显示
        }
    }

    /**
     * Reads products.get(0) before any other check, so the order must carry at least one product.
     * Measurement orders return without a prompt.
     */
    public final void showConfirmVaneDialog() {
        Product product = mOrder.products.get(0);
        if (mOrder.isWindowOrDoorMeasurement()) {
            return;
        }

        // Warns when the order needs door info confirmed and the first product has not confirmed
        // it. The positive button opens ConfirmVaneSizeActivity for that product; the negative
        // button just closes the dialog.
        if (mOrder.needConfirmDoorInfo && !product.confirmDoorInfo) {
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("本单可能需使用导向片通用配件，您还未确认尺寸，如因未携带对应尺寸配件造成的空跑没有空跑费！")
                    .setNegativeButton("去签到拍照", null)
                    .setPositiveButton("去确认尺寸", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String productId = product.productId;
                            ConfirmVaneSizeActivity.start(OrderSignActivity.this, mOrder.orderId, productId);
                        }
                    }).show();
            return;
        }
    }

    /**
     * Returns 0 when the current time is acceptable, -1 when it is early or outside the customer's
     * expected slot, and 1 when it is past the appointment end. When userExpectTime is set, only 0
     * or -1 can come back. Example: a window of 10:00–12:00 at 09:30 gives -1, at 12:30 gives 1,
     * and at 11:00 gives 0.
     */
    public final int timeCorrect() {
        if (!TextUtils.isEmpty(mOrder.userExpectTime)) {
            boolean inUserExpectTime = mOrder.checkInUserExpectTime();
            return inUserExpectTime ? 0 : -1;
        }

        // Same clock source as checkTime, so the red highlighting there and this result agree on
        // what "now" is.
        long timeMillis = CalendarUtils.getFixedSkewedTimeMillis();
        if (timeMillis < mOrder.appointmentTimeBegin) {
            return -1;
        } else if (mOrder.appointmentTimeEnd < CalendarUtils.getFixedSkewedTimeMillis()) {
            return 1;
        }
        return 0;
    }

    /**
     * Fills the location banner with the first problem found: missing permission, then GPS off,
     * then Wi-Fi off. Each case gets a matching action button, and the banner is hidden only when
     * all three pass.
     */
    public final void checkAndLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mLocationErrorMsg.setText("没有定位权限，无法定位");
            // A true result means the system will still show the permission prompt, so the button
            // re-requests; otherwise the button sends the user to app settings.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                mLocationErrorOpt.setText("去授权");
                mLocationErrorOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 1000 is handled in onRequestPermissionsResult, which
                        // re-runs this check when the grant succeeds.
                        ActivityCompat.requestPermissions(OrderSignActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
                    }
                });
            } else {
                mLocationErrorOpt.setText("去设置");
                mLocationErrorOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpPermissionUtils.GoToSetting(OrderSignActivity.this);
                    }
                });
            }
        } else {
            // GPS is checked before Wi-Fi, so a user with both off sees the GPS message first.
            if (!SystemUtils.isGPSOpen(this)) {
                mLocationErrorMsg.setText("检测到未开启高精度GPS定位服务, 请前往设置打开定位服务并选择定位模式为高精度模式");
                mLocationErrorOpt.setText("去设置");
                mLocationErrorOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
            } else if (!SystemUtils.isWifiOpen(this)) {
                mLocationErrorMsg.setText("检测到未开启WIFI, 打开WIFI将会帮助定位更准确");
                mLocationErrorOpt.setText("去开启");
                mLocationErrorOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemUtils.openWifi(OrderSignActivity.this);
                        // Re-evaluates right after toggling Wi-Fi so the banner updates or hides
                        // without waiting for onResume.
                        checkAndLocation();
                    }
                });
            } else {
                // All checks passed, so the whole permission and settings banner is removed.
                mBinding.signPermissionContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows today's date and the required visit window. The window text turns red when the current
     * time is outside appointmentTimeBegin..appointmentTimeEnd.
     */
    public final void checkTime() {
        long currentTime = CalendarUtils.getFixedSkewedTimeMillis();
        SpannableStringBuilder sb = new SpannableStringBuilder(DataUtils.formatMD(currentTime));
        sb.append("\n");
        String text;
        if (!TextUtils.isEmpty(mOrder.userExpectTime)) {
            text = "须上门时间段: " + mOrder.userExpectTime;
        } else {
            text = "须上门时间段: " + DataUtils.formatCN(mOrder.appointmentTimeBegin, mOrder.appointmentTimeEnd);
        }
        // The colour test always uses the appointment bounds, even when the displayed text is
        // userExpectTime.
        if (mOrder.appointmentTimeBegin <= currentTime && currentTime <= mOrder.appointmentTimeEnd) {
            sb.append(text);
        } else {
            StyleUtils.textColor(sb, text, 0xffff0000);
        }
        mBinding.orderSignCurrentTime.setText(sb);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks settings and time when returning from settings screens, but not after the
        // camera returns (mNotRefresh), and not before initView has finished.
        if (!mNotRefresh && initEnd) {
            checkAndLocation();
            checkTime();
        }
    }

    /**
     * The layout is instead inflated through DataBindingUtil.setContentView in afterCreate.
     */
    @Override
    public int getLayoutId() {
        return -1;
    }


    /**
     * Binds every interactive view, installs the submit validation, requests the serial-number
     * requirements, and hides the serial and product areas for certain Tmall orders.
     */
    public final void initDateView() {
        mLocationErrorMsg = mBinding.locationErrorMsg;
        mLocationErrorOpt = mBinding.locationErrorOpt;
        // Container for the serial-number views built by dealResponse; read again by submit
        // validation and by both sign requests.
        mSnContainer = mBinding.snContainer;

        // The open-box picture slot is shown only when the order requires it, and submit enforces
        // that picture under the same flag.
        if (mOrder.needUploadBoxPic) {
            mBinding.openLockBoxContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.openLockBoxContainer.setVisibility(View.GONE);
        }

        mBinding.orderSignPrompt.setText(mOrder.orderStatusOperationPrompt);
        mBinding.orderSignPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher so showCamera runs only after the camera permission
                // is granted.
                OrderSignActivityPermissionsDispatcher.showCameraWithPermissionCheck(OrderSignActivity.this);
            }
        });

        mBinding.lockBodyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a picker over lockBodyInfo with the current description preselected;
                // onActivityResult handles the chosen item under request code 6002.
                BaseSelectListImplActivity.start(OrderSignActivity.this,
                        "请选择锁体类型", lockBodyInfo, mBinding.lockBodyType.getDesc());
            }
        });

        mBinding.refreshLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLocation();
            }
        });

        mBinding.modifyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyOrderInfoActivity.start(OrderSignActivity.this, mOrder);
            }
        });

        // Submit checks, in order: location, photo, open-box picture, and required serials in the
        // first container. Tmall orders then go straight to nextStep; other orders also check the
        // lock body type, the second serial container and reissued parts.
        mBinding.orderSignSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLocation == null) {
                    ToastUtils.toast("请定位您的位置");
                    return;
                }

                if (StringUtils.isEmpty(mPicturePath)) {
                    ToastUtils.toast("请先拍照");
                    return;
                }

                if (mOrder.needUploadBoxPic && TextUtils.isEmpty(mBinding.openLockBoxPic.getUrl())) {
                    ToastUtils.toast("请上传开箱图");
                    return;
                }

                // 序列号系列
                if (mSnContainer.getVisibility() == View.VISIBLE && mSnContainer.getChildCount() > 0) {
                    // Each AddSnView carries its SerialNumberNeedVO as its tag, set in
                    // fillSerialNumber. A required entry without an uploaded picture url stops
                    // submission with a toast naming that entry.
                    for (int i = 0; i < mSnContainer.getChildCount(); i++) {
                        View view = mSnContainer.getChildAt(i);
                        if (view instanceof AddSnView) {
                            AddSnView snView = (AddSnView) view;
                            if (((SerialNumberNeedVO) view.getTag()).serialNumberRequired
                                    && TextUtils.isEmpty(snView.getUrl())) {
                                ToastUtils.toast("请上传" + snView.getTitle());
                                return;
                            }
                        }
                    }
                }

                // Tmall orders skip the lock body, the second serial container and the
                // reissued-parts notice.
                if (mOrder.tmallOrder) {
                    nextStep();
                } else {
                    // A visible lock body selector still counts as unselected while its
                    // description is empty or still equals the prompt text.
                    if (mBinding.lockBodyType.getVisibility() == View.VISIBLE
                            && (TextUtils.isEmpty(mBinding.lockBodyType.getDesc())
                            || TextUtils.equals(mBinding.lockBodyType.getDesc(), "请选择锁体类型"))) {
                        ToastUtils.toast("请选择锁体类型");
                        return;
                    }

                    // 序列号系列
                    if (mBinding.snContainer2.getVisibility() == View.VISIBLE && mBinding.snContainer2.getChildCount() > 0) {
                        // Same required-picture rule applied to the panel-dependent serial views
                        // that getYingShiLockBodyInfo adds to snContainer2.
                        for (int i = 0; i < mBinding.snContainer2.getChildCount(); i++) {
                            View view = mBinding.snContainer2.getChildAt(i);
                            if (view instanceof AddSnView) {
                                AddSnView snView = (AddSnView) view;
                                if (((SerialNumberNeedVO) view.getTag()).serialNumberRequired
                                        && TextUtils.isEmpty(snView.getUrl())) {
                                    ToastUtils.toast("请上传" + snView.getTitle());
                                    return;
                                }
                            }
                        }
                    }

                    // Lists the reissued parts that must be sent back. nextStep runs only after
                    // the user acknowledges the dialog.
                    if (!CollectionUtils.isEmpty(mOrder.reissuePartsInfos)) {
                        String partsName = "";
                        for (OrderLogisticsTrajectoryVO trajectoryVO : mOrder.reissuePartsInfos) {
                            partsName += trajectoryVO.partsName + ",";
                        }
                        // Drops the trailing comma left by the loop; for example, parts A and B
                        // give "A,B," and then "A,B".
                        if (partsName.length() > 1) {
                            partsName = partsName.substring(0, partsName.length() - 1);
                        }
                        new AlertDialog.Builder(OrderSignActivity.this).setTitle("提示")
                                .setMessage("工单中有补发备件：【" + partsName + "】,该备件需寄回，已生成默认待寄回清单，请及时将备件带走寄回")
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        nextStep();
                                    }
                                }).show();
                    } else {
                        nextStep();
                    }
                }
            }
        });

        // Loads which serial numbers this order needs; dealResponse builds one AddSnView per
        // requirement.
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).getQrItemNew(mOrder.orderId)
                .enqueue(new ServiceCallBack<SerialNumberNeedResponse>() {
                    @Override
                    public void success(SerialNumberNeedResponse serialNumberNeedResponse) {
                        hideLoading();
                        dealResponse(serialNumberNeedResponse);
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toastMiddle(e.message);
                    }
                });

        // 非greenMi的天猫订单隐藏序列号和产品区域
        if (mOrder.tmallOrder && !mOrder.greenMiTmallOrder()) {
            // Tmall orders that are not greenMi hide both serial containers and the product area.
            // Because this runs right after the request is sent, the hiding happens before
            // dealResponse fills the containers.
            mBinding.snContainer.setVisibility(View.GONE);
            mBinding.snContainer2.setVisibility(View.GONE);
            mBinding.productContainer.setVisibility(View.GONE);
        }
    }

    /**
     * If the distance is too far or the time is wrong, service-provider accounts upload anyway,
     * while other accounts must confirm a warning dialog first. If both checks pass, upload starts
     * at once.
     */
    public final void nextStep() {
        if (showDistanceFarDialog || timeCorrect() != 0) {
            if (ArtisanAccount.getInstance().isServiceProvider()) {
                uploadPic();
            } else {
                // 显示签到不符合要求的提醒
                showDialog();
            }
        } else {
            uploadPic();
        }
    }

    /**
     * Builds a non-cancelable warning that lists each failed condition. "Sign now" proceeds to
     * uploadPic; cancel leaves the form as it is.
     */
    public final void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("提醒").setCancelable(false);
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                uploadPic();
            }
        };
        builder.setNegativeButton("取消", null).setPositiveButton("现在签到", clickListener);
        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append("当前上门签到不符合要求：\n");
        // The distance case also adds a neutral button that opens address editing, so the order
        // address can be corrected instead of signing far away.
        if (showDistanceFarDialog) {
            StyleUtils.textColor(ss, "● 签到距离超过1000米\n", getResources().getColor(R.color.base_blue));
            builder.setNeutralButton("修改工单地址", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ModifyOrderInfoActivity.start(OrderSignActivity.this, mOrder);
                }
            });
        }
        // timeCorrect is evaluated again here, so the listed reason reflects the clock at the
        // moment the dialog is shown.
        if (timeCorrect() != 0) {
            if (!TextUtils.isEmpty(mOrder.userExpectTime)) {
                StyleUtils.textColor(ss, "● 未在预约上门时间段(" + mOrder.userExpectTime + ")\n",
                        getResources().getColor(R.color.base_blue));
                // For a customer-chosen slot, an extra red line warns that forced sign-in is
                // penalised and asks the artisan to have the customer change the time in the
                // Tmall/Taobao app.
                StyleUtils.textColor(ss, "当前签到不符合要求，未在客户预约时间内签到，请联系客户在天猫淘宝APP内确认修改时间，若强行签到则产生扣罚！\n",
                        0xffff0000);
            } else {
                StyleUtils.textColor(ss, "● 未在预约上门时间段(" + mOrder.getOrderTime()
                        + ")\n", getResources().getColor(R.color.base_blue));
            }
        }
        ss.append("请您按要求上门签到");
        // Tmall orders that are too far get an extra red penalty line.
        if (mOrder.tmallOrder && showDistanceFarDialog) {
            StyleUtils.textColor(ss, ",超距离签到判定未及时上门进行处罚\n", 0xffff0000);
        }
        builder.setMessage(ss);
        AlertDialog dialog = builder.show();
        // getButton only returns the button after show, which is why the colour is applied after
        // builder.show().
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(getResources().getColor(R.color.base_blue));
    }

    /**
     * Uploads the photo first because both sign requests need its remote url. On success the flow
     * branches to the Tmall or normal sign; on failure the user can press submit again.
     */
    public final void uploadPic() {
        showLoading(null);
        FileUpload.addTask(mPicturePath, mOrder.isYunMiOrder(), new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(final String url) {
                hideLoading();
                if (mOrder.tmallOrder) {
                    // When tmallNotSelfArtisan is set, the user must confirm a face-recognition
                    // notice before the Tmall sign request is sent.
                    if (mOrder.tmallNotSelfArtisan) {
                        new AlertDialog.Builder(OrderSignActivity.this).setTitle("提示")
                                .setMessage("若人脸识别提示非本人签到，请勿强制签到，请寻找光线良好的地点重新签到直至不提示“非本人签到”。")
                                .setCancelable(false).setPositiveButton("继续签到", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tmallSignLocation(url);
                            }
                        }).show();
                    } else {
                        tmallSignLocation(url);
                    }
                } else {
                    orderSign(url);
                }
            }

            @Override
            public void onFailed() {
                hideLoading();
                ToastUtils.toast("上传图片失败，请重试");
            }
        });
    }

    /**
     * Sends the Tmall sign with the current coordinates, the photo url and the serials from the
     * first container only, then hands over to the web sign page.
     */
    public final void tmallSignLocation(String url) {
        // new BigDecimal(double) keeps the exact binary value of the coordinate rather than a
        // rounded decimal.
        BigDecimal lat = new BigDecimal(currentLocation.getLatitude());
        BigDecimal lng = new BigDecimal(currentLocation.getLongitude());

        TmallSignLocationRequest request = new TmallSignLocationRequest();
        request.orderId = mOrderId;
        request.lat = lat;
        request.lng = lng;
        request.signPicUrl = url;
        request.serialNumbers = new ArrayList<>();
        if (mSnContainer.getVisibility() == View.VISIBLE && mSnContainer.getChildCount() > 0) {
            for (int i = 0; i < mSnContainer.getChildCount(); i++) {
                View view = mSnContainer.getChildAt(i);
                if (view instanceof AddSnView) {
                    AddSnView snView = (AddSnView) view;
                    SerialNumberNeedVO needVO = (SerialNumberNeedVO) view.getTag();
                    // Only entries that have a picture url are sent. The typed content goes along
                    // as-is, even if it is empty.
                    if (!TextUtils.isEmpty(snView.getUrl())) {
                        SerialNumberVO vo = new SerialNumberVO();
                        vo.serialNumber = snView.getContent();
                        vo.serialNumberPictureUrl = snView.getUrl();
                        vo.serialNumberCode = needVO.serialNumberCode;
                        request.serialNumbers.add(vo);
                    }
                }
            }
        }

        showLoading("");
        RetrofitManager.getInstance().create(OrderService.class).tmallSignLocation(request)
                .enqueue(new ServiceCallBack<TmallSignLocationResponse>() {
                    @Override
                    public void success(TmallSignLocationResponse tmallSignLocationResponse) {
                        hideLoading();
                        // Server acceptance is followed by the browser-based step, which replaces
                        // this screen.
                        jumpTmallSign();
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast(e.message);
                    }
                });
    }

    /**
     * Opens the Tmall sign page for mOrderId in WebActivity and finishes this activity, so going
     * back does not return to the form.
     */
    public final void jumpTmallSign() {
        String url = NetworkConsts.URL_WWW_BASE + "/getUrl.html?orderId=" + mOrderId;
        WebActivity.Start(this, url, "天猫签到", "浏览器签到");
        finish();
    }

    /**
     * Normal sign request: coordinates, photo url, the chosen lock body, the optional open-box
     * picture, and serials from both containers.
     */
    public final void orderSign(String url) {
        showLoading("");
        SignRequest request = new SignRequest();
        request.orderId = mOrder.orderId;
        request.signPicUrl = url;
        request.latitude = new BigDecimal(currentLocation.getLatitude());
        request.longtitude = new BigDecimal(currentLocation.getLongitude());
        request.lockBodyNo = lockBodyNo;
        request.lockBodyName = lockBodyName;
        request.signCode = signCode;
        if (!TextUtils.isEmpty(mBinding.openLockBoxPic.getUrl())) {
            request.openBoxPictureUrl = mBinding.openLockBoxPic.getUrl();
        }
        request.serialNumbers = new ArrayList<>();
        // Unlike the Tmall path, this collects from the first container even when it is hidden;
        // only entries with a picture url are added.
        if (mSnContainer.getChildCount() > 0) {
            for (int i = 0; i < mSnContainer.getChildCount(); i++) {
                View view = mSnContainer.getChildAt(i);
                if (view instanceof AddSnView) {
                    AddSnView snView = (AddSnView) view;
                    SerialNumberNeedVO needVO = (SerialNumberNeedVO) view.getTag();
                    if (!TextUtils.isEmpty(snView.getUrl())) {
                        SerialNumberVO vo = new SerialNumberVO();
                        vo.serialNumber = snView.getContent();
                        vo.serialNumberPictureUrl = snView.getUrl();
                        vo.serialNumberCode = needVO.serialNumberCode;
                        request.serialNumbers.add(vo);
                    }
                }
            }
        }
        // Second container entries, present only after a successful panel-SN lookup, are appended
        // after the first container's entries.
        if (mBinding.snContainer2.getChildCount() > 0) {
            for (int i = 0; i < mBinding.snContainer2.getChildCount(); i++) {
                View view = mBinding.snContainer2.getChildAt(i);
                if (view instanceof AddSnView) {
                    AddSnView snView = (AddSnView) view;
                    SerialNumberNeedVO needVO = (SerialNumberNeedVO) view.getTag();
                    if (!TextUtils.isEmpty(snView.getUrl())) {
                        SerialNumberVO vo = new SerialNumberVO();
                        vo.serialNumber = snView.getContent();
                        vo.serialNumberPictureUrl = snView.getUrl();
                        vo.serialNumberCode = needVO.serialNumberCode;
                        request.serialNumbers.add(vo);
                    }
                }
            }
        }
        RetrofitManager.getInstance().create(OrderService.class).sign(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse baseResponse) {
                        // Posts the refresh event so order lists reload, then continues with the
                        // post-sign dialogs.
                        EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
                        hideLoading();
                        signSuccessProcess(mOrder.praiseAwardOrder, mOrder.sparePartsSendBack, mOrder.needUploadTmallEnv);
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast(e.message);
                    }
                });
    }

    /**
     * Shows at most one step per call, and each dialog's confirm calls back in with the handled
     * flags cleared. The resulting order is: praise award, then spare parts return, then the
     * additional-fee reminder, then the Tmall environment page or the completion screen. Example:
     * with praise and sendBack both true, the first call shows praise; its confirm calls (false,
     * true, env) and shows sendBack; that confirm calls (false, false, env).
     */
    public void signSuccessProcess(boolean praiseAward, boolean sparePartsSendBack, boolean needUploadTmallEnv) {
        if (praiseAward) { // 好评返现
            showPraiseAwardDialog();
        } else if (sparePartsSendBack) {    // 旧件寄回
            showSparePartsSendBackDialog();
        } else if (!CollectionUtils.isEmpty(mOrder.customerPayAdditionalFeeTypes) && !mAdditionFeeReminderShown) {
            mAdditionFeeReminderShown = true;
            showCustomerPayAdditionFeeSignDialog(needUploadTmallEnv);
        } else if (needUploadTmallEnv) {    // 天猫环境确认
            String url = NetworkConsts.URL_WWW_BASE + "/qrcode.html?orderId=" + mOrder.orderId;
            WebActivity.Start(this, url, "天猫环境确认");
            finish();
        } else {
            // Fee orders go to the additional-fee application in completion mode, other orders to
            // the plain completion screen; this activity finishes in both cases.
            if (!CollectionUtils.isEmpty(mOrder.customerPayAdditionalFeeTypes)) {
                OrderAdditionFeeApplyActivity.startForComplete(this, mOrder);
            } else {
                CompleteOrderActivity.start(this, mOrder);
            }
            finish();
        }
    }

    /**
     * Guards the fee reminder against being shown again during the same signSuccessProcess chain.
     */
    public boolean mAdditionFeeReminderShown = false;

    /**
     * The parameter carries needUploadTmallEnv through to the next signSuccessProcess call.
     */
    public final void showCustomerPayAdditionFeeSignDialog(final boolean needUploadPic) {
        new AlertDialog.Builder(this).setTitle("施工提醒").setCancelable(false)
                .setMessage(
                        "本单为客户支付附加费工单，请先根据现场情况判断是否需要收取附加费，并与客户沟通确认同意后再施工。"
                                + "若客户不同意，请勿施工，在工单详情附加费申请页面申请空跑费，让客户支付即可。")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signSuccessProcess(false, false, needUploadPic);
                    }
                }).show();
    }

    /**
     * Non-cancelable, with an empty onCancel, so the chain continues only through confirm, which
     * passes the order's remaining flags.
     */
    public final void showPraiseAwardDialog() {
        DialogUtil dialog = new DialogUtil(this);
        dialog.setCancelable(false);
        dialog.confirmPraiseAwardDialog("温馨提示",
                String.format("本单上传购买渠道好评截图可得%s元奖励，请在完工时进行上传", mOrder.getAwardAmount()),
                5, new DialogUtil.OnConfirmOrCancelListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        signSuccessProcess(false, mOrder.sparePartsSendBack, mOrder.needUploadTmallEnv);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
    }

    /**
     * Same pattern as the praise dialog; confirm clears the send-back flag and keeps the Tmall
     * environment flag.
     */
    public final void showSparePartsSendBackDialog() {
        DialogUtil dialog = new DialogUtil(this);
        dialog.setCancelable(false);
        dialog.confirmPraiseAwardDialog("寄回提示", "当前工单为旧件寄回工单，完工后请将替换下的旧件或退货件按要求及时寄回，具体要求在【旧件寄回管理】中查看！",
                3, new DialogUtil.OnConfirmOrCancelListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        signSuccessProcess(false, false, mOrder.needUploadTmallEnv);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
    }

    /**
     * Starts locating through baiduLocation. Only exceptions thrown synchronously while starting
     * fall back to Google here; asynchronous failures fall back inside the listeners.
     */
    public final void initLocation() {
        try {
            baiduLocation();
        } catch (Exception e) {
            googleLocation();
        }
    }

    /**
     * True when the last successful fix was at least 3000 m from the order address. nextStep and
     * showDialog read it, and each success handler resets it first.
     */
    public boolean showDistanceFarDialog;

    /**
     * Success handler for the Google path, measuring with the map SDK's DistanceUtil. At 3000 m or
     * more it shows kilometres in red and reveals address editing; below that it shows metres.
     * Example: 4250 m gives "4.3公里" in red, while 850.5 m gives "850.50米".
     */
    public final void processLocationSuccessData() {
        showDistanceFarDialog = false;
        // Without stored order coordinates, nothing is displayed, the flag stays false and
        // mLocationStr is left unchanged.
        if (mOrder != null && mOrder.address != null && mOrder.address.latitude != null && mOrder.address.longitude != null) {
            double distance = DistanceUtil.getDistance(new LatLng(mOrder.address.latitude.doubleValue(),
                    mOrder.address.longitude.doubleValue()), new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            showDistanceFarDialog = distance >= 3000;
            mBinding.modifyAddress.setVisibility(View.GONE);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (distance >= 3000) {
                StyleUtils.textColor(sb, String.format(Locale.CHINA, "(距目的地：%.1f公里)", distance / 1000), 0xffff0000);
                mBinding.modifyAddress.setVisibility(View.VISIBLE);
            } else {
                sb.append(String.format(Locale.CHINA, "(距目的地：%.2f米)", distance));
            }
            mBinding.orderSignCurrentLocation.setText(currentLocation.getAddrStr());
            mBinding.orderSignCurrentLocation.append(sb);
            // String concatenation drops the red span, so the camera caption receives plain text.
            mLocationStr = currentLocation.getAddrStr() + sb;
        }
    }

    /**
     * Failure handler. For the CityId failure message, the text after the full-width "！" is sent
     * as districtId together with the order's district, and the user is asked to refresh the
     * location afterwards. For example, an error ending in "！abc" sends "abc".
     */
    public final void processLocationFailureData(String error) {
        if (!TextUtils.isEmpty(error) && error.contains("从服务端获取CityId失败！")) {
            showLoading("");
            AddDistrictInfoRequest request = new AddDistrictInfoRequest();
            request.customerDistrictId = mOrder.address.districtId;
            request.districtId = error.substring(error.indexOf("！") + 1);
            // onResponse runs for any HTTP reply, and onFailure only when no reply arrived; the
            // latter asks for a screenshot for customer service.
            RetrofitManager.getInstance().create(LocationService.class).addDistrictInfo(request).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideLoading();
                    ToastUtils.toast("重新刷新定位即可！");
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideLoading();
                    ToastUtils.toast(error + "请截图联系示例客服处理！");
                }
            });
            // The CityId case skips the generic dialog and keeps the previous mLocationStr.
            return;
        }
        // Generic failure: offers app settings, shows the error in place of the address and clears
        // mLocationStr, which blocks the camera until a later fix.
        new AlertDialog.Builder(this).setTitle("定位失败").setMessage("请到设置页面确认定位权限是否已开启").setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JumpPermissionUtils.GoToSetting(OrderSignActivity.this);
                    }
                }).show();
        mBinding.orderSignCurrentLocation.setText(error);
        mLocationStr = null;
    }

    /**
     * 通过AndroidLocationManager定位，失败时改用Google定位
     */
    public final void baiduLocation() {
        // Despite the method name, this path uses AndroidLocationManager; Google is the fallback
        // on a null fix or a failure.
        androidLocationManager = AndroidLocationManager.getInstance(this);
        showLoading("定位中");
        androidLocationManager.startLocation(new AndroidLocationManager.CustomLocationListener() {
            @Override
            public void onSuccess(LocationInfo location) {
                hideLoading();
                // A null fix is treated as a failure and then retried through Google.
                if (location == null) {
                    processLocationFailureData("定位失败：未获取到定位信息");
                    googleLocation();
                    return;
                }
                currentLocationInfo = location;
                // Wrapped as a BDLocation so submit and both sign requests can read one type,
                // whichever provider produced the fix.
                currentLocation = createCompatibleBDLocation(currentLocationInfo);

                // With no address text, the caption falls back to the location type description,
                // although the GCJ02 handler may overwrite it when the order has coordinates.
                if (TextUtils.isEmpty(location.getAddrStr())) {
                    mLocationStr = location.getLocTypeDescription();
                    ToastUtils.toast(location.toString());
                }
                // Distance is computed with the GCJ02 helper on the raw fix, not with DistanceUtil
                // as on the Google path.
                processLocationSuccessDataWithGCJ02();
                // Location is stopped after a fix, on failure and at destroy.
                androidLocationManager.stopLocation();
            }

            @Override
            public void onLocationFailed(String error) {
                hideLoading();
                // Stops updates before the fallback so the two providers do not both deliver
                // fixes.
                androidLocationManager.stopLocation();
                processLocationFailureData(error);
                googleLocation();
            }
        });
    }

    /**
     * Copies only the latitude, longitude and address text; the other BDLocation fields keep their
     * defaults.
     */
    public final BDLocation createCompatibleBDLocation(LocationInfo location) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setAddrStr(location.getAddrStr());
        return bdLocation;
    }

    /**
     * Raw fix from AndroidLocationManager, read by processLocationSuccessDataWithGCJ02.
     */
    public LocationInfo currentLocationInfo;

    /**
     * Same display and threshold rules as processLocationSuccessData, but measured with
     * GCJ02DistanceUtil against the raw LocationInfo coordinates.
     */
    public final void processLocationSuccessDataWithGCJ02() {
        showDistanceFarDialog = false;
        if (mOrder != null && mOrder.address != null && mOrder.address.latitude != null && mOrder.address.longitude != null) {

            double distance = GCJ02DistanceUtil.getDistance(mOrder.address.latitude.doubleValue(),
                    mOrder.address.longitude.doubleValue(),
                    currentLocationInfo.getLatitude(),
                    currentLocationInfo.getLongitude());
            showDistanceFarDialog = distance >= 3000;
            mBinding.modifyAddress.setVisibility(View.GONE);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (distance >= 3000) {
                StyleUtils.textColor(sb, String.format(Locale.CHINA, "(距目的地：%.1f公里)", distance / 1000), 0xffff0000);
                mBinding.modifyAddress.setVisibility(View.VISIBLE);
            } else {
                sb.append(String.format(Locale.CHINA, "(距目的地：%.2f米)", distance));
            }
            mBinding.orderSignCurrentLocation.setText(currentLocationInfo.getAddrStr());
            mBinding.orderSignCurrentLocation.append(sb);
            mLocationStr = currentLocationInfo.getAddrStr() + sb;
        }
    }


    /**
     * Google定位
     */
    public final void googleLocation() {
        // Fallback provider. A fix goes on to reverse geocoding; a null fix or an error goes to
        // processLocationFailureData with the loading indicator hidden.
        GoogleLocationManager.startLocation(this, new GoogleLocationManager.LocationListener() {

            @Override
            public void onSuccess(Location location) {
                if (location == null) {
                    hideLoading();
                    processLocationFailureData("定位失败：未获取到定位信息");
                    return;
                }

                // The loading indicator stays up until geocoding finishes on the worker thread.
                resolveGoogleLocationAddress(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onLocationFailed(String error) {
                hideLoading();
                processLocationFailureData(error);
            }
        });
    }

    /**
     * Runs the Geocoder on a new thread, because getFromLocation blocks, and then applies the
     * result on the UI thread.
     */
    public final void resolveGoogleLocationAddress(final double latitude, final double longitude) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String addressName = "";
                try {
                    Geocoder geocoder = new Geocoder(OrderSignActivity.this, Locale.getDefault());
                    List<android.location.Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                    if (fromLocation != null && !fromLocation.isEmpty()) {
                        // Only the first address line of the first match is used.
                        addressName = fromLocation.get(0).getAddressLine(0);
                    }
                } catch (IOException exception) {
                    // 忽略
                }

                if (TextUtils.isEmpty(addressName)) {
                    // With no geocoded address, or an IOException, the caption becomes the
                    // coordinates to six decimals; for example, 30.5 and 114.25 give
                    // "经纬度：30.500000,114.250000".
                    addressName = String.format(Locale.CHINA, "经纬度：%.6f,%.6f", latitude, longitude);
                }

                final String address = addressName;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may finish while geocoding runs; the result is then
                        // dropped.
                        if (isFinishing()) {
                            return;
                        }

                        hideLoading();
                        // 复用百度的定位处理的统一性
                        currentLocation = new BDLocation();
                        currentLocation.setLatitude(latitude);
                        currentLocation.setLongitude(longitude);
                        currentLocation.setAddrStr(address);
                        // The Google fix goes through the DistanceUtil-based handler rather than
                        // the GCJ02 one.
                        processLocationSuccessData();
                    }
                });
            }
        }).start();
    }

    /**
     * Reached only through the dispatcher after the camera permission is granted. It opens
     * Camera2Activity with the account name and the location caption, and refuses while no caption
     * exists.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void showCamera() {
        if (TextUtils.isEmpty(mLocationStr)) {
            ToastUtils.toast("正在定位中，请稍等片刻或点击刷新定位按钮");
            return;
        }

        Intent intent = new Intent(this, Camera2Activity.class);
        intent.putExtra(Camera2Activity.KEY_USER_STR, ArtisanAccount.getInstance().getAccount().name);
        intent.putExtra(Camera2Activity.KEY_LOCATION_STR, mLocationStr);
        // Request code 100 is read in onActivityResult for the photo path.
        startActivityForResult(intent, 100);
    }

    /**
     * Empty target; afterCreate calls it through the dispatcher only so that the location
     * permission prompt is shown.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void showLocation() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the generated dispatcher for the annotated requests; code 1000 is the manual
        // request from the banner's authorize button.
        OrderSignActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAndLocation();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 100 && data != null) {
            String picturePath = data.getStringExtra(Camera2Activity.KEY_PICTURE_PATH);
            if (picturePath != null) {
                // Marks that a photo exists, so returning from the camera does not redo the
                // onResume checks.
                mNotRefresh = true;
                mPicturePath = picturePath;
                Glide.with(this).load(mPicturePath).into(mBinding.orderSignPicture);
            }
        }

        if (requestCode == 6002 && data != null) {
            BaseSelectListActivity.getResult(data);
            // The selected lock body item is stored both as the visible description and as the
            // number and name sent by orderSign.
            ResourceVO resultItem = (ResourceVO) data.getSerializableExtra("result");
            if (resultItem != null) {
                mBinding.lockBodyType.setDesc(resultItem.label);
                lockBodyNo = resultItem.value;
                lockBodyName = resultItem.label;
            }
        }
    }

    /**
     * Last panel SN sent for lookup. The polling timer compares against it, and the lookup error
     * handler resets it so the same value can be retried.
     */
    public String panelSN;

    /**
     * Looks up the lock bodies and extra serial requirements for a panel SN. Success fills the
     * lock body choices and snContainer2 and re-enables submit; an error clears the panel field
     * and focus returns to it.
     */
    public final void getYingShiLockBodyInfo(String panelSN) {
        GetYingShiLockBodyInfoRequest request = new GetYingShiLockBodyInfoRequest();
        request.orderId = mOrderId;
        request.panelSN = panelSN;
        RetrofitManager.getInstance().create(OrderProcessService.class).getYingShiLockBodyInfo(request).enqueue(new ServiceCallBack<GetYingShiLockBodyInfoResponse>() {
            @Override
            public void success(GetYingShiLockBodyInfoResponse response) {
                if (!CollectionUtils.isEmpty(response.lockBodyInfos)) {
                    mBinding.lockBodyType.setVisibility(View.VISIBLE);
                    // Replaces the choices offered by the lock body picker; an empty result leaves
                    // the previous list and visibility as they were.
                    lockBodyInfo = new ArrayList<>();
                    for (ProductInfoVO vo : response.lockBodyInfos) {
                        ResourceVO resourceVO = new ResourceVO();
                        resourceVO.label = vo.name;
                        resourceVO.value = vo.no;
                        lockBodyInfo.add(resourceVO);
                    }
                }
                if (response.serialNumberNeed != null) {
                    mBinding.snContainer2.setVisibility(View.VISIBLE);
                    // Cleared first so that repeated lookups leave only one panel-dependent serial
                    // view.
                    mBinding.snContainer2.removeAllViews();
                    mBinding.snContainer2.addView(fillSerialNumber(response.serialNumberNeed));
                }
                // Submit was disabled in dealResponse until this lookup succeeds.
                mBinding.orderSignSubmit.setEnabled(true);
            }

            @Override
            public void error(APIError e) {
                ToastUtils.toast(e.message);
                OrderSignActivity.this.panelSN = null;
                yingshiPanelSNView.setContent(null);
                yingshiPanelSNView.setUrl(null);
                yingshiPanelSNView.requestFocus();
            }
        });
    }

    /**
     * Options for the lock body picker, filled by getYingShiLockBodyInfo.
     */
    public ArrayList<ResourceVO> lockBodyInfo = new ArrayList<>();

    public LinearLayout mSnContainer;

    /**
     * Builds the serial-number views. With no requirements, the serial and product areas are
     * hidden, and non-Tmall orders also lose the prompt area.
     */
    public final void dealResponse(SerialNumberNeedResponse response) {
        if (response == null || CollectionUtils.isEmpty(response.serialNumberNeedVOs)) {

            mSnContainer.setVisibility(View.GONE);
            mBinding.productContainer.setVisibility(View.GONE);

            if (!mOrder.tmallOrder) {
                mBinding.orderSignPromptContainer.setVisibility(View.GONE);
            }
            return;
        }

        for (SerialNumberNeedVO needVO : response.serialNumberNeedVOs) {
            AddSnView view = fillSerialNumber(needVO);
            mSnContainer.addView(view);
            // Only YingShi orders with an entry named "面板sn" get the panel-SN handling; other
            // entries are added without it.
            if (!mOrder.isYingShi() || !needVO.serialNumberName.contains("面板sn")) {
                continue;
            }
            // Submit stays disabled until a panel SN has been looked up successfully.
            mBinding.orderSignSubmit.setEnabled(false);
            yingshiPanelSNView = view;
            timer = new Timer();
            // 轮询面板SN输入，变化后查询锁体信息
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(view.getContent())
                            && !TextUtils.equals(panelSN, view.getContent())) {
                        panelSN = view.getContent();
                        getYingShiLockBodyInfo(view.getContent());
                    }
                }
            }, 0, 500);
        }
    }

    /**
     * Creates one AddSnView: the title is the name plus a red required/optional tag, and the
     * sub-title is the prompt plus "(SN尾号…)" built from StringUtils.getLast2Char of originalSnCode
     * when that code is present.
     */
    public final AddSnView fillSerialNumber(SerialNumberNeedVO needVO) {
        AddSnView view = new AddSnView(this);
        SpannableStringBuilder ssb = new SpannableStringBuilder(needVO.serialNumberName).append("(");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        StyleUtils.textColor(sb, needVO.serialNumberRequired ? "必填" : "非必填", 0xffff0000);
        ssb.append(sb).append(")");
        view.setTitle(ssb);
        view.setSnRule(needVO.snRules);
        view.setShowExPic(needVO.promptUrl);
        view.setmYunMiPic(mOrder.isYunMiOrder());
        // 文本
        view.setSnTitle(String.format("%s%s", TextUtils.isEmpty(needVO.serialNumberPrompt) ? "" : needVO.serialNumberPrompt,
                 TextUtils.isEmpty(needVO.originalSnCode) ? "" : "(SN尾号" + StringUtils.getLast2Char(needVO.originalSnCode) + ")"));
        // The requirement object is kept as the tag; validation reads serialNumberRequired from it
        // and both sign requests read serialNumberCode.
        view.setTag(needVO);
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops both location sources and cancels the panel-SN polling so none of them call back
        // into a destroyed activity.
        super.onDestroy();
        if (locationManager != null) {
            locationManager.stopLocation();
        }
        if (androidLocationManager != null) {
            androidLocationManager.stopLocation();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
