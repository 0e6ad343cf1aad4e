/*
 * Lets the user edit a list of send-back parts in a hosted AddOrderFragment and hands the edited
 * list back to the caller as an activity result. Callers open it through one of the start
 * overloads with request code 1234 and read the result with getFittings. In add mode, the default
 * when no addType extra is given, the list is returned directly. Otherwise commit compares the
 * fragment's list with the list the screen was opened with, and sends the additions and deletions
 * for the order to the server before returning.
 */
package com.quavora.artisan.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavora.artisan.R;
import com.quavora.artisan.sparepart.AddOrderFragment;
import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.sparepart.net.request.ModifySendBackPartsRequest;
import com.quavora.artisan.sparepart.net.vo.SendBackDetailVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSendBackListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in afterCreate before the click listeners are set, so onClick and commit use it
     * without a null check.
     */
    public AddOrderFragment mFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_send_back;
    }

    /**
     * Meant for the caller's onActivityResult; returns null when the intent is null or has no list
     * extra, so callers must handle null as well as an empty list.
     */
    public static ArrayList<SendBackDetailBO> getFittings(Intent data) {
        if (data != null) {
            if (data.hasExtra("mSendBackVOs")) {
                return (ArrayList<SendBackDetailBO>) data.getSerializableExtra("mSendBackVOs");
            }
        }
        return null;
    }

    /**
     * Sends neither orderId nor addType, so onClick treats the screen as add mode and returns the
     * edited list without a server call.
     */
    public static void start(Activity activity, ArrayList<SendBackDetailBO> sendBackDetailBOS, String merchantId) {
        Intent starter = new Intent(activity, OrderSendBackListActivity.class);
        starter.putExtra("merchantId", merchantId);
        starter.putExtra("mSendBackVOs", sendBackDetailBOS);
        activity.startActivityForResult(starter, 1234);
    }

    /**
     * With isAddType false, commit sends the changes for orderId, and sendBackDetailBOS should be
     * the parts already saved on that order, because their sendBackIds seed the delete list.
     */
    public static void start(Activity activity, ArrayList<SendBackDetailBO> sendBackDetailBOS, String merchantId, String orderId, boolean isAddType) {
        Intent starter = new Intent(activity, OrderSendBackListActivity.class);
        starter.putExtra("merchantId", merchantId);
        starter.putExtra("mSendBackVOs", sendBackDetailBOS);
        starter.putExtra("addType", isAddType);
        starter.putExtra("orderId", orderId);
        activity.startActivityForResult(starter, 1234);
    }

    /**
     * The result goes to the fragment's onActivityResult with request code 1234; the Intent needs
     * fragment.getContext(), so call this only while the fragment is attached.
     */
    public static void start(Fragment fragment, ArrayList<SendBackDetailBO> sendBackDetailBOS, String merchantId, String orderId, boolean isAddType) {
        Intent starter = new Intent(fragment.getContext(), OrderSendBackListActivity.class);
        starter.putExtra("merchantId", merchantId);
        starter.putExtra("mSendBackVOs", sendBackDetailBOS);
        starter.putExtra("addType", isAddType);
        starter.putExtra("orderId", orderId);
        fragment.startActivityForResult(starter, 1234);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mFragment = new AddOrderFragment();
        findViewById(R.id.btn_select).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, mFragment);
        // The transaction runs asynchronously, so the send_back extra set on the next line is
        // already on the intent when the fragment's lifecycle callbacks run.
        transaction.commitAllowingStateLoss();
        getIntent().putExtra("send_back", true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_select) {
            mFragment.selectFitting(getIntent().getStringExtra("merchantId"));
        } else if (v.getId() == R.id.commit) {
            // This check gates both modes; when it fails nothing is returned and the screen stays
            // open.
            if (!mFragment.checkCanUpdate()) {
                return;
            }
            // Defaults to true, so a screen opened by the three-argument start always takes the
            // add-mode branch.
            boolean isAddType = getIntent().getBooleanExtra("addType", true);
            if (isAddType) {
                ArrayList<SendBackDetailBO> fittingVOS = mFragment.getFitting();
                Intent data = new Intent();
                data.putExtra("mSendBackVOs", fittingVOS);
                setResult(RESULT_OK, data);
                finish();
            } else {
                commit();
            }
        }
    }

    /**
     * Builds one request from a comparison: every sendBackId of the opening list starts in
     * deleteIds, each current part that has an id is struck from it, and each part without an id
     * is converted and added. Example: opened with saved parts A and B, the user removes B and
     * adds a new part N, so deleteIds ends as [B] and addSparePartsSendBacks holds only N's VO.
     * Unchanged saved parts appear in neither list.
     */
    public final void commit() {
        List<String> deleteIds = new ArrayList<>();
        List<SendBackDetailVO> sendBackDetailVOS = new ArrayList<>();
        ArrayList<SendBackDetailBO> sendBackVOs = (ArrayList<SendBackDetailBO>) getIntent().getSerializableExtra("mSendBackVOs");
        if (sendBackVOs != null && sendBackVOs.size() > 0) {
            for (SendBackDetailBO vo : sendBackVOs) {
                deleteIds.add(vo.sendBackId);
            }
        }
        ArrayList<SendBackDetailBO> fittingVOS = mFragment.getFitting();
        if (fittingVOS != null && fittingVOS.size() > 0) {
            for (SendBackDetailBO vo : fittingVOS) {
                if (TextUtils.isEmpty(vo.sendBackId)) {
                    sendBackDetailVOS.add(SendBackDetailBO.toVO(vo));
                } else {
                    // Removes one occurrence by value; an id that is not in deleteIds leaves the
                    // list unchanged.
                    deleteIds.remove(vo.sendBackId);
                }
            }
        }
        ModifySendBackPartsRequest request = new ModifySendBackPartsRequest();
        request.orderId = getIntent().getStringExtra("orderId");
        request.deleteIds = deleteIds;
        request.addSparePartsSendBacks = sendBackDetailVOS;
        // The loading indicator stays until one of the two callbacks hides it.
        showLoading(null);
        RetrofitManager.getInstance()
                .create(SendBackService.class)
                .modifySendBackParts(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {

                    @Override
                    public void success(BaseResponse response) {
                        OrderSendBackListActivity.this.hideLoading();
                        Intent data = new Intent();
                        // Returns the same list the request was built from, so the caller receives
                        // exactly what was sent.
                        data.putExtra("mSendBackVOs", fittingVOS);
                        OrderSendBackListActivity.this.setResult(RESULT_OK, data);
                        OrderSendBackListActivity.this.finish();
                    }

                    @Override
                    public void error(APIError error) {
                        OrderSendBackListActivity.this.hideLoading();
                        ToastUtils.toast(error.message);
                        // The screen stays open with the edited list, so the user can commit again
                        // or go back, which gives the caller RESULT_CANCELED with no data.
                    }
                });


    }
}
