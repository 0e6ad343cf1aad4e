/*
 * Builds a send-back package form: on start it embeds the old-parts fragment, then loads the cycle
 * summary to learn how many parts of each second category are still owed and to add the passed-in
 * summary item as a locked row. The user scans or types an express number, picks a courier,
 * supplies two photo URLs and adds parts. commit checks these inputs, asks the fragment whether
 * SNs are complete, rejects zero counts, and compares per-category totals with the owed counts
 * before sendBack posts the request. A failed summary load closes the screen; a failed submission
 * keeps it open.
 */
package com.quavora.artisan.sparepart;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.quavora.artisan.sparepart.databinding.ActivitySendBackBinding;
import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.sparepart.net.request.AddSendBackRequest;
import com.quavora.artisan.sparepart.net.request.SearchMonthlyRequest;
import com.quavora.artisan.sparepart.net.response.SendBackMonthlyResponse;
import com.quavora.artisan.sparepart.net.response.SendBackResponse;
import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;
import com.quavora.artisan.sparepart.net.vo.SendBackDetailVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResource;
import com.quavora.common.router.IntentIntegrator;
import com.quavora.common.router.IntentResult;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 添加寄回
 */
public class AddSendBackActivity extends BaseActivity {

    public AddOrderFragment mOrderFragment;

    public BaseResource mSelectedExpress;

    public ActivitySendBackBinding mBinding;
    public AvoidOnResult mOnResult;
    public AvoidOnResult.Callback mCallBack;
    public Intent mSnIntent;

    /**
     * Owed count per second-category code, filled by searchMonthly; commit rejects any category
     * whose total exceeds it or that is missing here.
     */
    public Map<String, Integer> unSendBackNums = new HashMap<>();

    @Override
    public int getLayoutId() {
        // The content view is set through data binding in afterCreate.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_back);
        mOrderFragment = new AddOrderFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fitting_container, mOrderFragment);

        // Commits even if state has already been saved, without throwing.
        transaction.commitAllowingStateLoss();
        mBinding.setVm(this);
        // Marks this host as send-back mode; the fragment reads this flag to choose the old-part
        // scan hint.
        getIntent().putExtra("send_back", true);

