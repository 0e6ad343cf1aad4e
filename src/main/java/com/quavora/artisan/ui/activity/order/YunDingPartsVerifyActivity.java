/*
 * Drives a screen for verifying, or in bind mode binding, one spare part of an order, shown from
 * the serialized part in the launch intent. afterCreate sets up the data-bound views and click
 * handlers. Picker results come back through onActivityResult, which stores the chosen verify type
 * and return part in view tags and fields and refreshes which inputs are visible. Commit sends one
 * of two Retrofit requests, guarded by the mSubmitting flag through beginSubmit and endSubmit. On
 * success showSendBackHintIfNeed may set RESULT_OK and finishes the activity, after a dialog if
 * the part must be sent back.
 */
package com.quavora.artisan.ui.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityYundingPartsVerifyBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.YunDingApplyWriteOffPartsRequest;
import com.quavora.artisan.request.YunDingVerificationPartsRequest;
import com.quavora.artisan.response.vo.YunDingOrderSparePartsVO;
import com.quavora.artisan.ui.activity.order.process.BaseSelectListImplActivity;
import com.quavora.artisan.ui.activity.order.process.SelectVerifyTypeActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.BaseSelectListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.router.IntentIntegrator;
import com.quavora.common.router.IntentResult;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;

import java.util.ArrayList;

public class YunDingPartsVerifyActivity extends BaseActivity {
    private static final int REQUEST_CODE_VERIFY_TYPE = 6002;
    private static final int REQUEST_CODE_SELECT_RETURN_PART = 6003;

    /**
     * Static list of parts offered as return candidates; this class only reads it, and when it is
     * null only the current part is offered.
     */
    public static ArrayList<YunDingOrderSparePartsVO> sAvailableParts;
    /**
     * True from beginSubmit until endSubmit, so repeated commit taps send only one request.
     */
    public boolean mSubmitting;
    public ActivityYundingPartsVerifyBinding mBinding;
    /**
     * The scan intent, mOnResult and mCallBack are built together on the first scan tap and then
     * reused for each later scan.
     */
    public Intent mSnIntent;
    public AvoidOnResult mOnResult;
    public AvoidOnResult.Callback mCallBack;
    /**
     * Part chosen in the return-part picker; refreshReturnPartUi sets it back to null whenever
     * that picker is hidden.
     */
    public YunDingOrderSparePartsVO mSelectedReturnPart;


    /**
     * The layout is inflated in afterCreate through DataBindingUtil, not through this value.
     */
    @Override
    public int getLayoutId() {
        return -1;
    }

