/*
 * Lets the user pick one fault or method entry from a server list and return its label to the
 * caller. afterCreate reads the fault flag and any earlier label from the intent and requests the
 * entries. On success initProcessView adds one checkable button per entry; a failed request shows
 * the message and closes the page. onCheckedChanged keeps checkedContent in step with the checked
 * box, and the commit button returns that label under FAULT_AND_METHOD_RESULT with RESULT_OK.
 */
package com.quavora.artisan.ui.activity.order.process;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderProcessService;
import com.quavora.artisan.response.FaultAndMethodTypeResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

/**
 * 不能修 页面
 */
public class CanNotRepairActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public LinearLayout mContainer;

    /**
     * Label of the checked entry, or null when none is checked; seeded from the intent so
     * reopening the page restores the earlier choice.
     */
    public String checkedContent = null;

    /**
     * Reads the label back from the result intent; returns null when the intent is null or carries
     * no result, as after a back press.
     */
    public static String getResult(Intent data){
        if (data != null && data.hasExtra("FAULT_AND_METHOD_RESULT")){
            return data.getStringExtra("FAULT_AND_METHOD_RESULT");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_can_not_repair;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mContainer = findViewById(R.id.container);
        // The flag is passed straight to the request as its only argument; it defaults to false.
        boolean fault = getIntent().getBooleanExtra("fault", false);
        checkedContent = getIntent().getStringExtra("checkedContent");

        RetrofitManager.getInstance().create(OrderProcessService.class).getFaultAndMethodType(fault)
                .enqueue(new ServiceCallBack<FaultAndMethodTypeResponse>() {
                    @Override
                    public void success(FaultAndMethodTypeResponse response) {
                        initProcessView(response.types);
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast(e.message);
                        finish();
                    }
                });

        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting without a choice only shows a toast and keeps the page open.
                if (TextUtils.isEmpty(checkedContent)){
                    ToastUtils.toast("请选择一项内容后提交");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("FAULT_AND_METHOD_RESULT",checkedContent);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    public final void initProcessView(List<ResourceVO> data) {
        for (ResourceVO vo : data) {
            CompoundButton view = (CompoundButton) LayoutInflater.from(this)
                    .inflate(R.layout.view_checkbox, mContainer, false);

            view.setText(vo.label);
            // The listener is attached before the preselection check below, so that check goes
            // through onCheckedChanged and sets checkedContent and unchecks other boxes as a tap
            // would. When several entries share the saved label, each later one unchecks the
            // earlier, so the last ends checked.
            view.setOnCheckedChangeListener(this);
            view.setTag(vo);
            mContainer.addView(view);

            if (TextUtils.equals(checkedContent,vo.label)){
                view.setChecked(true);
            }
        }
    }

    /**
     * Makes the boxes behave as a single-choice group: checking one unchecks every other child.
     * Those unchecks re-enter here with isChecked false and check nothing, so there is no recursion.
     * Unchecking the box that holds the chosen label clears the choice.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ResourceVO vo = (ResourceVO) compoundButton.getTag();
        if (isChecked) {
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                CompoundButton target = (CompoundButton) mContainer.getChildAt(i);
                if (!target.equals(compoundButton)) {
                    target.setChecked(false);
                }
            }
            checkedContent = vo.label;
        } else if (TextUtils.equals(checkedContent, vo.label)) {
            checkedContent = null;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
