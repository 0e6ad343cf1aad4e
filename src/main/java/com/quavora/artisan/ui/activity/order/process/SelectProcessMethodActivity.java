/*
 * Shows the process methods of an order as a vertical list of checkboxes and returns the checked
 * ones to the caller. afterCreate requests the methods, and initProcessView inflates one button
 * per method, storing the method object as the button's tag. onCheckedChanged keeps each tag's
 * selected flag in step with its button and unchecks the others when a non-coexisting method is
 * picked. The commit button reads the tags back and packs the selected methods into an
 * OrderMethodResult, which callers decode with getResult.
 */
package com.quavora.artisan.ui.activity.order.process;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderProcessService;
import com.quavora.artisan.response.ProcessMethodResponse;
import com.quavora.artisan.response.vo.OrderMethodResult;
import com.quavora.artisan.response.vo.OrderProcessMethod;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectProcessMethodActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public LinearLayout mContainer;
    public String mOrderId;

    /**
     * Returns null when the intent is null or carries no result extra, for example when the screen
     * closed through the error path.
     */
    public static OrderMethodResult getResult(Intent data) {
        if (data != null && data.hasExtra("RESULT_SELECT_PROCESS_METHOD")) {
            return (OrderMethodResult) data.getSerializableExtra("RESULT_SELECT_PROCESS_METHOD");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_process_method;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mContainer = findViewById(R.id.container);
        mOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        if (mOrderId == null) {
            finish();
            return;
        }
        RetrofitManager.getInstance()
                .create(OrderProcessService.class)
                .getProcessMethod(mOrderId, null)
                .enqueue(new ServiceCallBack<ProcessMethodResponse>() {
                    @Override
                    public void success(ProcessMethodResponse data) {
                        // processMethods is passed on without a null check, so initProcessView is
                        // given the list exactly as received.
                        initProcessView(data.processMethods);
                    }

                    @Override
                    public void error(APIError error) {
                        ToastUtils.toast(error.message);
                        finish();
                    }

                });

        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderMethodResult result = new OrderMethodResult();
                result.orderFaults = new ArrayList<>();
                result.processMethods = new ArrayList<>();
                // Every child of mContainer is cast to CompoundButton and its tag to
                // OrderProcessMethod, so the container must hold only the buttons added by
                // initProcessView.
                for (int i = 0; i < mContainer.getChildCount(); i++) {
                    CompoundButton button = (CompoundButton) mContainer.getChildAt(i);
                    OrderProcessMethod method = (OrderProcessMethod) button.getTag();
                    if (method.selected) {
                        result.processMethods.add(method);
                    }
                }

                Intent data = new Intent();
                data.putExtra("RESULT_SELECT_PROCESS_METHOD", result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    public final void initProcessView(List<OrderProcessMethod> data) {
        // Only the first code in this list is used for preselection; a null or empty list
        // preselects nothing.
        List<String> processMethodCodes = (List<String>) getIntent().getSerializableExtra("processMethodCodes");
        for (OrderProcessMethod datum : data) {
            CompoundButton button = (CompoundButton) LayoutInflater.from(this).inflate(R.layout.view_checkbox, mContainer, false);
            button.setText(datum.methodName);
            // The listener is attached before the setChecked call below, so preselecting a method
            // also runs onCheckedChanged and clears the other buttons if that method does not
            // coexist.
            button.setOnCheckedChangeListener(this);
            button.setTag(datum);
            mContainer.addView(button);
            if (processMethodCodes != null && processMethodCodes.size() > 0 && processMethodCodes.get(0).equals(datum.methodCode)) {
                button.setChecked(true);
                datum.selected = true;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OrderProcessMethod method = (OrderProcessMethod) buttonView.getTag();
        // Checking a method whose coexist is false unchecks every other button. Each of those
        // calls comes back into this method with isChecked false and clears that button's flag.
        // Checking a coexisting method leaves the others as they are, and unchecking never touches
        // other buttons. Example: with A checked, checking a non-coexisting B unchecks A and
        // leaves only B selected.
        if (!method.coexist && isChecked) {
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                CompoundButton button = (CompoundButton) mContainer.getChildAt(i);
                if (!button.equals(buttonView)) {
                    button.setChecked(false);
                }
            }
        }
        method.selected = isChecked;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
