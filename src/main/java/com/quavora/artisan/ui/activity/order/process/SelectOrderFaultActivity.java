/*
 * Lets the user pick faults, or install methods when started with the install flag, for one order
 * and returns them to the caller. start launches it for result with request code 2002. afterCreate
 * fetches the fault tree for the order, and updateListView wraps it in an expandable adapter whose
 * child checkboxes write their state into each fault's selected flag. The commit click reads those
 * flags across all groups, builds an OrderMethodResult and returns it with RESULT_OK under
 * RESULT_ORDER_FAULT. A missing order id or a failed request closes the page without setting a
 * result.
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
import com.quavora.artisan.response.vo.LvMiFaultList;
import com.quavora.artisan.response.vo.LvMiFaultTree;
import com.quavora.artisan.response.vo.OrderFault;
import com.quavora.artisan.response.vo.OrderMethodResult;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectOrderFaultActivity extends BaseActivity {
    public String mOrderId;
    public ExpandableListView mListView;
    public BaseExAdapter mAdapter;

    /**
     * Returns the selection from the result intent, or null when the intent is null or lacks the
     * key.
     */
    public static OrderMethodResult getResult(Intent intent) {
        if (intent != null && intent.hasExtra("RESULT_ORDER_FAULT")) {
            return (OrderMethodResult) intent.getSerializableExtra("RESULT_ORDER_FAULT");
        }
        return null;
    }

    public static void start(Activity context, String id, boolean b) {
        Intent intent = new Intent(context, SelectOrderFaultActivity.class);
        intent.putExtra("KEY_ORDER_ID", id);
        intent.putExtra("install_order",b);
        context.startActivityForResult(intent, 2002);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_order_fault;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mOrderId = (String) getIntent().getSerializableExtra("KEY_ORDER_ID");
        // Without an order id there is nothing to load, so the page closes at once.
        if (mOrderId == null) {
            finish();
            return;
        }

        mListView = findViewById(R.id.listView);
        mListView.setGroupIndicator(null);

        TitleBar toolbar = findViewById(R.id.title_bar);
        // The flag only changes the title here; the same request and list are used either way.
        if (getIntent().getBooleanExtra("install_order",false)){
            toolbar.setTitle("选择安装方式");
        }else {
            toolbar.setTitle("选择故障原因");
        }

        RetrofitManager.getInstance().create(OrderProcessService.class).getProcessMethod(mOrderId, null)
                .enqueue(new ServiceCallBack<ProcessMethodResponse>() {
                    @Override
                    public void success(ProcessMethodResponse response) {
                        updateListView(response.faultTree);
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
                // Clicks before the fault tree has arrived are ignored, since there is no adapter
                // to read.
                if (mAdapter == null) {
                    return;
                }

                OrderMethodResult result = new OrderMethodResult();
                // The list starts empty, so committing with nothing checked still returns
                // RESULT_OK with zero faults.
                result.orderFaults = new ArrayList<>();
                if (mAdapter.getPartnerDataList() != null) {
                    for (Object item : mAdapter.getPartnerDataList()) {
                        if (item != null) {
                            LvMiFaultTree tree = (LvMiFaultTree) item;
                            // groups without faults have nothing to select
                            if (tree.faultList == null) {
                                continue;
                            }
                            // Each selected fault becomes one OrderFault carrying its group's type
                            // id and name; for example group A with a1 checked and group B with b1
                            // checked give two entries, A/a1 then B/b1.
                            for (LvMiFaultList list : tree.faultList) {
                                if (list.selected) {
                                    OrderFault orderFault = new OrderFault();
                                    orderFault.faultTypeId = tree.faultTypeId;
                                    orderFault.faultTypeName = tree.faultTypeName;
                                    orderFault.faultCode = list.faultCode;
                                    orderFault.faultName = list.faultName;
                                    result.orderFaults.add(orderFault);
                                }
                            }
                        }
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("RESULT_ORDER_FAULT", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public final void updateListView(final List<LvMiFaultTree> treeList) {

        mAdapter = new BaseExAdapter<LvMiFaultTree>(treeList) {

            @Override
            public int getMChildrenCount(int parentPosition) {
                // A null list or a group without faults reports zero children, so the group shows
                // no rows.
                if (partnerDataList != null && partnerDataList.get(parentPosition).faultList != null) {
                    return partnerDataList.get(parentPosition).faultList.size();
                }
                return 0;
            }

            @Override
            public Object getMChild(int parentPosition, int childPosition) {
                return partnerDataList.get(parentPosition).faultList.get(childPosition);
            }

            @Override
            public View getMGroupView(final int positon, GroupViewHolder holder, View convertView) {
                LvMiFaultTree tree = partnerDataList.get(positon);
                holder.title.setText(tree.faultTypeName);
                return convertView;
            }

            @Override
            public View getMChildView(final int groupPosition, final int childPosition, ChildViewHolder holder, final View convertView) {
                final LvMiFaultList fault = partnerDataList.get(groupPosition).faultList.get(childPosition);
                holder.check.setText(fault.faultName);
                // The box is set from the model on every bind, since rows are reused and must not
                // keep a previous row's state.
                holder.check.setChecked(fault.selected);

                holder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When coexist is false the list acts as single choice: the last recorded
                        // row has its box and selected flag cleared, and this row is recorded in
                        // its place.
                        if (!coexist) {
                            if (selectedChildPosition != -1 && selectedView != null && selectedGroupPosition != -1) {
                                ((ChildViewHolder) selectedView.getTag()).check.setChecked(false);
                                partnerDataList.get(selectedGroupPosition).faultList.get(selectedChildPosition).selected = false;
                            }

                            selectedView = convertView;
                            selectedChildPosition = childPosition;
                            selectedGroupPosition = groupPosition;

                        }
                        // The box and the model are both set from the model value rather than from
                        // the box's own click toggle, which keeps them in step. In single-choice
                        // mode, tapping the already checked row clears it above and then sets it
                        // again here, so it stays checked.
                        boolean lastChecked = fault.selected;
                        ((CheckBox) view).setChecked(!lastChecked);
                        fault.selected = !lastChecked;
                    }
                });
                return convertView;
            }
        };
        mListView.setAdapter(mAdapter);
    }
}
