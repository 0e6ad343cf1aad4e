/*
 * Edits the spare parts attached to an order. afterCreate builds rows for parts already on the
 * order and for parts chosen earlier, and for luKe merchants with fault or process codes it
 * fetches the allowed materials and lists them in a dialog. The title-bar action opens
 * FittingActivity, and its result becomes a new row. Tapping a row that needs an SN launches a
 * scanner; the scanned SN and image are uploaded and written onto that row's tag. Commit validates
 * the rows, then either returns the list to the caller or sends the additions and deletions to the
 * server.
 */
package com.quavora.artisan.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityAddOrderFittingBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.QueryMaterialsRequest;
import com.quavora.artisan.response.result.OrderFittingResult;
import com.quavora.artisan.response.vo.AddSparePartVO;
import com.quavora.artisan.response.vo.ModifySparePartsRequest;
import com.quavora.artisan.sparepart.activity.FittingActivity;
import com.quavora.artisan.sparepart.net.response.OrderAvailableMaterialsResponse;
import com.quavora.artisan.sparepart.net.vo.AddFittingVO;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.artisan.sparepart.net.vo.OrderSparePartsVO;
import com.quavora.artisan.ui.activity.InputSnActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.router.IntentIntegrator;
import com.quavora.common.router.IntentResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits an order's spare parts. Each row in container is tagged with an AddFittingVO that is also
 * in addSpareParts. Pre-existing parts start in deleteOrderSparePartsIds and are left out of the
 * delete list sent at commit while their row is still shown.
 */
public class AddOrderFittingActivity extends BaseActivity implements View.OnClickListener {
    public ActivityAddOrderFittingBinding mBinding;
    /**
     * Read from the KEY_ORDER_DETAIL extra; when it is missing the screen finishes at once.
     */
    public AddOrderFittingData mData;
    /**
     * 删除的使用备件ids
     */
    public List<Integer> deleteOrderSparePartsIds = new ArrayList<>();

