/*
 * Shows the current workday and weekend order-receiving hours and opens the editor for one of
 * them. Start serializes a ReceiveOrderDetailResponse to JSON in an intent extra, and afterCreate
 * parses it back, finishing at once if the extra is absent or parses to null. Tapping either row
 * starts the workday or weekend editor with the same response and then finishes this screen, so
 * this screen is not left on the back stack.
 */
package com.quavora.artisan.ui.activity;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavora.artisan.response.ReceiveOrderDetailResponse;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.StringUtils;

/**
 * @desc: 类描述: 接单设置-接单时间
 */
public class ReceiveOrderConfigTimeActivity extends BaseActivity {

    public TextView workdayTextView;
    public View workdayView;
    public TextView weekendTextView;
    public View weekendView;
    public ReceiveOrderDetailResponse response;

    /**
     * When response is null no extra is added, and afterCreate then closes the started screen
     * immediately.
     */
    public static void Start(Context context, ReceiveOrderDetailResponse response){
        Intent intent = new Intent();
        intent.setClass(context, ReceiveOrderConfigTimeActivity.class);
        if (response != null) {
            intent.putExtra("INTENT_RECEIVE_ORDER_CONFIG_TIME", DataUtils.ToJsonString(response));
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_order_config_time;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String extraString = intent.getStringExtra("INTENT_RECEIVE_ORDER_CONFIG_TIME");
        if (StringUtils.isNotEmpty(extraString)){
            response = (ReceiveOrderDetailResponse) DataUtils.CreateFromJsonString(extraString, ReceiveOrderDetailResponse.class);
        }
        // This guard has to come before the text formatting below, because that code reads
        // response fields directly.
        if (response == null) {
            finish();
            return;
        }

        this.workdayTextView = (TextView)findViewById(R.id.receive_order_config_workday);
        this.weekendTextView = (TextView)findViewById(R.id.receive_order_config_weekend);
        this.workdayView = (View) findViewById(R.id.receive_order_config_workday_container);
        this.weekendView = (View) findViewById(R.id.receive_order_config_weekend_container);

        String workdayText;
        // The range 00:00 to 23:59 is shown as "all day". Any other range is shown as from-to, so
        // 08:00 and 22:00 give "08:00-22:00". The times compared here are hour:minute strings with
        // no seconds.
        if (response.workdayFromTime.equals("00:00") && response.workdayToTime.equals("23:59")){
            workdayText = "全天";
        }else {
            workdayText = response.workdayFromTime + "-" + response.workdayToTime;
        }
        this.workdayTextView.setText(workdayText);

        String weekendText;
        // Weekend hours follow the same rule as the workday hours above, with the same "all day"
        // special case.
        if (response.weekendFromTime.equals("00:00") && response.weekendToTime.equals("23:59")){
            weekendText = "全天";
        }else {
            weekendText = response.weekendFromTime + "-" + response.weekendToTime;
        }
        this.weekendTextView.setText(weekendText);

        this.workdayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiveOrderConfigTimeWorkdayActivity.Start(ReceiveOrderConfigTimeActivity.this, response);
                // Because this screen finishes here, after the editor saves and closes the user
                // returns to whatever screen was below this summary, not to the summary itself.
                ReceiveOrderConfigTimeActivity.this.finish();
            }
        });

        this.weekendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiveOrderConfigTimeWeekendActivity.Start(ReceiveOrderConfigTimeActivity.this, response);
                ReceiveOrderConfigTimeActivity.this.finish();
            }
        });
    }
}
