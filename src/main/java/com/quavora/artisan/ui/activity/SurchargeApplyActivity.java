/*
 * Lets the user choose one surcharge type for an order, attach photos and submit a surcharge
 * application. start passes the order id and a history flag as extras. afterCreate binds the
 * layout, and refreshView fetches the charge detail, which fills the binding, builds the radio
 * buttons through initCheckItems and seeds the picture picker. Checking a radio button writes
 * content and typeId, and submit reads them later. onViewClicked asks for confirmation; submit
 * then uploads the local pictures, merges the returned urls with the remote ones and posts the
 * application.
 */
package com.quavora.artisan.ui.activity;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.databinding.ActivitySurchargeApplyBinding;
import com.quavora.artisan.net.OrderProcessService;
import com.quavora.artisan.request.ApplyExtraChargeRequest;
import com.quavora.artisan.response.ExtraChargeDetailResponse;
import com.quavora.artisan.response.extra.ExtraChargeApplyResponse;
import com.quavora.artisan.response.vo.ExtraChargeTypeVO;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.SelectPicView;

import java.util.ArrayList;
import java.util.List;

public class SurchargeApplyActivity extends BaseActivity {

    public ActivitySurchargeApplyBinding mBinding;
    /**
     * Filled from the KEY_ORDER_ID extra in refreshView and passed to CustomerPayActivity after a
     * successful application.
     */
    public String orderId;
    /**
     * Set only when a radio button becomes checked, so it stays null if no button is ever checked,
     * even when content came from the response.
     */
    public String typeId;
    /**
     * Starts as the response's content in initCheckItems and is replaced by the checked type's
     * name; submit stops while it is empty.
     */
    public String content;