    /**
     * With an Activity behind the context, the screen starts for result with request code 40008 so
     * the caller can react to RESULT_OK; otherwise it starts plainly and no result comes back.
     */
    public static void start(Context context, String orderId, YunDingOrderSparePartsVO sparePartsVO) {
        Intent intent = new Intent(context, YunDingPartsVerifyActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("sparePartsVO", sparePartsVO);
        Activity activity = findActivity(context);
        if (null != activity) {
            activity.startActivityForResult(intent, 40008);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, returning null if the chain ends
     * without one.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Requires the "sparePartsVO" extra, since vo is dereferenced without a null check. snCode is
     * always hidden; in bind mode goodSn shows only for SN-managed parts, otherwise returnBarcode
     * shows for SN-managed parts.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_yunding_parts_verify);
        YunDingOrderSparePartsVO vo = (YunDingOrderSparePartsVO) getIntent().getSerializableExtra("sparePartsVO");
        mBinding.setVm(vo);
        mBinding.snCode.setVisibility(View.GONE);

        if (vo.isBindMode()) {
            mBinding.commit.setText("绑定");
            mBinding.goodSn.setVisibility(vo.isSnManaged() ? View.VISIBLE : View.GONE);
        } else if (vo.isSnManaged()) {
            mBinding.returnBarcode.setVisibility(View.VISIBLE);
        }

        // Passes the part's verificationType and the earlier choice stored in this view's tag, so
        // the picker can preselect it.
        mBinding.selectVerifyType.setOnClickListener(v -> {
            ResourceVO value = (ResourceVO) v.getTag();
            SelectVerifyTypeActivity.start(
                    YunDingPartsVerifyActivity.this,
                    mBinding.getVm().verificationType,
                    value == null ? null : value.value);
        });

        // Current selection goes as the selected code and the current part's code as the highlight
        // code, so both are marked in the list.
        mBinding.selectReturnPart.setOnClickListener(v -> {
            ArrayList<ResourceVO> data = buildReturnPartTypes();
            if (data.isEmpty()) {
                ToastUtils.toast("暂无可选归还件");
                return;
            }
            ResourceVO selectedType = (ResourceVO) mBinding.selectReturnPart.getTag();
            Intent intent = new Intent(YunDingPartsVerifyActivity.this, BaseSelectListImplActivity.class);
            if (selectedType != null && !TextUtils.isEmpty(selectedType.value)) {
                ArrayList<String> selectedCodes = new ArrayList<>();
                selectedCodes.add(selectedType.value);
                intent.putExtra("SELECTED_CODES_KEY", selectedCodes);
            }
            YunDingOrderSparePartsVO sparePartsVO = mBinding.getVm();
            if (sparePartsVO != null && !TextUtils.isEmpty(sparePartsVO.code)) {
                ArrayList<String> highlightCodes = new ArrayList<>();
                highlightCodes.add(sparePartsVO.code);
                intent.putExtra("HIGHLIGHT_CODES_KEY", highlightCodes);
            }
            intent.putExtra(BaseSelectListImplActivity.TYPE_LIST, data);
            intent.putExtra("TITLE", "请选择归还件");
            startActivityForResult(intent, REQUEST_CODE_SELECT_RETURN_PART);
        });

        mBinding.qrCodeImg.setOnClickListener((v) -> {
            if (mSnIntent == null) {
                IntentIntegrator integrator = new IntentIntegrator(ViewUtils.getActivityFromContext(YunDingPartsVerifyActivity.this));
                integrator.setBarcodeImageEnabled(true);
                integrator.setInputBtnHint("如无法识别，请点击手工输入");
                mSnIntent = integrator.createScanIntent();
                mOnResult = new AvoidOnResult(ViewUtils.getActivityFromContext(YunDingPartsVerifyActivity.this));
                // Ignores any result other than request 1250 with data, and any scan lacking an
                // image path or contents, so the barcode field only changes on a full scan.
                mCallBack = (requestCode, resultCode, data) -> {
                    if (requestCode != 1250 || data == null) {
                        return;
                    }
                    IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);
                    if (result == null || result.getBarcodeImagePath() == null || result.getContents() == null) {
                        return;
                    }
                    mBinding.returnBarcode.setText(result.getContents());
                };
            }
            mOnResult.startForResult(mSnIntent, 1250, mCallBack);
        });

        // A verify type must be chosen first; bind or verify is decided by the part's mode, not by
        // the type.
        mBinding.commit.setOnClickListener((v) -> {
            if (mSubmitting) {
                return;
            }
            ResourceVO vt = (ResourceVO) mBinding.selectVerifyType.getTag();
            if (vt == null) {
                ToastUtils.toast("请选择核销类型");
                return;
            }
            if (mBinding.getVm().isBindMode()) {
                submitBind(vt);
            } else {
                submitVerify(vt);
            }
        });


        // Parts that need no verification stay read-only: inputs locked, type picker detached and
        // commit disabled. endSubmit keeps it disabled for them.
        if (!vo.needVerification) {
            mBinding.snCode.setCanEdit(false);
            mBinding.returnBarcode.setCanEdit(false);
            mBinding.selectVerifyType.setOnClickListener(null);
            mBinding.commit.setEnabled(false);
        }
    }