        searchMonthly();
    }

    /**
     * 获取月汇总信息
     */
    public final void searchMonthly() {
        showLoading(null);
        SearchMonthlyRequest request = new SearchMonthlyRequest();
        request.listId = getIntent().getStringExtra("listId");
        RetrofitManager.getInstance().create(SendBackService.class)
                .searchMonthly(request).compose(new NetTransformer<SendBackMonthlyResponse>()).subscribe(new RxNetSubcriber<SendBackMonthlyResponse>() {

            // Holds the last response until onComplete, which does all the work.
            public SendBackMonthlyResponse response;

            @Override
            public void onNext(SendBackMonthlyResponse response) {
                this.response = response;
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // Id of the summary item this screen was opened for; 0 if the extra is absent.
                int categoryDataId = AddSendBackActivity.this.getIntent().getIntExtra("categoryDataId", 0);
                if (response != null && response.totalVOS != null) {
                    // Counts are summed across entries with the same code: two entries of code A
                    // owing 1 and 2 give A=3.
                    unSendBackNums = new HashMap<>();
                    for (CategoryTotalVO vo : response.totalVOS) {
                        String categoryCode = vo.secondCategoryType.code;
                        if (unSendBackNums.get(categoryCode) == null) {
                            unSendBackNums.put(categoryCode, vo.unSendNumber);
                        } else {
                            unSendBackNums.put(categoryCode, unSendBackNums.get(categoryCode) + vo.unSendNumber);
                        }

                        // 传入的汇总项作为不可修改的旧件添加
                        if (categoryDataId == vo.categoryTotalId) {
                            List<SendBackDetailBO> list = new ArrayList<>();
                            SendBackDetailBO bo = new SendBackDetailBO();
                            bo.sparePartsId = vo.sparePartsId;
                            bo.sparePartsName = vo.sparePartsName;

                            bo.number = vo.unSendNumber;
                            bo.specification = vo.sparePartsSpecification;
                            bo.secondCategoryId = vo.secondCategoryType.id;
                            bo.secondCategoryCode = vo.secondCategoryType.code;
                            // An SN is required only when the summary entry already has one.
                            bo.needSN = !TextUtils.isEmpty(vo.sparePartsSn);
                            bo.cannotModify = true;
                            // 添加到备件List中去
                            list.add(bo);
                            mOrderFragment.addFitting(bo);

                        }
                    }
                }

                // With no response or no totals nothing is added and unSendBackNums stays empty,
                // so commit would reject every part.
                AddSendBackActivity.this.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                AddSendBackActivity.this.hideLoading();
                ToastUtils.toastMiddle(errorMsg);
                AddSendBackActivity.this.finish();
            }
        });
    }

    public void scanSnCode(View view) {
        // The scan intent and its callback are built on first use and reused on later taps.
        if (mSnIntent == null) {
            IntentIntegrator intentIntegrator = new IntentIntegrator(ViewUtils.getActivityFromContext(AddSendBackActivity.this));
            intentIntegrator.setBarcodeImageEnabled(true);
            intentIntegrator.setInputBtnHint("如无法识别，请点击手工输入快递单号");
            mSnIntent = intentIntegrator.createScanIntent();
            mOnResult = new AvoidOnResult(ViewUtils.getActivityFromContext(AddSendBackActivity.this));
            mCallBack = new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Only request code 1250 with data is handled; the scanned text replaces
                    // whatever was typed in the express number field.
                    if (requestCode == 1250 && data != null) {
                        IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);
                        if (result != null && result.getBarcodeImagePath() != null && result.getContents() != null) {
                            mBinding.qrCode.setText(result.getContents());
                        }
                    }
                }
            };
        }
        mOnResult.startForResult(mSnIntent, 1250, mCallBack);
    }

    public void onSelectClicked(View view) {
        view.requestFocus();
        view.requestFocusFromTouch();

        // Opens the part picker filtered by this list; the chosen part arrives in the fragment's
        // onActivityResult.
        mOrderFragment.selectFittingByListId(getIntent().getStringExtra("listId"));
    }

    public void onSelectExp(View view) {
        // The chosen courier is picked up in onActivityResult by its extra, not by request code
        // 1001.
        startActivityForResult(new Intent("jy.intent.action.content_express"), 1001);

    }

    public void onCommit(View view) {
        commit();
    }

    public final void commit() {
        // Checks run in order and stop at the first failure: courier photo, parts photo, courier,
        // express number.
        if (TextUtils.isEmpty(mBinding.picView.getUrl())) {
            ToastUtils.toast("请上传快递照片");
            return;
        }

        if (TextUtils.isEmpty(mBinding.packagePicView.getUrl())) {
            ToastUtils.toast("请上传配件图片");
            return;
        }

        if (mSelectedExpress == null) {
            ToastUtils.toast("请选择快递公司");
            return;
        }
        // Emptiness is judged after trimming but length before it, so 16 characters pass and 17
        // fail.
        if (TextUtils.isEmpty(mBinding.qrCode.getText().toString().trim())
                || mBinding.qrCode.getText().length() > 16) {
            ToastUtils.toast("请输入正确的快递单号，长度不得超过16位");
            return;

        }
        AddSendBackRequest request = new AddSendBackRequest();
        request.expressNumber = mBinding.qrCode.getText().toString().trim();
        request.listId = getIntent().getStringExtra("listId");
        request.orderId = getIntent().getStringExtra("orderId");
        request.expressCompanyCode = mSelectedExpress.value;
        request.expressCompanyName = mSelectedExpress.label;
        request.expressPackagesPicturesUrls = new ArrayList<>();
        request.expressPackagesPicturesUrls.add(mBinding.picView.getUrl());
        request.expressPackagesPicturesUrls.add(mBinding.packagePicView.getUrl());

        // The SN check runs only after the basic fields pass, and its failure toast comes from the
        // fragment.
        if (!mOrderFragment.checkCanUpdate()) {
            return;
        }

        List<SendBackDetailBO> bos = mOrderFragment.getFitting();
        Map<String, SendBackDetailBO> maps = new HashMap<>();
        // 按分类汇总数量，不修改已添加的旧件
        Map<String, Integer> totals = new HashMap<>();
        if (!CollectionUtils.isEmpty(bos)) {
            request.sparePartsDetails = new ArrayList<>();
            for (SendBackDetailBO bo : bos) {
                SendBackDetailVO vo = SendBackDetailBO.toVO(bo);
                // One part with number 0 shows a dialog and aborts the whole submission, even if
                // other parts are valid.
                if (vo.number == 0) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您添加了数量为0的旧件，请确认后再提交")
                            .setPositiveButton("确认", null)
                            .show();
                    return;
                }
                request.sparePartsDetails.add(vo);

                // maps keeps the first part seen per category for naming, and totals sums the
                // counts: parts of category A with 2 and 3 give A=5.
                SendBackDetailBO bo1 = maps.get(bo.secondCategoryCode);
                if (bo1 == null) {
                    maps.put(bo.secondCategoryCode, bo);
                    totals.put(bo.secondCategoryCode, bo.number);
                } else {
                    totals.put(bo.secondCategoryCode, totals.get(bo.secondCategoryCode) + bo.number);
                }
            }
            List<String> errList = new ArrayList<>();

            if (maps.size() > 0) {
                Set<String> keySet = maps.keySet();
                // 遍历key值
                for (String key : keySet) {
                    // With A=5 and only 4 owed, or A absent from unSendBackNums, the first A
                    // part's name is listed.
                    if (this.unSendBackNums.get(key) == null || this.unSendBackNums.get(key) < totals.get(key)) {
                        errList.add(maps.get(key).sparePartsName);
                    }
                }

                // 如果错误集合大于0，提示并返回
                if (errList.size() > 0) {
                    // Every over-limit category is named in one toast and nothing is sent.
                    ToastUtils.toast(errList + "旧件超过本周期需寄回数据，如果该包裹包含其他周期的旧件，请去其他周期上传");
                    return;
                }
            }
        } else {
            ToastUtils.toast("请添加旧件");
            return;
        }
        sendBack(request);
    }

    /**
     * 添加寄回订单信息
     *
     * @param request 请求参数
     */
    public final void sendBack(AddSendBackRequest request) {
        // Success closes the screen; an error shows the server message and keeps the form for
        // another try.
        showLoading(null);
        RetrofitManager.getInstance()
                .create(SendBackService.class)
                .sendBack(request)
                .enqueue(new ServiceCallBack<SendBackResponse>() {
                    @Override
                    public void success(SendBackResponse response) {
                        AddSendBackActivity.this.hideLoading();
                        ToastUtils.toast("上传成功");
                        AddSendBackActivity.this.finish();
                    }

                    @Override
                    public void error(APIError error) {
                        AddSendBackActivity.this.hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // Any result carrying this extra sets the courier and its title; results without it leave
        // the courier unchanged.
        if (data.hasExtra("KEY_EXPRESS_VO")) {
            mSelectedExpress = (BaseResource) data.getSerializableExtra("KEY_EXPRESS_VO");
            mBinding.selectExpress.setTitle(mSelectedExpress.label);
        }
    }
}