    /**
     * refreshView reads these extras back under the same keys. historyOrder goes into the detail
     * request and also decides whether an empty status code closes the screen.
     */
    public static void start(Context context, String orderId ,boolean historyOrder) {
        Intent intent = new Intent(context, SurchargeApplyActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_IS_HISTORY", historyOrder);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The content view comes from data binding here, which is why getLayoutId returns -1
        // instead of a layout id.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_surcharge_apply);

        refreshView();
    }

    /**
     * Reads the extras on every call, shows a blocking loader and requests the surcharge detail;
     * both callbacks hide the loader first.
     */
    public final void refreshView() {

        orderId = getIntent().getStringExtra("KEY_ORDER_ID");

        boolean historyOrder = getIntent().getBooleanExtra("KEY_IS_HISTORY", false);

        showLoading(null);

        RetrofitManager.getInstance()
                .create(OrderProcessService.class)
                .getExtraChargeDetail(orderId, historyOrder)
                .enqueue(new ServiceCallBack<ExtraChargeDetailResponse>() {
                    @Override
                    public void success(ExtraChargeDetailResponse response) {
                        hideLoading();

                        // For a history order, a response with no status code closes the screen
                        // before anything is bound. For example, historyOrder true with statusCode
                        // null or "" finishes.
                        if (historyOrder && TextUtils.isEmpty(response.statusCode)) {
                            finish();
                            return;
                        }

                        // The bound fields are set first, then the radio list is rebuilt from the
                        // same response.
                        mBinding.setResponse(response);

                        initCheckItems(response);

                        // The same getCanEdit flag also decides whether the radio buttons are
                        // clickable.
                        mBinding.selectImage.setEditable(response.getCanEdit());
                        mBinding.selectImage.setUrls(response.picUrls);
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();

                        // Any load failure shows the server message and closes the screen, so the
                        // form is never left open without data.
                        ToastUtils.toast(error.message);
                        finish();

                    }
                });

    }

    /**
     * Does nothing when the type list is null and leaves content untouched. Otherwise the
     * container is cleared first, so repeated calls do not stack buttons.
     */
    public final void initCheckItems(ExtraChargeDetailResponse response) {

        if (response.getExtraChargeTypeVOS() != null) {
            content = response.content;

            mBinding.itemContainer.removeAllViews();
            for (ExtraChargeTypeVO data : response.getExtraChargeTypeVOS()) {

                // Inflated with attachToRoot false so that the button is added explicitly below,
                // after its listener is attached.
                RadioButton button = (RadioButton) LayoutInflater.from(this)
                        .inflate(R.layout.item_surcharge_type_radio, mBinding.itemContainer, false);
                button.setText(data.typeName);
                button.setClickable(response.getCanEdit());
                // The listener is attached before check() runs below, so the initial selection
                // also sets content and typeId.
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Keeps each item's flag in step with its button. When another button is
                        // chosen, the unchecked one's flag turns false.
                        data.checkType = isChecked;
                        if (isChecked) {
                            content = data.typeName;
                            typeId = data.typeId;
                        }
                    }
                });
                mBinding.itemContainer.addView(button);

                // Only the first item flagged checkType gets selected; every later item has its
                // flag cleared. For flags [false, true, true], the second button is checked and
                // the third flag becomes false.
                if (mBinding.itemContainer.getCheckedRadioButtonId() == -1 && data.checkType) {

                    mBinding.itemContainer.check(button.getId());

                } else {
                    data.checkType = false;
                }

            }

        }


    }

    /**
     * Bound from the layout. Only the positive button calls submit; the negative button just
     * dismisses the dialog.
     */
    public void onViewClicked(View view) {

        //确认
        new AlertDialog.Builder(this)
                .setTitle("\u91cd\u8981\u63d0\u9192")
                .setMessage("\u5982\u9700\u6539\u52a8\uff0c\u52a1\u5fc5\u5c06\u4e0d\u53ef\u8fd8\u539f\u7b49\u98ce\u9669\u544a\u77e5\u5ba2\u6237\uff0c\u5ba2\u6237\u540c\u610f\u540e\u624d\u53ef\u7ee7\u7eed\u65bd\u5de5")
                .setNegativeButton("\u53d6\u6d88",null)
                .setPositiveButton("\u5ba2\u6237\u540c\u610f\u6539\u52a8", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        submit();

                    }
                }).create().show();
    }

    /**
     * Validates the selection and the pictures, then uploads the local files. The request is sent
     * only from the upload callback, so picUrls holds returned urls plus the existing remote ones.
     */
    public void submit() {

        if (TextUtils.isEmpty(content)) {
            ToastUtils.toast("\u8bf7\u9009\u62e9\u5176\u4e2d\u4e00\u9879");
            return;
        }

        List<String> paths = mBinding.selectImage.getPUrls();
        List<String> upLoadPaths = new ArrayList<>();
        for (String url : paths) {
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                upLoadPaths.add(url);
            }
        }
        //只保留已上传的网络地址
        paths.removeAll(upLoadPaths);
        // Rejects the submission when there is neither a local nor a remote picture.
        if (upLoadPaths.size() == 0 && (paths == null || paths.size() == 0)) {
            ToastUtils.toast("\u8bf7\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u56fe\u7247");
            return;
        }

        showLoading("\u63d0\u4ea4\u4e2d...");

        // upLoadPaths may be empty here when every picture is already remote.
        FileUpload.addTask(upLoadPaths, new FileUpload.FileUploadCallBack() {

            @Override
            public void onStepSuccess(int count, int all) {
            }

            @Override
            public void onSuccess(List<String> list) {
                //将其加入原来的list中
                paths.addAll(list);

                // orderId is read from the intent again; the orderId field holds the same extra.
                ApplyExtraChargeRequest request = new ApplyExtraChargeRequest();
                request.orderId = getIntent().getStringExtra("KEY_ORDER_ID");
                request.picUrls = paths;
                request.content = content;
                request.typeId = typeId;

                RetrofitManager.getInstance()
                        .create(OrderProcessService.class)
                        .applyExtraCharge(request)
                        .enqueue(new ServiceCallBack<ExtraChargeApplyResponse>() {
                            @Override
                            public void success(ExtraChargeApplyResponse response) {
                                hideLoading();

                                ToastUtils.toast("\u7533\u8bf7\u6210\u529f");

                                // CustomerPayActivity is started before finish, so the payment
                                // screen follows when the response sets needCustomerPay.
                                if (response.needCustomerPay) {//需要客户付款
                                    CustomerPayActivity.start(SurchargeApplyActivity.this, orderId, "PAY_EXTRA_AMOUNT");
                                }
                                finish();
                            }

                            @Override
                            public void error(APIError error) {
                                hideLoading();
                                ToastUtils.toast(error.message);
                                // A failed application closes the screen. A failed upload, in
                                // onFailed, keeps the form open so the user can try again.
                                finish();
                            }
                        });

            }

            @Override
            public void onFailed() {
                hideLoading();
                ToastUtils.toast("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Data binding adapter for the urls attribute on SelectPicView. It is static, so the generated
     * binding calls it without an activity instance.
     */
    @BindingAdapter("urls")
    public static void setImages(SelectPicView view, List<String> urls) {

        view.setShowImags(urls);
    }

    @Override
    public int getLayoutId() {
        // -1 because afterCreate sets the content view itself through DataBindingUtil.
        return -1;
    }
}