    /**
     * The return barcode is required and sent only for SN-managed parts. Inputs are checked before
     * beginSubmit, so a failed check leaves the button usable.
     */
    public final void submitVerify(ResourceVO vt) {
        YunDingVerificationPartsRequest request = new YunDingVerificationPartsRequest();
        CharSequence returnBarcode = mBinding.returnBarcode.getText();
        if (mBinding.getVm().isSnManaged() && TextUtils.isEmpty(returnBarcode)) {
            ToastUtils.toast("请输入归还件条码");
            return;
        }
        if (mBinding.getVm().isSnManaged()) {
            request.returnBarcode = returnBarcode.toString();
        }
        request.orderId = getIntent().getStringExtra("orderId");
        request.partCode = mBinding.getVm().code;
        request.borrowsPartsId = mBinding.getVm().id;
        request.writeOffType = vt.value;
        request.highWorthType = mBinding.getVm().highWorthType;
        if (!beginSubmit()) {
            return;
        }
        RetrofitManager.getInstance().create(OrderService.class)
                .verifyYunDingOrderParts(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    // endSubmit is not called here because showSendBackHintIfNeed finishes the
                    // activity.
                    @Override
                    public void success(BaseResponse response) {
                        ToastUtils.toast("核销成功");
                        // 判断是否需要寄回
                        showSendBackHintIfNeed();
                    }

                    // On failure the flag and button are reset so the user can retry.
                    @Override
                    public void error(APIError error) {
                        endSubmit();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    /**
     * sn and returnBarcode start as empty strings, so fields not filled below are still sent as ""
     * rather than null.
     */
    public final void submitBind(ResourceVO vt) {
        YunDingApplyWriteOffPartsRequest request = new YunDingApplyWriteOffPartsRequest();
        request.orderId = getIntent().getStringExtra("orderId");
        request.partCode = mBinding.getVm().code;
        request.partName = mBinding.getVm().name;
        request.highWorthType = mBinding.getVm().highWorthType;
        request.sn = "";
        request.returnBarcode = "";

        // writeOffType is numeric here: value "2" becomes 2, while a non-numeric value shows a
        // toast and stops before any request.
        try {
            request.writeOffType = Integer.valueOf(vt.value);
        } catch (Exception e) {
            ToastUtils.toast("核销类型不正确");
            return;
        }
        if (mBinding.getVm().isSnManaged()) {
            CharSequence goodBarcode = mBinding.goodSn.getText();
            if (TextUtils.isEmpty(goodBarcode)) {
                ToastUtils.toast("请输入好件条码");
                return;
            }
            request.sn = goodBarcode.toString();
        }
        // Only type value "2" needs a chosen return part; refreshReturnPartUi shows that picker
        // for the same value.
        boolean returnRawPart = "2".equals(vt.value);
        if (returnRawPart) {
            YunDingOrderSparePartsVO selectedPart = mSelectedReturnPart;
            if (selectedPart == null || TextUtils.isEmpty(selectedPart.code)) {
                ToastUtils.toast("请选择归还件");
                return;
            }
            // rawCode and rawName go only when the returned part differs, e.g. selected "A1" for
            // current "A1" leaves them unset, while "B2" sends B2's code and name.
            if (!TextUtils.equals(selectedPart.code, mBinding.getVm().code)) {
                request.rawCode = selectedPart.code;
                request.rawName = selectedPart.name;
            }
            // Barcode need follows the selected return part, not the current part.
            if (selectedPart.isSnManaged()) {
                CharSequence returnBarcode = mBinding.returnBarcode.getText();
                if (TextUtils.isEmpty(returnBarcode)) {
                    ToastUtils.toast("请输入归还件条码");
                    return;
                }
                request.returnBarcode = returnBarcode.toString();
            }
        }

        if (!beginSubmit()) {
            return;
        }
        RetrofitManager.getInstance().create(OrderService.class)
                .applyWriteOffYunDingParts(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        ToastUtils.toast("绑定成功");
                        // 判断是否需要寄回
                        showSendBackHintIfNeed();
                    }

                    @Override
                    public void error(APIError error) {
                        endSubmit();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    /**
     * Returns false if a submit is already running; otherwise sets the flag, disables commit and
     * shows loading.
     */
    public final boolean beginSubmit() {
        if (mSubmitting) {
            return false;
        }
        mSubmitting = true;
        mBinding.commit.setEnabled(false);
        showLoading("提交中");
        return true;
    }

    /**
     * Re-enables commit only for parts that need verification, matching the lock applied in
     * afterCreate.
     */
    public final void endSubmit() {
        mSubmitting = false;
        if (mBinding.getVm() != null && mBinding.getVm().needVerification) {
            mBinding.commit.setEnabled(true);
        }
        hideLoading();
    }

    /**
     * In bind mode RESULT_OK is set before finishing, so the starter of start() sees it. With
     * needSendBack the activity finishes only when the dialog button is pressed.
     */
    public final void showSendBackHintIfNeed() {
        if (mBinding.getVm() != null && mBinding.getVm().isBindMode()) {
            setResult(Activity.RESULT_OK);
        }
        if (mBinding.getVm().needSendBack) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请将该旧件添加至旧件寄回中，并将旧件带走寄回厂家，未寄回会产生旧件赔偿，请悉知！")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
            return;
        }
        finish();
    }

    /**
     * The return-part picker shows only in bind mode with type "2". Any other choice clears the
     * picked part and restores returnBarcode to the afterCreate rule: visible only outside bind
     * mode for SN-managed parts.
     */
    public final void refreshReturnPartUi(ResourceVO selectedType) {
        boolean returnRawPart = mBinding.getVm().isBindMode()
                && selectedType != null
                && "2".equals(selectedType.value);
        mBinding.selectReturnPart.setVisibility(returnRawPart ? View.VISIBLE : View.GONE);
        if (!returnRawPart) {
            mSelectedReturnPart = null;
            mBinding.selectReturnPart.setTag(null);
            mBinding.selectReturnPart.setDesc("请选择");
            boolean showReturnBarcode = mBinding.getVm().isBindMode() == false && mBinding.getVm().isSnManaged();
            mBinding.returnBarcode.setVisibility(showReturnBarcode ? View.VISIBLE : View.GONE);
            return;
        }
        refreshReturnBarcodeUi();
    }

    /**
     * Used once a return part may be chosen: the barcode field follows whether that part is
     * SN-managed, and is hidden while none is picked.
     */
    public final void refreshReturnBarcodeUi() {
        boolean showReturnBarcode = mSelectedReturnPart != null && mSelectedReturnPart.isSnManaged();
        mBinding.returnBarcode.setVisibility(showReturnBarcode ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds picker entries labelled by buildReturnPartLabel with the code as value, skipping null
     * parts and empty codes. If the current part's code is not listed it is put first: list [P1,
     * P2] with current P3 gives [P3, P1, P2], current P1 gives [P1, P2]. Duplicate codes in the
     * list are kept.
     */
    public final ArrayList<ResourceVO> buildReturnPartTypes() {
        ArrayList<ResourceVO> result = new ArrayList<>();
        ArrayList<YunDingOrderSparePartsVO> availableParts = sAvailableParts;
        String currentCode = mBinding.getVm() == null ? null : mBinding.getVm().code;
        boolean currentCodeListed = false;
        if (availableParts != null) {
            for (YunDingOrderSparePartsVO part : availableParts) {
                if (part == null || TextUtils.isEmpty(part.code)) {
                    continue;
                }
                if (TextUtils.equals(part.code, currentCode)) {
                    currentCodeListed = true;
                }
                result.add(new ResourceVO(buildReturnPartLabel(part), part.code));
            }
        }
        if (!currentCodeListed && mBinding.getVm() != null && !TextUtils.isEmpty(currentCode)) {
            result.add(0, new ResourceVO(buildReturnPartLabel(mBinding.getVm()), currentCode));
        }
        return result;
    }

    /**
     * Two-line label: the name, then the code with a high or low value mark, or an unknown mark
     * when highWorthType is null, and an SN mark for SN-managed parts.
     */
    public final String buildReturnPartLabel(YunDingOrderSparePartsVO part) {
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(part.name) ? "" : part.name);
        builder.append("\n");
        builder.append("编码：").append(TextUtils.isEmpty(part.code) ? "" : part.code);
        Boolean highWorth = part.highWorthType;
        if (highWorth == null) {
            builder.append("    高价值未知");
        } else {
            builder.append(highWorth ? "    高价值" : "    低价值");
        }
        if (part.isSnManaged()) {
            builder.append("    SN管理");
        }
        return builder.toString();
    }

    /**
     * Searches the static list first, then falls back to the current part, so codes added only by
     * buildReturnPartTypes still resolve.
     */
    public final YunDingOrderSparePartsVO findAvailablePart(String code) {
        ArrayList<YunDingOrderSparePartsVO> availableParts = sAvailableParts;
        if (availableParts != null) {
            for (YunDingOrderSparePartsVO part : availableParts) {
                if (part != null && TextUtils.equals(part.code, code)) {
                    return part;
                }
            }
        }
        if (mBinding.getVm() != null && TextUtils.equals(mBinding.getVm().code, code)) {
            return mBinding.getVm();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the current selections untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_VERIFY_TYPE && data != null) {
            BaseSelectListActivity.getResult(data);
            ResourceVO vt = (ResourceVO) data.getSerializableExtra("result");
            if (vt != null) {
                mBinding.selectVerifyType.setDesc(vt.label);
                mBinding.selectVerifyType.setTag(vt);
                refreshReturnPartUi(vt);
            }
        } else if (requestCode == REQUEST_CODE_SELECT_RETURN_PART && data != null) {
            BaseSelectListActivity.getResult(data);
            ResourceVO returnPartType = (ResourceVO) data.getSerializableExtra("result");
            if (returnPartType != null) {
                mBinding.selectReturnPart.setTag(returnPartType);
                // A code found in neither source gets a placeholder part built from the picked
                // entry. Its label holds name, code and flags, while a found part shows just its
                // name.
                YunDingOrderSparePartsVO selectedPart = findAvailablePart(returnPartType.value);
                if (selectedPart == null) {
                    selectedPart = new YunDingOrderSparePartsVO();
                    selectedPart.code = returnPartType.value;
                    selectedPart.name = returnPartType.label;
                }
                mSelectedReturnPart = selectedPart;
                mBinding.selectReturnPart.setDesc(TextUtils.isEmpty(selectedPart.name)
                        ? returnPartType.label : selectedPart.name);
                refreshReturnBarcodeUi();
            }
        }
    }


}
