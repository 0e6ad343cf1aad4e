/*
 * Collects a new appeal for one order and submits it. afterCreate loads the appeal types and
 * initView turns each first-level type into a radio button; checking one rebuilds the checkbox
 * list of its second-level entries. The commit click validates the type, the checked entries and
 * the reason, then either submits directly or first uploads the picked images and puts their URLs
 * on the request. commit sends the request and closes the page on success, leaving it open on
 * failure so the user can try again. The order id travels only in the intent and is copied onto
 * the request at submit time.
 */
package com.quavora.artisan.ui.activity.order.process;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.databinding.ActivityCreateAppealRecordBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.CreateAppealRecordRequest;
import com.quavora.artisan.response.GetAppealTypeResponse;
import com.quavora.artisan.response.vo.AppealTypeVO;
import com.quavora.artisan.ui.view.FlexRadioGroup;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建 申诉记录 页面
 */
public class CreateAppealRecordActivity extends BaseActivity implements FlexRadioGroup.OnCheckedItemChangedListener, View.OnClickListener {

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CreateAppealRecordActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // No layout id is returned; afterCreate sets the content view through data binding and
        // keeps the binding in mBinding.
        return -1;
    }

    public ActivityCreateAppealRecordBinding mBinding;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_appeal_record);

        mBinding.commit.setOnClickListener(this);
        // The loading indicator stays up until the type request succeeds or fails; a null response
        // or null list just leaves the group empty.
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).getAppealType()
                .enqueue(new ServiceCallBack<GetAppealTypeResponse>() {
                    @Override
                    public void success(GetAppealTypeResponse response) {
                        hideLoading();
                        if (response != null) {
                            List<AppealTypeVO> list = response.appealTypes;
                            if (list != null) {
                                initView(list);
                            }
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toastMiddle(e.message);
                        finish();
                    }
                });
    }

    public final void initView(List<AppealTypeVO> list) {
        // Clearing first keeps a repeated call from adding a second set of buttons. Each button
        // carries its whole AppealTypeVO as a tag so the change handler and the commit can read
        // both levels of the type.
        mBinding.radioGroup.removeAllViews();
        for (AppealTypeVO vo : list) {
            RadioButton button = (RadioButton) LayoutInflater.from(this)
                    .inflate(R.layout.item_select_radio, mBinding.radioGroup, false);
            button.setText(vo.firstType.label);
            button.setTag(vo);
            mBinding.radioGroup.setItemChangedListener(this);
            mBinding.radioGroup.addView(button);
        }
    }

    @Override
    public void onCheckedItemChanged(CompoundButton compoundButton, boolean b) {
        // Only check events rebuild the list; uncheck events are ignored. Switching types discards
        // the boxes, and any checks, of the former type.
        if (!b) return;
        AppealTypeVO vo = (AppealTypeVO) compoundButton.getTag();
        if (vo == null) return;

        mBinding.itemContainer.removeAllViews();
        for (ResourceVO item : vo.secondTypes) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(this)
                    .inflate(R.layout.item_check, mBinding.itemContainer, false);
            checkBox.setTextAppearance(this,R.style.TextAppealItem);
            checkBox.setText(item.label);
            // Each checkbox carries its ResourceVO so onClick can turn checked boxes back into
            // labels.
            checkBox.setTag(item);
            checkBox.setOnCheckedChangeListener(mItemCheckChange);
            mBinding.itemContainer.addView(checkBox);
        }
    }

    public CompoundButton.OnCheckedChangeListener mItemCheckChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            ResourceVO tag = (ResourceVO) compoundButton.getTag();
            if (tag == null)
                return;
        }
    };

    @Override
    public void onClick(View view) {
        final CreateAppealRecordRequest recordRequest = new CreateAppealRecordRequest();
        // Validation runs in order and stops at the first failure with a toast: a type must be
        // checked, then at least one entry when the chosen type shows any, then a non-blank
        // reason.
        CompoundButton checkedItem = mBinding.radioGroup.getCheckedItem();
        if (checkedItem == null) {
            ToastUtils.toastMiddle("请选择申诉问题类型");
            return;
        }
        AppealTypeVO vo = (AppealTypeVO) checkedItem.getTag();
        if (vo == null) {
            ToastUtils.toastMiddle("请选择申诉问题类型");
            return;
        }
        List<String> descriptions = new ArrayList<>();
        // Labels are gathered in display order; for example with three boxes where the first and
        // third are checked, descriptions holds those two labels in that order.
        for (int i = 0; i < mBinding.itemContainer.getChildCount(); i++) {
            CompoundButton checkbox = (CompoundButton) mBinding.itemContainer.getChildAt(i);
            if (checkbox.isChecked()) {
                ResourceVO select = (ResourceVO) checkbox.getTag();
                descriptions.add(select.label);
            }
        }

        // A type whose entry list shows no boxes may be submitted with an empty description list.
        if (mBinding.itemContainer.getChildCount() > 0) {
            if (descriptions.isEmpty()) {
                ToastUtils.toastMiddle("请选择申诉问题内容");
                return;
            }
        }

        String reason = mBinding.inputReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.toastMiddle("请输入申诉原因");
            return;
        }

        //封装请求参数
        ResourceVO firstTypeVO = vo.firstType;

        recordRequest.typeId = firstTypeVO.value;
        recordRequest.typeName = firstTypeVO.label;
        recordRequest.descriptionName = descriptions;
        recordRequest.orderId = getIntent().getStringExtra("orderId");
        recordRequest.reason = mBinding.inputReason.getText().toString().trim();

        List<String> paths = mBinding.selectImage.getLocalPaths();
        // Without images the request goes out straight away with pictureUrls left unset.
        if (paths == null || paths.size() == 0) {
            commit(recordRequest);
            return;
        }

        showLoading(null);
        // The loading indicator stays up from the upload through to the commit call; only an
        // upload failure hides it here and keeps the page open.
        FileUpload.addTask(paths, new FileUpload.FileUploadCallBack() {
            @Override
            public void onSuccess(List<String> urlList) {
                recordRequest.pictureUrls = urlList;
                commit(recordRequest);
            }

            @Override
            public void onFailed() {
                hideLoading();
                ToastUtils.toastMiddle("上传失败，请重试");
            }

            @Override
            public void onStepSuccess(int curIndex, int totalCount) {
            }
        });

    }

    public final void commit(final CreateAppealRecordRequest recordRequest) {
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).createAppealRecord(recordRequest)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toastMiddle("提交成功");
                        finish();
                    }

                    @Override
                    public void error(APIError e) {
                        // On failure the page stays open with the entered data, and another commit
                        // click builds a new request and uploads any images again.
                        hideLoading();
                        ToastUtils.toastMiddle(e.message);
                    }
                });
    }
}