    /**
     * 添加的备件
     */
    public List<AddFittingVO> addSpareParts = new ArrayList<>();
    /**
     * Stays null until getFittings succeeds. onCommit uses it to require at least one row, and it
     * is passed to FittingActivity when selecting a part.
     */
    public OrderAvailableMaterialsResponse mCanSelectedFittings;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                onCommit();
                break;
            // Only rows whose part needs an SN get this listener. The clicked row is kept in
            // mClickItemView so that handleData later knows which row to update.
            case R.id.modify_fitting_item:
                mClickItemView = v;
                final AddFittingVO tag = (AddFittingVO) v.getTag();
                Activity activity = ViewUtils.getActivityFromContext(this);
                IntentIntegrator integrator = new IntentIntegrator(activity);
                integrator.setBarcodeImageEnabled(true);
                String snRule = tag.snRule;
                // A null SN rule is passed as an empty regex rather than null.
                snRule = snRule == null ? "" : snRule;
                integrator.setBarcodeRegex(snRule);
                Intent intent = integrator.createScanIntent();
                // Request code 10000 is shared with InputSnActivity; onActivityResult handles both
                // under this code.
                startActivityForResult(intent, 10000);
                break;
        }

    }

    public final void onCommit() {
        //判断是否有符合的配件
        if (mCanSelectedFittings != null && mCanSelectedFittings.materials != null && mCanSelectedFittings.materials.size() > 0 && mBinding.container.getChildCount() <= 0) {
            ToastUtils.toast("至少选择一个备件");
            return;
        }

        //判断必须上传SN号
        if (!CollectionUtils.isEmpty(addSpareParts)) {
            for (AddFittingVO addFittingVO : addSpareParts) {
                if (addFittingVO.needSn && TextUtils.isEmpty(addFittingVO.serialNumber)) {
                    ToastUtils.toast("[" + addFittingVO.sparePartsName + "]需要上传SN");
                    return;
                }
            }
        }
        // KEY_TYPE defaults to true when absent. In that case the rows are returned to the caller
        // under ADD_ORDER_FITTING_RESULT with no server call; false sends them to the server
        // through commit.
        if (getIntent().getBooleanExtra("KEY_TYPE", true)) {
            OrderFittingResult orderFittingResult = new OrderFittingResult();
            orderFittingResult.fittings = addSpareParts;
            Intent intent = new Intent();
            intent.putExtra("ADD_ORDER_FITTING_RESULT", orderFittingResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            commit();
        }
    }

    /**
     * Started for a result with request code 203. intentType chooses between returning the rows
     * and committing them to the server.
     */
    public static void start(Activity activity, AddOrderFittingData addOrderFittingData, boolean intentType) {
        Intent intent = new Intent(activity, AddOrderFittingActivity.class);
        intent.putExtra("KEY_ORDER_DETAIL", addOrderFittingData);
        intent.putExtra("KEY_TYPE", intentType);
        activity.startActivityForResult(intent, 203);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_order_fitting);
        mData = (AddOrderFittingData) getIntent().getSerializableExtra("KEY_ORDER_DETAIL");
        if (mData == null) {
            finish();
            return;
        }
        mBinding.titleBar.setRightText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The allowed-materials list may still be null here if the fetch has not finished
                // or did not run.
                FittingActivity.startSelectFitting(AddOrderFittingActivity.this, mData.merchantId, mCanSelectedFittings);
            }
        });
        // Rows for existing parts are added first, then rows for parts chosen earlier, which fixes
        // the order in the container.
        addOldOrderFitting();
        if (mData.seletedFitting != null && mData.seletedFitting.fittings != null) {
            for (AddFittingVO o : mData.seletedFitting.fittings) {
                addFittingView(o);
            }
        }
        // The allowed materials are fetched only for luKe merchants with at least one fault code
        // or processing-method code; otherwise any loading indicator is hidden.
        if (mData != null && mData.luKeMerchant && (!CollectionUtils.isEmpty(mData.faultCodes) || !CollectionUtils.isEmpty(mData.processMethodCodes))) {
            getFittings();
        } else {
            hideLoading();
        }
    }

    /**
     * 调取服务商可使用备件接口
     */
    public final void getFittings() {
        QueryMaterialsRequest request = new QueryMaterialsRequest();
        // Returns before showLoading when both code lists are null, so no indicator is left
        // showing.
        if (mData.faultCodes == null && mData.processMethodCodes == null) {
            return;
        }
        request.orderId = mData.orderId;
        request.orderFaults = mData.faultCodes;
        request.processMethods = mData.processMethodCodes;

        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).getMIOrderFitting(request).enqueue(new ServiceCallBack<OrderAvailableMaterialsResponse>() {
            @Override
            public void success(OrderAvailableMaterialsResponse data) {
                hideLoading();
                mCanSelectedFittings = data;
                showCanSelectedFittingDialog();
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * 弹出可选配件
     */
    public final void showCanSelectedFittingDialog() {
        // The dialog is informational only: item taps have no handler and the button just
        // dismisses it.
        if (mCanSelectedFittings != null && mCanSelectedFittings.materials != null && mCanSelectedFittings.materials.size() > 0) {
            final String[] items = new String[mCanSelectedFittings.materials.size()];
            for (int i = 0; i < mCanSelectedFittings.materials.size(); i++) {
                items[i] = mCanSelectedFittings.materials.get(i).sparePartsName;
            }
            new AlertDialog.Builder(this)
                    .setTitle("当前故障及处理方法可选择备件")
                    .setItems(items, null)
                    .setPositiveButton("确定", null)
                    .show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_order_fitting;
    }

    /**
     * The commit listener is attached only while the screen is resumed and removed in onPause, so
     * taps that arrive while paused are not handled.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBinding.commit.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.commit.setOnClickListener(null);

    }

    /**
     * 添加之前已有的
     */
    public final void addOldOrderFitting() {
        // Each existing part's id is first assumed deleted. Its row carries the same
        // orderSparePartsId, which commit uses to remove the id from the delete list while the row
        // survives. Clearing first keeps ids from being duplicated if this runs again.
        if (!CollectionUtils.isEmpty(mData.orderSpareParts)) {
            deleteOrderSparePartsIds.clear();
            for (OrderSparePartsVO sparePartsVO : mData.orderSpareParts) {
                deleteOrderSparePartsIds.add(sparePartsVO.orderSparePartsId);
                AddFittingVO vo = new AddFittingVO();
                vo.orderSparePartsId = sparePartsVO.orderSparePartsId;
                // Shown as "name(specification)"; for example "Pump" with "A1" becomes "Pump(A1)".
                vo.sparePartsName = String.format("%s(%s)", sparePartsVO.sparePartsName, sparePartsVO.specification);
                vo.sparePartsNum = sparePartsVO.sparePartsNumber;
                vo.serialNumber = sparePartsVO.serialNumber;
                vo.serialNumberPictureUrl = sparePartsVO.serialNumberPictureUrl;
                vo.goodsNumber = sparePartsVO.goodsNumber;
                addFittingView(vo);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10000 covers two sources. A scanner result with both contents and an image is
        // uploaded directly. An image without contents opens manual SN entry for that image. An
        // InputSnActivity result carrying key_sn and key_path is uploaded. The method returns so
        // these results are never treated as a part selection.
        if (requestCode == 10000 && (data != null)) {
            IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);
            if (result != null && result.getBarcodeImagePath() != null && result.getContents() != null) {
                handleData(result.getContents(), result.getBarcodeImagePath());
            } else if (result != null && result.getBarcodeImagePath() != null) {
                Intent intent = InputSnActivity.getIntent(this, result.getBarcodeImagePath());
                startActivityForResult(intent, 10000);
            }
            if (data.hasExtra("key_sn") && data.hasExtra("key_path")) {
                handleData(data.getStringExtra("key_sn"), data.getStringExtra("key_path"));
            }
            return;
        }

        // Any other result is offered to FittingActivity; a non-null value means the user picked a
        // part.
        FittingInfo selectedFitting = FittingActivity.getSelectedFitting(requestCode, resultCode, data);
        if (selectedFitting != null) {
            AddFittingVO o = new AddFittingVO();
            o.sparePartsId = selectedFitting.id;
            o.sparePartsNum = selectedFitting.amount;
            o.needSn = selectedFitting.needSN;
            o.snRule = selectedFitting.snRule;
            o.secondCategoryId = selectedFitting.secondCategoryId;
            o.borrowedSpareParts = selectedFitting.borrowedSpareParts;
            o.goodsNumber = selectedFitting.goodsNumber;
            o.sparePartsName = selectedFitting.name;
            // Parts that need an SN are capped at quantity 1 because each row holds one SN; for
            // example, amount 3 becomes 1 and a toast explains why.
            if (o.needSn && 1 < o.sparePartsNum) {
                o.sparePartsNum = 1;
                ToastUtils.toast("所添加备件需要SN，只可添加一个");
            }
            // Replaces the plain name set above with the "name(specification)" form used for every
            // row.
            o.sparePartsName = String.format("%s(%s)", selectedFitting.name, selectedFitting.specification);
            addFittingView(o);
        }
    }

    public View mClickItemView;

    /**
     * Uploads the scanned image first. The row's SN text, thumbnail and tag fields change only
     * after the upload succeeds; on failure the row keeps its previous SN state. With no
     * remembered row the scan is ignored.
     */
    public final void handleData(final String sn, final String path) {
        if (mClickItemView == null) {
            return;
        }
        final AddFittingVO tag = (AddFittingVO) mClickItemView.getTag();
        if (mClickItemView != null && tag != null) {
            showLoading(null);
            FileUpload.addTask(path, new FileUpload.SingleFileUploadCallBack() {
                @Override
                public void onSuccess(String httpPath) {
                    hideLoading();
                    TextView tvSN = mClickItemView.findViewById(R.id.sn_text);
                    final String sb = "SN:" + sn;
                    ImageView img = (ImageView) mClickItemView.findViewById(R.id.img);
                    tvSN.setText(sb);
                    Glide.with(img).load(httpPath).into(img);
                    tag.serialNumber = sn;
                    tag.serialNumberPictureUrl = httpPath;
                }

                @Override
                public void onFailed() {
                    hideLoading();
                    ToastUtils.toast("扫描失败，请重试");
                }
            });
        }
    }

    /**
     * Inflates one row and registers its AddFittingVO in addSpareParts; the row's tag is that same
     * object. Only needSn rows show the SN views and respond to taps. A row without a serial
     * number shows the pending-upload text.
     */
    public final void addFittingView(final AddFittingVO vo) {
        final View itemView = LayoutInflater.from(mBinding.container.getContext()).inflate(R.layout.item_fitting_modify, mBinding.container, false);
        final ImageView img = (ImageView) itemView.findViewById(R.id.img);
        final TextView name = (TextView) itemView.findViewById(R.id.name);
        final TextView num = (TextView) itemView.findViewById(R.id.num);
        final View delete = itemView.findViewById(R.id.delete);
        final TextView snTv = (TextView) itemView.findViewById(R.id.sn_text);
        final TextView snPreTv = (TextView) itemView.findViewById(R.id.add_sn);
        name.setText(vo.sparePartsName);
        num.setText("x" + vo.sparePartsNum);
        if (vo.needSn) {
            img.setVisibility(View.VISIBLE);
            snTv.setVisibility(View.VISIBLE);
            snPreTv.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
        } else {
            img.setVisibility(View.GONE);
            snTv.setVisibility(View.GONE);
            snPreTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.serialNumber)) {
            String sb = "SN:" + vo.serialNumber;
            snTv.setText(sb);
        } else {
            snTv.setText("SN:待上传");
        }
        if (!TextUtils.isEmpty(vo.serialNumberPictureUrl)) {
            Glide.with(img).load(vo.serialNumberPictureUrl).into(img);
        }
        // Deleting a row also drops its object from addSpareParts. For an existing part, this
        // means commit no longer finds its id and keeps it in the delete list.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.container.removeView(itemView);
                addSpareParts.remove(vo);
            }
        });
        addSpareParts.add(vo);
        mBinding.container.addView(itemView);
        itemView.setTag(vo);
    }

    /**
     * 提交备件
     */
    public final void commit() {
        showLoading(null);
        // addIds holds the ids of existing parts whose rows are still shown, and deleteIds is the
        // original id list minus those. For example, with original ids [5, 7] and row 7 deleted,
        // addIds is [5] and deleteIds is [7].
        List<Integer> addIds = new ArrayList<>();
        for (AddFittingVO vo : addSpareParts) {
            if (vo.orderSparePartsId != null) {
                addIds.add(vo.orderSparePartsId);
            }
        }
        final List<Integer> deleteIds = new ArrayList<>(deleteOrderSparePartsIds);
        deleteIds.removeAll(addIds);
        List<AddSparePartVO> addSparePartVOS = new ArrayList<>();
        for (AddFittingVO vo : addSpareParts) {
            // Only rows with no orderSparePartsId, meaning parts added on this screen, are sent as
            // additions. Surviving existing parts are sent neither as additions nor as deletions.
            if (vo.orderSparePartsId == null) {
                AddSparePartVO addSparePartVO = new AddSparePartVO();
                addSparePartVO.sparePartsId = vo.sparePartsId;
                addSparePartVO.sparePartsName = vo.sparePartsName;
                addSparePartVO.sparePartsNum = vo.sparePartsNum;
                addSparePartVO.secondCategoryId = vo.secondCategoryId;
                addSparePartVO.borrowedSpareParts = vo.borrowedSpareParts;
                addSparePartVO.serialNumber = vo.serialNumber;
                addSparePartVO.serialNumberPictureUrl = vo.serialNumberPictureUrl;
                addSparePartVO.goodsNumber = vo.goodsNumber;
                addSparePartVOS.add(addSparePartVO);
            }
        }
        final ModifySparePartsRequest request = new ModifySparePartsRequest();
        request.orderId = mData.orderId;
        request.addSpareParts = addSparePartVOS;
        request.deleteOrderSparePartsIds = deleteIds;
        RetrofitManager.getInstance().create(OrderService.class).modifyOrderFitting(request).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse data) {
                // On success the screen finishes without calling hideLoading; only the error path
                // hides the indicator.
                ToastUtils.toast("修改成功");
                AddOrderFittingActivity.this.finish();
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * Serializable so it can travel as the KEY_ORDER_DETAIL intent extra. seletedFitting holds
     * rows from an earlier pass through this screen, which are rebuilt as new rows.
     */
    public static class AddOrderFittingData implements Serializable {
        public List<OrderSparePartsVO> orderSpareParts;
        public String orderId;
        public ArrayList<String> idSet;
        public boolean luKeMerchant;
        public List<String> faultCodes;
        public List<String> processMethodCodes;
        public OrderFittingResult seletedFitting;
        public String merchantId;
    }
}
