/*
 * Runs the screen for mailing an old part back, in one of two modes chosen by which start overload
 * built the Intent. Without a non-zero KEY_LOG_ID it is an entry form: the user scans or types a
 * tracking number, picks a courier in another activity and uploads a package photo, and all three
 * come back through onActivityResult before the commit button runs checkData and then commit. With
 * a log id it covers the window with a loading view, fetches the stored shipment, and
 * updateShowView fills in the same widgets, locks them and appends the tracking history. Both
 * modes list the parts from the Intent through updateProductList.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.OldPartExpressResponse;
import com.quavora.artisan.response.SendPartExpressRequest;
import com.quavora.artisan.response.vo.LogisticsTrajectoryInformationVO;
import com.quavora.artisan.response.vo.SimpleProduct;
import com.quavora.artisan.ui.activity.global.SelectExpressCompanyActivity;
import com.quavora.artisan.ui.view.FullScreenLoadingView;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.data.BaseResource;
import com.quavora.common.router.IntentIntegrator;
import com.quavora.common.router.IntentResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄回旧件
 */

public class OldProductPostActivity extends BaseActivity implements View.OnClickListener {

    public EditText mEditText;
    public SettingItemView mExpressView;
    public SinglePicView mPicView;
    public View mQrBtn;
    public View mCommitBtn;
    /**
     * Stays null until SelectExpressCompanyActivity returns a courier; checkData rejects a submit
     * while it is null, and commit reads it without a check, so commit must only run after
     * checkData passes.
     */
    public BaseResource mSelectedExpress;
    /**
     * Only created in detail mode, so code outside that branch cannot assume it exists.
     */
    public View mFullScreenLoading;
    /**
     * Number of parts expected back; when it is above 1, submitting first shows a warning dialog.
     * The detail-mode start never sets it, so it reads 0 there.
     */
    public int mQuantity;

    /**
     * 待寄回旧件
     */
    public static void start(Context context, String orderId, int quantity, ArrayList<? extends SimpleProduct> products) {
        // Pending-mode launch: KEY_LOG_ID is left unset, so afterCreate reads 0 and shows the
        // editable form.
        Intent intent = new Intent(context, OldProductPostActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_PRODUCT", products);
        intent.putExtra("KEY_QUANTITY", quantity);
        context.startActivity(intent);
    }

    /**
     * 已寄回旧件
     */
    public static void start(Context context, String orderId, ArrayList<? extends SimpleProduct> products, int logId) {
        // Detail-mode launch: a non-zero logId switches afterCreate to fetching and showing the
        // saved shipment; passing 0 here would open the empty form instead.
        Intent intent = new Intent(context, OldProductPostActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_PRODUCT", products);
        intent.putExtra("KEY_LOG_ID", logId);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle b) {
        mQuantity = getIntent().getIntExtra("KEY_QUANTITY", 0);
        mEditText = findViewById(R.id.edit_text);
        // The product rows depend only on the Intent, so they are built before either mode is
        // chosen.
        updateProductList();
        mExpressView = findViewById(R.id.part_company);
        mPicView = findViewById(R.id.part_pic_upload);
        mQrBtn = findViewById(R.id.scan_qr_btn);
        mQrBtn.setOnClickListener(this);
        findViewById(R.id.part_company).setOnClickListener(this);
        mCommitBtn = findViewById(R.id.commit);
        mCommitBtn.setOnClickListener(this);
        String orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        int logId = getIntent().getIntExtra("KEY_LOG_ID", 0);
        // Zero is the default for a missing extra, so it marks pending mode; any other value
        // selects the read-only detail view.
        if (logId != 0) {// 查看寄回详情
            mFullScreenLoading = new FullScreenLoadingView(this);
            // Adding the loading view to the window content frame places it over the whole layout
            // until the detail request returns.
            FrameLayout content = getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(mFullScreenLoading);
            NetworkManager.getInstance().getOldPartExpressDetail(orderId, logId, new RequestListener<OldPartExpressResponse>() {
                @Override
                public void onSuccess(OldPartExpressResponse data) {
                    updateShowView(data);
                    // The loading view is hidden only after the widgets are filled, so the user
                    // never sees the empty editable form.
                    mFullScreenLoading.setVisibility(View.GONE);
                }

                @Override
                public void onFailed(VolleyError error) {
                    NetworkManager.HandleNetworkException(error);
                    // On failure the screen closes instead of leaving an empty form open for a
                    // shipment that already exists.
                    finish();
                }
            });
        }
    }

    /**
     * Checks in a fixed order and stops at the first problem, so only one toast shows: first the
     * photo, then the courier, then the trimmed tracking number.
     */
    public final boolean checkData() {
        String expressCode = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mPicView.getUrl())) {
            ToastUtils.toast("请上传旧件图片");
            return false;
        }
        if (mSelectedExpress == null) {
            ToastUtils.toast("请选择快递公司");
            return false;
        }
        if (TextUtils.isEmpty(expressCode)) {
            ToastUtils.toast("请输入快递单号");
            return false;
        }
        return true;
    }

