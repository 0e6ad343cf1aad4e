/*
 * Edits the workday order-receiving hours by picking one of five fixed ranges in a three-column
 * grid. Start passes the current settings as a JSON ReceiveOrderDetailResponse extra. afterCreate
 * maps the saved workday from/to pair to a grid position, and that position is the state the
 * item-click listener updates and the submit handler reads. Submit turns the position into from/to
 * times with seconds and sends them through NetworkManager. Success posts
 * ReceiveOrderConfigUpdateEvent and closes the screen; failure goes to HandleNetworkException.
 */
package com.quavora.artisan.ui.activity;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.quavora.artisan.adapter.WorkTimePickerAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ReceiveOrderDetailResponse;
import com.quavora.artisan.ui.view.DividerGridItemDecoration;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.data.BaseResource;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 类描述: 接单设置-时间-工作日
 */
public class ReceiveOrderConfigTimeWorkdayActivity extends BaseActivity {

    public Button submitButton;
    public RecyclerView timePickerView;
    public WorkTimePickerAdapter timePickerAdapter;

    public ReceiveOrderDetailResponse response;
    /**
     * Index into the five preset ranges built below, from 0 to 4. It stays at 0 (08:00-12:00) when
     * the saved workday range matches none of the presets.
     */
    public Integer selectedTimePosition = 0;

    public static void Start(Context context, ReceiveOrderDetailResponse response){
        Intent intent = new Intent();
        intent.setClass(context, ReceiveOrderConfigTimeWorkdayActivity.class);
        if (response != null) {
            // This key must match the one read in afterCreate, or the screen opens with no saved
            // settings.
            intent.putExtra("INTENT_RECEIVE_ORDER_CONFIG_TIME_WORKDAY", DataUtils.ToJsonString(response));
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_order_config_time_workday;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String extraString = intent.getStringExtra("INTENT_RECEIVE_ORDER_CONFIG_TIME_WORKDAY");
        // When the extra is missing or empty, response keeps its null value.
        if (StringUtils.isNotEmpty(extraString)){
            response = (ReceiveOrderDetailResponse) DataUtils.CreateFromJsonString(extraString, ReceiveOrderDetailResponse.class);
        }

        this.submitButton = (Button)findViewById(R.id.receive_order_config_workday_submit);
        this.timePickerView = (RecyclerView)findViewById(R.id.work_time_picker);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        timePickerView.setLayoutManager(gridLayoutManager);
        timePickerView.addItemDecoration(new DividerGridItemDecoration(this));

        timePickerAdapter = new WorkTimePickerAdapter(this, 0);
        timePickerView.setAdapter(timePickerAdapter);

        timePickerAdapter.setOnTimeItemClickListener(new WorkTimePickerAdapter.OnTimeItemClickListener() {
            @Override
            public void onTimeItemClick(View view, int position) {
                // This only records the tapped position; nothing is sent until the submit button
                // is pressed.
                selectedTimePosition = position;
            }
        });

        // 根据返回结果设置默认选中项
        if (response.workdayFromTime.equals("08:00") && response.workdayToTime.equals("12:00")){
            // The saved times are compared as hour:minute strings. For example, workdayFromTime
            // 12:00 with workdayToTime 19:00 fails the first three tests and gives position 3.
            selectedTimePosition = 0;
        }else if (response.workdayFromTime.equals("08:00") && response.workdayToTime.equals("22:00")){
            selectedTimePosition = 1;
        }else if (response.workdayFromTime.equals("10:00") && response.workdayToTime.equals("18:00")){
            selectedTimePosition = 2;
        }else if (response.workdayFromTime.equals("12:00") && response.workdayToTime.equals("19:00")){
            selectedTimePosition = 3;
        }else if (response.workdayFromTime.equals("00:00") && response.workdayToTime.equals("23:59")){
            // A saved pair that matches no branch, such as 07:00 to 20:00, leaves the position at
            // its default of 0.
            selectedTimePosition = 4;
        }

        // Each item's value is its list index written as a string. This order must match both the
        // matching chain above and the switch in the submit handler; changing one of them without
        // the others highlights or sends the wrong range.
        List<BaseResource> items = new ArrayList<>();
        BaseResource item = new BaseResource();
        item.label = "08:00-12:00";
        item.value = "0";
        items.add(item);

        item = new BaseResource();
        item.label = "08:00-22:00";
        item.value = "1";
        items.add(item);

        item = new BaseResource();
        item.label = "10:00-18:00";
        item.value = "2";
        items.add(item);

        item = new BaseResource();
        item.label = "12:00-19:00";
        item.value = "3";
        items.add(item);

        item = new BaseResource();
        item.label = "全天";
        item.value = "4";
        items.add(item);
        timePickerAdapter.addItems(items);
        // The selection is applied after the items are added and before notifyDataSetChanged, so
        // the first redraw already highlights the saved range.
        timePickerAdapter.setSelectedPosition(selectedTimePosition);
        timePickerAdapter.notifyDataSetChanged();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fromTime = null;
                String toTime = null;

                // The Integer position is unboxed and converted to the server's hour:minute:second
                // form. Position 2 sends 10:00:00 to 18:00:00, and the all-day choice sends
                // 00:00:00 to 23:59:00. A position outside 0 to 4 leaves both values null.
                switch (selectedTimePosition){
                    case 0:
                        fromTime = "08:00:00";
                        toTime = "12:00:00";
                        break;
                    case 1:
                        fromTime = "08:00:00";
                        toTime = "22:00:00";
                        break;
                    case 2:
                        fromTime = "10:00:00";
                        toTime = "18:00:00";
                        break;
                    case 3:
                        fromTime = "12:00:00";
                        toTime = "19:00:00";
                        break;
                    case 4:
                        fromTime = "00:00:00";
                        toTime = "23:59:00";
                        break;
                }

                showLoading(null);
                // The loading indicator is shown just before this request, and each callback hides
                // it before doing anything else.
                NetworkManager.getInstance(ReceiveOrderConfigTimeWorkdayActivity.this).modifyReceiveOrderConfigWorkdayTime(fromTime, toTime, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        ToastUtils.toast("修改成功");
                        // The update event is posted only on success, just before the screen
                        // closes. On failure the screen stays open and keeps the chosen position,
                        // so submit can be retried.
                        EventManager.getInstance().post(new EventConsts.ReceiveOrderConfigUpdateEvent());
                        ReceiveOrderConfigTimeWorkdayActivity.this.finish();
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        NetworkManager.HandleNetworkException(ReceiveOrderConfigTimeWorkdayActivity.this, error);
                    }
                });
            }
        });
    }
}
