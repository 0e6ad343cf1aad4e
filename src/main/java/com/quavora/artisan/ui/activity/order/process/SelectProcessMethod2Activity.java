/*
 * Lets the user pick process methods for an order from a two-level list fetched from the server,
 * then returns the picks to the caller. The start overloads launch it for a result with request
 * code 2002. afterCreate reads the order id, requests the methods for that order and optional
 * fault type, and hands a non-empty list to dealResponse, which builds the expandable adapter. The
 * adapter's click handler keeps the selected flags on the child OrderProcessMethod objects. The
 * commit button then walks the groups and gathers every child whose flag is set into an
 * OrderMethodResult.
 */
package com.quavora.artisan.ui.activity.order.process;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.quavora.artisan.R;
import com.quavora.artisan.adapter.BaseExAdapter;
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

public class SelectProcessMethod2Activity extends BaseActivity {

    public ExpandableListView exList;
    public String mOrderId;
    public BaseExAdapter mAdapter;

    /**
     * Launches without a fault type, so afterCreate reads a null faultTypeId and passes it to the
     * request as is. The caller receives the selection in onActivityResult under request code
     * 2002.
     */
    public static void start(Activity activity, String orderId, ArrayList<String> processMethodCodes) {
        Intent mIntent = new Intent(activity, SelectProcessMethod2Activity.class);
        mIntent.putExtra("KEY_ORDER_ID", orderId);
        mIntent.putExtra("processMethodCodes", processMethodCodes);
        activity.startActivityForResult(mIntent, 2002);
    }

    /**
     * Same launch as the three-argument overload, but also sends faultTypeId, which afterCreate
     * forwards to getProcessMethod.
     */
    public static void start(Activity activity, String orderId, String faultTypeId, ArrayList<String> processMethodCodes) {
        Intent mIntent = new Intent(activity, SelectProcessMethod2Activity.class);
        mIntent.putExtra("KEY_ORDER_ID", orderId);
        mIntent.putExtra("processMethodCodes", processMethodCodes);
        mIntent.putExtra("faultTypeId", faultTypeId);
        activity.startActivityForResult(mIntent, 2002);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_process_method2;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

        mOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        // Without an order id there is nothing to query, so the screen closes at once, before any
        // view lookup or request.
        if (mOrderId == null) {
            finish();
            return;
        }
        exList = findViewById(R.id.expendLv);

        String faultTypeId = getIntent().getStringExtra("faultTypeId");

        RetrofitManager.getInstance()
                .create(OrderProcessService.class)
                .getProcessMethod(mOrderId, faultTypeId)
                .enqueue(new ServiceCallBack<ProcessMethodResponse>() {
                    @Override
                    public void success(ProcessMethodResponse data) {
                        // A null response, a null list or an empty list only shows a toast and
                        // leaves the screen open with no adapter, so commit then does nothing.
                        if (data == null || data.processMethods == null || data.processMethods.size() == 0) {
                            ToastUtils.toast("处理方法数据为空！");
                            return;
                        }
                        dealResponse(data.processMethods);
                    }

                    @Override
                    public void error(APIError error) {
                        // A failed request shows the server message and closes the screen without
                        // setting a result, so the caller sees a cancelled result.
                        ToastUtils.toast(error.message);
                        finish();
                    }

                });

        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAdapter is only set once the response has arrived with data. A tap before that,
                // or after an empty response, is ignored instead of returning an empty result.
                if (mAdapter == null) return;
                OrderMethodResult result = new OrderMethodResult();
                result.orderFaults = new ArrayList<>();
                result.processMethods = new ArrayList<>();
                // Only children are collected: the group rows' own selected flags are never read
                // here, and groups with a null children list are skipped.
                if (mAdapter.getPartnerDataList() != null)
                    for (Object object : mAdapter.getPartnerDataList()) {
                        if (object != null) {
                            OrderProcessMethod orderProcessMethod = (OrderProcessMethod) object;
                            List<OrderProcessMethod> childrenList = orderProcessMethod.children;
                            if (childrenList == null) continue;
                            for (OrderProcessMethod child : childrenList) {
                                if (child.selected) {
                                    result.processMethods.add(child);
                                }
                            }
                        }
                    }

                Intent data = new Intent();
                // Uses the same extra key that SelectProcessMethodActivity.getResult reads, so a
                // caller can decode this screen's result with that helper. orderFaults is always
                // sent as an empty list.
                data.putExtra("RESULT_SELECT_PROCESS_METHOD", result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    public final void dealResponse(List<OrderProcessMethod> data) {
        mAdapter = new BaseExAdapter<OrderProcessMethod>(data) {
            @Override
            public int getMChildrenCount(int groupPosition) {

                // Returns 0 for a group whose children list is null, so such a group expands to
                // nothing and getMChild is never asked for its children.
                return partnerDataList != null && partnerDataList.get(groupPosition).children != null ? partnerDataList.get(groupPosition).children.size() : 0;
            }

            @Override
            public Object getMChild(int groupPosition, int childPosition) {
                return partnerDataList.get(groupPosition).children.get(childPosition);
            }

            @Override
            public View getMGroupView(int groupPosition, final BaseExAdapter<OrderProcessMethod>.GroupViewHolder holder, View convertView) {
                final OrderProcessMethod orderProcessMethod = partnerDataList.get(groupPosition);
                //显示数据
                holder.title.setText(orderProcessMethod.methodName);

                return convertView;
            }

            // These three fields remember the last clicked child, its view and its positions,
            // across clicks so the next click can uncheck it. A value of -1 means nothing has been
            // clicked yet.
            private int selectedChildPosition = -1;
            private int selectedGroupPosition = -1;
            private View _parentView;

            @Override
            public View getMChildView(final int groupPosition, final int childPosition, final BaseExAdapter.ChildViewHolder holder, final View convertView) {
                final OrderProcessMethod processMethod = partnerDataList.get(groupPosition).children.get(childPosition);
                //显示数据
                holder.check.setText(processMethod.methodName);
                // The checkbox state is restored from the model on every bind, so the model's
                // selected flag, not the view, decides what a redrawn row shows.
                holder.check.setChecked(processMethod.selected);
                //---------------设置事件监听-----------------
                holder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean coexist = false;
                        // coexist is set to false just above, so this branch runs on every click,
                        // which makes the list single-choice across all groups.
                        if (!coexist) {
                            // single choice: clear the previously selected child
                            if (_parentView != null && selectedChildPosition != -1 && selectedGroupPosition != -1) {
                                ((ChildViewHolder) (_parentView.getTag())).check.setChecked(false);
                                // Clears the flag in the model as well as the box, so commit does
                                // not collect the earlier pick. Example: picking child 0 of group
                                // 1 and then child 2 of group 0 leaves only the latter with
                                // selected true.
                                partnerDataList.get(selectedGroupPosition).children.get(selectedChildPosition).selected = false;
                            }
                            _parentView = convertView;
                            selectedChildPosition = childPosition;
                            selectedGroupPosition = groupPosition;
                        }

                        // Toggles after the previous pick was cleared. If the same child is
                        // clicked again, it was just set to false above, so this sets it back to
                        // true.
                        processMethod.selected = !processMethod.selected;
                        ((CheckBox) view).setChecked(processMethod.selected);
                    }
                });
                return convertView;
            }

        };
        exList.setAdapter(mAdapter);
        //去除系统自带的向下状态箭头
        exList.setGroupIndicator(null);
    }
}