    /**
     * Assumes checkData has passed, since it dereferences mSelectedExpress and sends the photo URL
     * as the only element of the picture list.
     */
    public final void commit() {
        SendPartExpressRequest request = new SendPartExpressRequest();
        request.orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        request.expressCompanyCode = mSelectedExpress.value;
        request.expressCompanyName = mSelectedExpress.label;
        request.expressNumber = mEditText.getText().toString().trim();
        List<String> picUrls = new ArrayList<>();
        picUrls.add(mPicView.getUrl());
        request.expressPackagesPicturesUrls = picUrls;
        NetworkManager.getInstance().sendOldPartBack(request, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ToastUtils.toast("提交成功");
                // The activity closes only on success; on failure it stays open with the entered
                // data so the user can retry.
                finish();
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    /**
     * Turns the form into a read-only record: it fills the courier name, tracking number and first
     * photo, then disables input and hides the scan and commit buttons. When the response has no
     * photos, the picture view is hidden rather than left empty.
     */
    public final void updateShowView(OldPartExpressResponse response) {
        mExpressView.setTitle(response.expressCompanyName);
        mEditText.setText(response.expressNumber);
        if (CollectionUtils.isEmpty(response.expressPackagesPicturesUrls)) {
            mPicView.setVisibility(View.GONE);
        } else {
            mPicView.setShowImg(response.expressPackagesPicturesUrls.get(0));
        }
        showExpressLog(response.logisticsTrajectorys);
        mExpressView.setEnabled(false);
        mEditText.setEnabled(false);
        mPicView.setEnabled(false);
        mQrBtn.setVisibility(View.GONE);
        mCommitBtn.setVisibility(View.GONE);
        mExpressView.setArrow(false);
    }

    /**
     * 快递单轨迹
     */
    public final void showExpressLog(List<LogisticsTrajectoryInformationVO> logList) {
        // A null list leaves the history area untouched; an empty list also adds nothing.
        if (logList == null) {
            return;
        }
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        // Adds one inflated row per trajectory entry, in list order, to the container, without
        // clearing rows that are already there.
        for (LogisticsTrajectoryInformationVO w : logList) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_express_work_order, container, false);
            TextView text = v.findViewById(R.id.text);
            text.setText(w.context);
            TextView time = v.findViewById(R.id.time);
            time.setText(w.time);
            container.addView(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_product_post;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // One handler serves three child screens: the barcode scanner, the picture picker and the
        // courier picker. Each result is recognised by its content, not by requestCode.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // A cancelled scan gives no contents, so the typed tracking number is only replaced when a
        // code was actually read.
        if (scanResult != null && scanResult.getContents() != null) {
            mEditText.setText(scanResult.getContents());
        }
        mPicView.handleActivityResult(requestCode, resultCode, intent);
        // The courier result is recognised by the presence of this extra, and the chosen entry
        // becomes mSelectedExpress, which commit uses for both code and name.
        if (intent != null && intent.hasExtra("KEY_EXPRESS_VO")) {
            mSelectedExpress = (BaseResource) intent.getSerializableExtra("KEY_EXPRESS_VO");
            mExpressView.setTitle(mSelectedExpress.label);
        }
    }

    /**
     * 更新旧件列表
     */
    public final void updateProductList() {
        LinearLayout container = findViewById(R.id.scroll);
        // Clearing first keeps a repeated call from duplicating rows.
        container.removeAllViews();
        List<SimpleProduct> products = (List<SimpleProduct>) getIntent().getSerializableExtra("KEY_PRODUCT");
        // With a missing or empty product extra the list area just stays empty.
        if (products == null || products.size() == 0) {
            return;
        }
        for (int i = 0; i < products.size(); i++) {
            SimpleProduct product = products.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_container_product_row, container, false);
            ImageView img = view.findViewById(R.id.img);
            TextView title = view.findViewById(R.id.title);
            TextView quantity = view.findViewById(R.id.quantity);
            View delBtn = view.findViewById(R.id.del);
            // Parts are only listed here, so the row's delete control is hidden.
            delBtn.setVisibility(View.GONE);
            Glide.with(img).load(product.mainPicUrl).into(img);
            title.setText(product.name);
            // Shows the count with a multiplier prefix, e.g. number 3 appears as "x3".
            quantity.setText("x" + product.number);
            container.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.scan_qr_btn) {
            IntentIntegrator integrator = new IntentIntegrator(OldProductPostActivity.this);
            integrator.initiateScan();
        } else if (id == R.id.part_company) {
            Intent intent = new Intent(this, SelectExpressCompanyActivity.class);
            startActivityForResult(intent, 100);
        } else if (id == R.id.commit) {
            // The double-click guard comes first so a fast second tap cannot show a second dialog
            // or send a second request.
            if (GuestUtils.doubleClicked() || !checkData()) {
                return;
            }
            // With one part or fewer, or 0 when the extra is missing, it submits at once; with
            // more it first warns that every part must be sent back.
            if (mQuantity <= 1) {
                commit();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be cancelled and has a single button that submits, so once it is
            // shown the only way forward is sending the request.
            AlertDialog dialog = builder.setCancelable(false).setTitle("提示").setMessage("当前工单有" + mQuantity + "个旧件需要寄回给商户，如果未全部寄回将影响工单的完成状态。").
                    setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            commit();
                        }
                    }).create();
            dialog.show();
        }
    }

}
