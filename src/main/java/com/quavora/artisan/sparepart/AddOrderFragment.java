/*
 * Keeps the list of old spare parts on a send-back form, with one inflated row per part inside the
 * fragment's root layout. Each row is tagged with its SendBackDetailBO, and that same object is
 * held in addSpareParts. Parts arrive from the host activity's intent extra, from the host calling
 * addFitting, or from the part picker's result, and every path goes through addFittingView.
 * Tapping a row that needs an SN opens a barcode scanner, whose result uploads the barcode image
 * and then writes the SN and URL into that row's object.
 */
package com.quavora.artisan.sparepart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.sparepart.net.bo.SendBackDetailBO;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.BaseFragment;
import com.quavora.common.file.FileUpload;
import com.quavora.common.router.IntentIntegrator;
import com.quavora.common.router.IntentResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 填写订单备件
 */
public class AddOrderFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view of the fragment; every row is added here and removed from here.
     */
    public LinearLayout mContainer;
    /**
     * Row last tapped for scanning; handleData writes into this row, so it must be set before a
     * scan result arrives.
     */
    public View mClickItemView;
    /**
     * Parts currently shown, in the order added; each entry is the same object as its row's tag,
     * so changes made through the tag show up here.
     */
    public ArrayList<SendBackDetailBO> addSpareParts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_fitting;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mContainer = (LinearLayout) mRootView;
        addOldOrderFitting();
    }

    /**
     * 添加旧件列表
     */
    public final void addOldOrderFitting() {
        // Reads the parts passed in under the mSendBackVOs extra; a missing or empty list adds no
        // rows.
        ArrayList<SendBackDetailBO> mSendBackVOs =
                (ArrayList<SendBackDetailBO>) getActivity().getIntent().getSerializableExtra("mSendBackVOs");
        if (!CollectionUtils.isEmpty(mSendBackVOs)) {
            for (SendBackDetailBO bo : mSendBackVOs) {
                addFittingView(bo);
            }
        }
    }

    public void selectFitting(String secondCategoryId) {
        SelectSendBackFittingActivity.start(this, secondCategoryId);
    }

    /**
     * 按清单ID选择旧件
     */
    public void selectFittingByListId(String listId) {
        SelectSendBackFittingActivity.start2(this, listId);
    }

    public boolean checkCanUpdate() {
        if (addSpareParts != null) {
            for (SendBackDetailBO bo : addSpareParts) {
                // A part blocks submission only if it needs an SN, has a positive count and still
                // has no SN; the first such part is named in the toast and the check stops there.
                if (bo.needSN && bo.number > 0 && TextUtils.isEmpty(bo.sparePartsSn)) {
                    ToastUtils.toast("[%s]需要上传SN", bo.sparePartsName);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取备件集合
     */
    public ArrayList<SendBackDetailBO> getFitting() {
        // Returns the live list, so callers see later adds and deletes.
        return addSpareParts;
    }

    public void addFitting(SendBackDetailBO bo) {
        addFittingView(bo);
    }

    /**
     * Builds and wires one row, then records the part; there is no duplicate check, so adding the
     * same part twice shows two rows.
     */
    public final void addFittingView(final SendBackDetailBO bo) {
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_fitting_modify, mContainer, false);
        ImageView img = itemView.findViewById(R.id.img);

        TextView name = itemView.findViewById(R.id.name);
        TextView num = itemView.findViewById(R.id.num);
        View delete = itemView.findViewById(R.id.delete);

        TextView sn_text = itemView.findViewById(R.id.sn_text);
        TextView add_sn = itemView.findViewById(R.id.add_sn);
        name.setText(String.format("%s(%s)", bo.sparePartsName, bo.specification));
        num.setText("x" + bo.number);

        // 如果不能修改删除
        if (bo.cannotModify) {
            delete.setVisibility(View.GONE);
        }
        //扫码的情况、显示出来， 否则其他情况不显示
        if (bo.needSN) {
            img.setVisibility(View.VISIBLE);
            sn_text.setVisibility(View.VISIBLE);
            add_sn.setVisibility(View.VISIBLE);
            // Only rows that need an SN get the click listener, so other rows never start a scan.
            itemView.setOnClickListener(this);
        } else {
            img.setVisibility(View.GONE);
            sn_text.setVisibility(View.GONE);
            add_sn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bo.sparePartsSn)) {
            sn_text.setText("SN:" + bo.sparePartsSn);
        } else {
            sn_text.setText("SN:待上传");
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete removes both the row and the object, keeping the view and addSpareParts
                // in step.
                mContainer.removeView(itemView);
                addSpareParts.remove(bo);
            }
        });

        addSpareParts.add(bo);
        mContainer.addView(itemView);
        // The tag is how onClick and handleData get back to this part's object.
        itemView.setTag(bo);

    }

    /**
     * 处理扫码结果
     *
     * @param qrCode 扫描得到的SN
     * @param path   条码图片路径
     */
    public final void handleData(final String qrCode, String path) {
        // With no tapped row, the scan result has no target and is dropped.
        if (mClickItemView == null) {
            return;
        }
        final SendBackDetailBO vo = (SendBackDetailBO) mClickItemView.getTag();
        if (mClickItemView == null || vo == null) {
            return;
        }
        BaseActivity activity = (BaseActivity) Objects.requireNonNull(getActivity());
        activity.showLoading(null);
        FileUpload.addTask(path, new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(String url) {
                ((BaseActivity) getActivity()).hideLoading();
                TextView sn_text = mClickItemView.findViewById(R.id.sn_text);
                ImageView img = mClickItemView.findViewById(R.id.img);
                sn_text.setText("SN:" + qrCode);
                Glide.with(img).load(url).into(img);
                // The row's object is the same one held in addSpareParts, so checkCanUpdate then
                // passes for it; on failure the object keeps its old SN.
                vo.sparePartsSn = qrCode;
                vo.snUrl = url;
            }

            @Override
            public void onFailed() {
                ((BaseActivity) getActivity()).hideLoading();
                ToastUtils.toast("扫描失败，请重试");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫SN码
        IntentResult intentResult = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);
        if (intentResult != null && intentResult.getBarcodeImagePath() != null && intentResult.getContents() != null) {
            handleData(intentResult.getContents(), intentResult.getBarcodeImagePath());
        }

        // A part chosen in the picker is copied into a new SendBackDetailBO, with its selected
        // count as the number.
        FittingInfo info = SelectSendBackFittingActivity.getResult(requestCode, resultCode, data);
        if (info != null) {
            SendBackDetailBO bo = new SendBackDetailBO();
            bo.sparePartsId = info.id;
            bo.number = info.selectNum;
            bo.sparePartsName = info.name;
            bo.specification = info.specification;
            bo.secondCategoryId = info.secondCategoryId;
            bo.secondCategoryCode = info.secondCategoryCode;
            bo.needSN = info.needSN;
            bo.sparePartsSn = info.serialNumber;
            bo.snUrl = info.serialNumberUrl;
            bo.snRule = info.snRule;
            bo.outboundPrice = info.outboundPrice;
            bo.goodsNumber = info.goodsNumber;
            // Parts needing an SN are capped at one per row: a selection of 3 becomes 1 with a
            // toast.
            if (info.needSN) {//需要SN码的备件只能添加一个
                if (1 < bo.number) {
                    bo.number = 1;
                    ToastUtils.toast("所添加备件需要SN，只可添加一个");
                }
            }
            addFittingView(bo);
        }
    }


    @Override
    public void onClick(View v) {

        // The row is stored before scanning so the result knows which part it belongs to.
        if (v.getId() == R.id.modify_fitting_item) {
            mClickItemView = v;
            SendBackDetailBO fittingInfo = (SendBackDetailBO) mClickItemView.getTag();

            // The send_back flag, set by the send-back activity on its own intent, picks the hint
            // asking for the old part's SN.
            boolean mSendBack = getActivity().getIntent().getBooleanExtra("send_back", false);

            // 扫条形码
            IntentIntegrator integrator = new IntentIntegrator(ViewUtils.getActivityFromContext(getContext()));
            integrator.setBarcodeImageEnabled(true);
            // A part with no SN rule passes an empty regex to the scanner.
            integrator.setBarcodeRegex(fittingInfo.snRule == null ? "" : fittingInfo.snRule);
            integrator.setInputBtnHint(mSendBack ?
                    "请扫旧件的SN，不要扫盒上SN\n如无法识别，点击手动输入" : null);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(integrator.createScanIntent(), IntentIntegrator.REQUEST_CODE);
        }
    }
}
