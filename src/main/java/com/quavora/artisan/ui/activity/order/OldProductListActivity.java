/*
 * Shows the send-back status of an order's old parts as one row per logistics record. It opens
 * OldProductPostActivity either to post a new send-back or to open an existing record. The order
 * id and part list travel in the launching Intent and are read from it again on each use. The
 * activity is its own RequestListener for the send-back info request and reloads it in every
 * onResume, so returning from the post screen shows fresh data.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityOldProductListBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.OldPartSendBackInfoResponse;
import com.quavora.artisan.response.vo.LogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.SimpleProduct;
import com.quavora.common.base.BaseActivity;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class OldProductListActivity extends BaseActivity implements RequestListener<OldPartSendBackInfoResponse>, View.OnClickListener {

    public ActivityOldProductListBinding mBinding;

    /**
     * @param context the context
     * @param orderId the order id
     * @param p       工单中的备件列表
     */
    public static void start(Context context,String orderId,ArrayList<? extends SimpleProduct> p){
        Intent intent = new Intent(context, OldProductListActivity.class);
        intent.putExtra("KEY_ORDER_ID",orderId);
        intent.putExtra("KEY_PRODUCT",p);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_old_product_list);
        // An empty response is bound first so the add button can read oldPartSendBackNum before
        // the first load finishes.
        mBinding.setData(new OldPartSendBackInfoResponse());
        // Adding passes the current send-back count and the part list but no record id.
        mBinding.add.setOnClickListener(v -> OldProductPostActivity.start(OldProductListActivity.this
                ,getIntent().getStringExtra("KEY_ORDER_ID"),mBinding.getData().oldPartSendBackNum
                ,(ArrayList<? extends SimpleProduct>) getIntent().getSerializableExtra("KEY_PRODUCT")));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    public final void refreshView(){
        NetworkManager.getInstance().getOldPartSendBackInfo(getIntent().getStringExtra("KEY_ORDER_ID"),this);
    }

    @Override
    public void onSuccess(OldPartSendBackInfoResponse response) {
        // A null response leaves the current data and rows untouched.
        if (response == null) return;

        mBinding.setData(response);

        // Rows are cleared before rebuilding, so each reload replaces the list instead of
        // appending to it.
        mBinding.container.removeAllViews();
        List<LogisticsTrajectoryVO> vo = response.expressDeliveryInformation;
        if (vo != null){
            for (LogisticsTrajectoryVO v : vo){
                ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.view_delivery_info,mBinding.container,false);
                binding.setVariable(13,v);
                // The record is stored as the row's tag, and every row shares this activity as its
                // click listener; onClick reads the tag to know which record was tapped.
                binding.getRoot().setTag(v);
                binding.getRoot().setOnClickListener(this);
                mBinding.container.addView(binding.getRoot());
            }
        }
    }

    @Override
    public void onFailed(VolleyError error) {
        NetworkManager.HandleNetworkException(error);
    }

    @Override
    public int getLayoutId() {
        // onCreate inflates the layout itself through DataBindingUtil, and this method returns -1
        // instead of a layout resource.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Opens the post screen for the tapped record by its id, reusing the order id and part
        // list from the Intent.
        LogisticsTrajectoryVO vo =  (LogisticsTrajectoryVO) v.getTag();
        OldProductPostActivity.start(this,getIntent().getStringExtra("KEY_ORDER_ID")
                ,(ArrayList<? extends SimpleProduct>) getIntent().getSerializableExtra("KEY_PRODUCT"),vo.id);
    }
}
