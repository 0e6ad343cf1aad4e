/*
 * Lets the user apply for counter-vane use on an order by choosing a vane type and attaching
 * pictures. afterCreate loads the detail for the order, binds it, builds a radio button and an
 * example image for each type through initVaneTypes, and enables picture editing from getCanEdit.
 * submit checks that a type and at least one picture are present and uploads the local picture
 * files, then apply sends the type, the order id and the combined picture URLs. The screen closes
 * after apply whether it succeeds or fails.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCounterVaneUsedApplyBinding;
import com.quavora.artisan.net.OrderProcessService;
import com.quavora.artisan.request.ApplyCounterVaneUsedRequest;
import com.quavora.artisan.response.CounterVaneUsedDetailResponse;
import com.quavora.artisan.response.vo.CounterVaneTypeVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CounterVaneUsedApplyActivity extends BaseActivity {

    public ActivityCounterVaneUsedApplyBinding mBinding;

    public static void start(Context context, String orderId, boolean isHistory) {
        Intent intent = new Intent(context, CounterVaneUsedApplyActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("historyOrder", isHistory);
        context.startActivity(intent);
    }

    /**
     * Selected vane type id: preset from the response in initVaneTypes and replaced whenever a
     * type button is checked; unchecking a button does not clear it.
     */
    public String typeId;
    public String orderId;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.<ActivityCounterVaneUsedApplyBinding>setContentView(this, R.layout.activity_counter_vane_used_apply);
        orderId = getIntent().getStringExtra("orderId");
        // Passed to the detail query; for history orders, a response without a statusCode closes
        // the screen right away.
        final boolean historyOrder = getIntent().getBooleanExtra("historyOrder", false);
        showLoading(null);
        RetrofitManager.getInstance().create(OrderProcessService.class).getCounterVaneUsedDetail(orderId, historyOrder).enqueue(new ServiceCallBack<CounterVaneUsedDetailResponse>() {
            @Override
            public void success(CounterVaneUsedDetailResponse response) {
                hideLoading();
                if (historyOrder && TextUtils.isEmpty(response.statusCode)) {
                    finish();
                    return;
                }

                mBinding.setResponse(response);
                initVaneTypes(response);
                // Picture editing follows the same canEdit flag that decides whether the type
                // buttons can be tapped.
                mBinding.selectImage.setEditable(response.getCanEdit());
                mBinding.selectImage.setUrls(response.picUrls);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
                // Without the detail the screen has nothing to show, so an error closes it after
                // the toast.
                finish();
            }
        });

        mBinding.applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public final void submit() {
        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.toast("请选择其中一项");
            return;
        }
        final List<String> paths = mBinding.selectImage.getPUrls();
        // Both a null list and an empty list stop the submit.
        if (paths == null || paths.size() == 0) {
            ToastUtils.toast("请上传至少一张图片");
            return;
        }
        // Only local files need uploading; remote URLs are kept as they are
        final List<String> urls = new ArrayList<>();
        for (String url : paths) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                urls.add(url);
            }
        }

        paths.removeAll(urls);
        showLoading("提交中...");
        FileUpload.addTask(urls, new FileUpload.FileUploadCallBack() {
            @Override
            public void onStepSuccess(int currentIndex, int taskCount) {

            }

            @Override
            public void onSuccess(List<String> data) {
                paths.addAll(data);
                apply(paths);
            }

            @Override
            public void onFailed() {
                // On an upload failure nothing is sent and the screen stays open, so the user can
                // retry.
                hideLoading();
                ToastUtils.toast("上传图片失败，请重试");
            }
        });
    }

    public final void apply(List<String> paths) {
        ApplyCounterVaneUsedRequest requestData = new ApplyCounterVaneUsedRequest();
        requestData.orderId = orderId;
        requestData.picUrls = paths;
        requestData.vaneTypeId = typeId;
        RetrofitManager.getInstance().create(OrderProcessService.class).applyCounterVaneUsed(requestData).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                ToastUtils.toast("请求成功");
                hideLoading();
                finish();
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toast(error.message);
                hideLoading();
                // Unlike an upload failure, a rejected apply closes the screen after the toast.
                finish();
            }
        });

    }

    public final void initVaneTypes(final CounterVaneUsedDetailResponse response) {
        // Without types, no buttons are built and typeId keeps its previous value.
        if (response.getTypes() == null) {
            return;
        }
        typeId = response.typeId;
        mBinding.itemContainer.removeAllViews();
        for (final CounterVaneTypeVO data : response.getTypes()) {
            RadioButton radio = (RadioButton) LayoutInflater.from(this)
                    .inflate(R.layout.item_radio_btn, mBinding.itemContainer, false);
            final ImageView iv = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_select_image, mBinding.itemContainer, false);
            // The example picture is shown only while its type's button is checked.
            iv.setVisibility(View.GONE);
            radio.setText(String.format("%s(%s)", data.typeName, data.prompt));
            // When editing is not allowed, the buttons show the stored choice but tapping them
            // does not change it.
            radio.setClickable(response.getCanEdit());
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    data.checkType = isChecked;
                    if (isChecked) {
                        CounterVaneUsedApplyActivity.this.typeId = data.typeId;
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                }
            });
            mBinding.itemContainer.addView(radio);

            // Only the first type flagged checkType is checked, and only if nothing is checked
            // yet; every later type has its flag cleared. Checking runs the listener above, which
            // sets typeId and shows the example image.
            if (mBinding.itemContainer.getCheckedRadioButtonId() == -1 && data.checkType) {
                mBinding.itemContainer.check(radio.getId());
            } else {
                data.checkType = false;
            }
            // Tapping the example picture opens a preview of the same examplePic.
            Glide.with(iv).load(data.examplePic).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageTools.preview(CounterVaneUsedApplyActivity.this, data.examplePic);
                }
            });
            mBinding.itemContainer.addView(iv);
        }
    }

    @Override
    public int getLayoutId() {
        // Not used for the layout here: afterCreate sets the content through
        // DataBindingUtil.setContentView.
        return -1;
    }
}
