/*
 * Screen where a worker confirms the guide vane size, shape and hole count for an order product
 * before a visit. It loads the saved serving environment through getConfirmEnvInfo and fills the
 * form in dealResponse. Whenever the size, shape or hole count changes, it asks the server to
 * classify the size through judgeVaneSizeType and shows a hint for the returned type. Submitting
 * goes through commit, which posts all form values from getRequestParam with a hint type code;
 * jumpToSpecialActivityByIntoType then opens the screen chosen by intoType and finishes. The
 * fields orderServingEnvInfoResponse, vaneSizeTypeResponse, judgedKey and intoType carry state
 * between these asynchronous callbacks and dialog clicks.
 */
package com.quavora.artisan.ui.activity.vane;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityConfirmVaneSizeBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.request.vane.OrderProductServingEnvModifyRequest;
import com.quavora.artisan.response.JudgeVaneSizeTypeResponse;
import com.quavora.artisan.response.OrderRequest;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.vane.OrderServingEnvInfoResponse;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.artisan.ui.view.RadioInputView;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.BaseSelectListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;

/**
 * 服务环境信息 确认导向片尺寸
 */

public class ConfirmVaneSizeActivity extends BaseActivity {

    /**
     * Label of the size option that switches the form to manual width and length entry; the
     * selected item's label is compared against it in several places.
     */
    public static String OTHER_STR = "其它";

    /**
     * Variant that leaves waitingProviderVane false.
     */
    public static void start(Context context, String orderId, String orderProductId, boolean confirmServingTime) {
        start(context, orderId, orderProductId, confirmServingTime, false);
    }

    /**
     * Variant with both flags false, so after submitting the screen just closes unless a dialog
     * picks another target.
     */
    public static void start(Context context, String orderId, String orderProductId) {
        start(context, orderId, orderProductId, false, false);
    }

    /**
     * @param context 跳转上下文
     * @param orderId id
     * @param orderProductId 产品id
     * @param confirmServingTime 完成后跳转选择上门时间
     * @param waitingProviderVane 等待供应商提供导向片
     */
    public static void start(Context context, String orderId, String orderProductId, boolean confirmServingTime, boolean waitingProviderVane) {
        // The two ids and both flags travel as extras; confirmServingTime is read again in
        // onResume and jumpToSpecialActivityByIntoType.
        Intent intent = new Intent(context, ConfirmVaneSizeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderProductId", orderProductId);
        intent.putExtra("confirmServingTime", confirmServingTime);
        intent.putExtra("waitingProviderVane", waitingProviderVane);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // No layout id is given here; afterCreate sets the content view through data binding
        // instead.
        return -1;
    }

    /**
     * Generated binding for activity_confirm_vane_size; every view access in this class goes
     * through it.
     */
    public ActivityConfirmVaneSizeBinding mBinding;
    public String mOrderId;
    public String mOrderProductId;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The ids read from the extras set by start go into every request built later.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_vane_size);
        mOrderId = getIntent().getStringExtra("orderId");
        mOrderProductId = getIntent().getStringExtra("orderProductId");

        // Each required field title begins with a red asterisk followed by the field name.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("*");
        StyleUtils.textColor(stringBuilder, Color.RED);
        mBinding.vaneSize.setTitle(stringBuilder.append("导向片尺寸(mm*mm)"));

        SpannableStringBuilder headerBuilder = new SpannableStringBuilder("*");
        StyleUtils.textColor(headerBuilder, Color.RED);
        mBinding.vaneHeader.setTitle(headerBuilder.append("导向片形状"));

        SpannableStringBuilder holeBuilder = new SpannableStringBuilder("*");
        StyleUtils.textColor(holeBuilder, Color.RED);
        mBinding.vaneHole.setTitle(holeBuilder.append("导向片孔数"));

        // The form cannot be filled or submitted without the saved environment info, so a failed
        // load shows the error and closes the screen.
        showLoading(null);
        RetrofitManager.getInstance().create(VaneService.class).getConfirmEnvInfo(mOrderId, mOrderProductId).enqueue(
                new ServiceCallBack<OrderServingEnvInfoResponse>() {
                    @Override
                    public void success(OrderServingEnvInfoResponse orderServingEnvInfoResponse) {
                        hideLoading();
                        // Stored before dealResponse runs, because getRequestParam, reached from
                        // dealResponse through toJudgeVaneSizeType, reads ids from this field.
                        ConfirmVaneSizeActivity.this.orderServingEnvInfoResponse = orderServingEnvInfoResponse;
                        dealResponse(orderServingEnvInfoResponse);
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast(e.message);
                        ConfirmVaneSizeActivity.this.finish();
                    }
                }
        );

        // Changing the hole count or the shape reclassifies the size; toJudgeVaneSizeType does
        // nothing beyond a toast until all required fields are filled.
        mBinding.vaneHole.setCheckListener(new RadioInputView.CheckListener() {
            @Override
            public void onChecked(CompoundButton buttonView) {
                toJudgeVaneSizeType();
            }
        });

        mBinding.vaneHeader.setCheckListener(new RadioInputView.CheckListener() {
            @Override
            public void onChecked(CompoundButton buttonView) {
                toJudgeVaneSizeType();
            }
        });

        // This choice is shown only when the order has no size yet and is waiting for
        // communication. The chosen option stores a code in the button's tag, which the button's
        // click handler reads; only the fill option shows the input fields.
        mBinding.operateType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mBinding.confirmBtn2.setVisibility(View.VISIBLE);
                mBinding.envInfoContainer.setVisibility(View.GONE);
                if (mBinding.fillEnvInfo.getId() == checkedId) {
                    mBinding.confirmBtn2.setText("确认尺寸");
                    mBinding.confirmBtn2.setTag("CONFIRM_VANE_SIZE");
                    mBinding.envInfoContainer.setVisibility(View.VISIBLE);
                } else if (mBinding.waitingCustomerFillEnvInfo.getId() == checkedId) {
                    mBinding.confirmBtn2.setText("等待客户上传尺寸");
                    mBinding.confirmBtn2.setTag("WAITING_CUSTOMER_PROVIDER_SIZE");
                } else if (mBinding.toVisit.getId() == checkedId) {
                    mBinding.confirmBtn2.setText("直接上门");
                    mBinding.confirmBtn2.setTag("HAS_VANE_TO_SERVING");
                }
            }
        });

        // After confirmation, asks the server to send the customer a link for uploading door
        // information; see sentSMS.
        mBinding.inviteFillEnvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ConfirmVaneSizeActivity.this)
                        .setTitle("提示")
                        .setMessage("将向当前客户手机号码发送带链接的短信，客户可以点击链接上传房门信息，请提醒客户打开手机短信查看。")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sentSMS(mOrderId);
                            }
                        })
                        .show();
            }
        });

        mBinding.confirmBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is one of the three codes set by the operation choice or by
                // dealResponse; it also becomes the hintTypeCode of the submitted request.
                String hitCode = (String) v.getTag();
                if ("CONFIRM_VANE_SIZE".equals(hitCode)) {
                    // Size confirmation validates the form first, then goes through the type check
                    // in confirmVaneSize.
                    if (!checkDataNull()) return;
                    confirmVaneSize();
                } else {
                    // The other two options skip validation and only show a warning before
                    // submitting whatever the form holds.
                    String message = "WAITING_CUSTOMER_PROVIDER_SIZE".equals(hitCode) ? "请等客户提供尺寸后再设置上门时间，如有导向片扣板问题请反馈匠云平台，不要让客户反馈商家。" : "导向片扣板尺寸问题不要让客户联系商家或店铺，会造成催单罚款，请反馈匠云平台。";
                    new AlertDialog.Builder(ConfirmVaneSizeActivity.this)
                            .setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // intoType is set here, after onResume has reset it, so the
                                    // choice holds for the commit that follows. Waiting for the
                                    // customer opens order detail; a direct visit opens time
                                    // selection only when the order status is WAITING_COMMUNICATE,
                                    // and otherwise the default from onResume applies.
                                    if ("WAITING_CUSTOMER_PROVIDER_SIZE".equals(hitCode)) {
                                        intoType = IntoType.ORDER_DETAIL;
                                    } else if ("HAS_VANE_TO_SERVING".equals(hitCode) && TextUtils.equals("WAITING_COMMUNICATE", orderServingEnvInfoResponse.orderStatus)) {
                                        intoType = IntoType.CONFIRM_SERVING_TIME;
                                    }
                                    commit(hitCode);
                                }
                            })
                            .show();
                }
            }
        });

        mBinding.vaneSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the currently chosen size option, set by dealResponse or
                // onActivityResult; its value is passed so the selection screen can start from it,
                // or null when nothing is chosen yet.
                ResourceVO vo = (ResourceVO) v.getTag();
                SelectVaneSizeActivity.start(ConfirmVaneSizeActivity.this, vo == null ? null : vo.value);
            }
        });
    }

    //获取导向片类型
    public final void toJudgeVaneSizeType() {
        // Validation shows its own toast on failure, so an incomplete form never reaches the
        // server.
        if (!checkDataNull()) return;
        OrderProductServingEnvModifyRequest request = getRequestParam();
        RetrofitManager.getInstance().create(VaneService.class)
                .judgeVaneSizeType(request)
                .enqueue(new ServiceCallBack<JudgeVaneSizeTypeResponse>() {
                    @Override
                    public void success(JudgeVaneSizeTypeResponse sizeTypeResponse) {
                        // The response and a key of the sent request's values are stored together;
                        // confirmVaneSize compares this key with the current form to know whether
                        // the stored type still applies to what is on screen.
                        vaneSizeTypeResponse = sizeTypeResponse;
                        judgedKey = judgeKey(request);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // The hint depends on the type code: for STANDARD, size 30*240 uses the
                        // adapter frame from the box, and other sizes name shape, hole count and
                        // size, e.g. round corner, single hole, 25*180. SPECIAL_SHAPE says the
                        // part is custom-made, and any other code asks the worker to bring parts
                        // and adds a link to the part application screen.
                        if ("STANDARD".equals(vaneSizeTypeResponse.typeCode)) {
                            if ("30*240".equals(request.counterVaneItemValue)) {
                                builder.append("请用产品包装箱中的转接框安装。");
                            } else {
                                builder.append("请用产品包装中的").append(mBinding.vaneHeader.isPositive() ? "圆角" : "直角").append(mBinding.vaneHole.isPositive() ? "单孔" : "双孔").append(request.counterVaneItemValue).append("改装。");
                            }
                        } else if ("SPECIAL_SHAPE".equals(vaneSizeTypeResponse.typeCode)) {
                            builder.append("配件由匠云平台定制，请不要让客户找商家");
                        } else {
                            builder = new SpannableStringBuilder("请带配件上门安装。");
                            StyleUtils.addClickableSpan(builder, "申请配件>>", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GeneralVaneApplyActivity.start(ConfirmVaneSizeActivity.this);
                                }
                            });
                        }
                        mBinding.vaneHintTitle.setVisibility(View.VISIBLE);
                        mBinding.vaneHintContent.setVisibility(View.VISIBLE);
                        mBinding.vaneHintTitle.setText(sizeTypeResponse.typeName);
                        mBinding.vaneHintContent.setText(builder);
                        // LinkMovementMethod lets the clickable span added in the fallback branch
                        // react to taps.
                        mBinding.vaneHintContent.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast(e.getMessage());
                    }
                });
    }

    /**
     * Decides where jumpToSpecialActivityByIntoType goes after a successful submit; it is reset on
     * every onResume and changed only by dialog buttons just before a commit.
     */
    public IntoType intoType;

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means a target chosen before the screen was left and resumed does not
        // carry over; with the confirmServingTime extra the default becomes the time selection
        // screen.
        intoType = IntoType.FINISH_ACTIVITY;
        if (getIntent().getBooleanExtra("confirmServingTime", false)) {
            intoType = IntoType.CONFIRM_SERVING_TIME;
        }
    }

    /**
     * Returns true only when a size is chosen, a manual width and length are filled if the other
     * option is active, width does not exceed length, and both shape and hole count are picked.
     * Checks run in that order and stop at the first failure with a toast. Example: width 30 and
     * length 240 pass; width 240 and length 30 fail.
     */
    public final boolean checkDataNull() {
        String vaneSizeStr = mBinding.vaneSize.getDesc().toString();

        // An empty description or the placeholder text means no size was picked.
        if (TextUtils.isEmpty(vaneSizeStr) || TextUtils.equals("请选择", vaneSizeStr)) {
            ToastUtils.toast("请选择导向片尺寸");
            return false;

        } else if (mBinding.vaneSizeOtherContainer.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(mBinding.vaneSizeWidth.getText()) || TextUtils.isEmpty(mBinding.vaneSizeLength.getText()))) {
            ToastUtils.toast("请填写导向片的长度和宽度");
            return false;

        } else if (mBinding.vaneSizeOtherContainer.getVisibility() == View.VISIBLE) {
            // Values that cannot be parsed as integers skip the comparison and fall through to the
            // shape and hole checks.
            try {
                Integer vaneWidth = Integer.parseInt(mBinding.vaneSizeWidth.getText().toString().trim());
                Integer vaneLength = Integer.parseInt(mBinding.vaneSizeLength.getText().toString().trim());
                if (vaneWidth > vaneLength) {
                    ToastUtils.toast("导向片的宽度不可大于长度");
                    return false;
                }
            } catch (Exception e) {

            }
        }

        if (mBinding.vaneHeader.notSelectedBtn()) {
            ToastUtils.toast("请选择导向片方头/圆头");
            return false;

        } else if (mBinding.vaneHole.notSelectedBtn()) {
            ToastUtils.toast("请选择导向片单孔/双孔");
            return false;
        }
        return true;
    }

    /**
     * Submits with the size confirmation code; used by the STANDARD path and by the type dialogs.
     */
    public final void commit() {
        commit("CONFIRM_VANE_SIZE");
    }

    public JudgeVaneSizeTypeResponse vaneSizeTypeResponse;

    /**
     * Key of the form values sent with the judge request whose reply is in vaneSizeTypeResponse;
     * null until one succeeds.
     */
    private String judgedKey;

    /**
     * Joins size item id, note, shape, hole count and door thickness with bars; unset fields print
     * as null. For example, item 12 with no note, round, double hole and thickness 40 gives
     * 12|null|true|false|40.
     */
    private String judgeKey(OrderProductServingEnvModifyRequest r) {
        return r.counterVaneItemId + "|" + r.note + "|" + r.counterHeaderRound + "|" + r.counterHoleSingle + "|" + r.doorThickness;
    }

    /**
     * Builds the request from the current form and tags it with the given code. On success it
     * follows intoType; on failure the screen stays open so the user can retry.
     */
    public final void commit(final String hintTypeCode) {
        OrderProductServingEnvModifyRequest request = getRequestParam();
        request.hintTypeCode = hintTypeCode;
        showLoading(null);

        RetrofitManager.getInstance().create(VaneService.class)
                .modifyEnvInfo(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse baseResponse) {
                        hideLoading();
                        ToastUtils.toast("提交成功");
                        jumpToSpecialActivityByIntoType();
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast("提交失败，" + e.message);
                    }
                });
    }

    //将界面填写的内容全部封装到OrderProductServingEnvModifyRequest
    public final OrderProductServingEnvModifyRequest getRequestParam() {
        OrderProductServingEnvModifyRequest request = new OrderProductServingEnvModifyRequest();
        request.orderId = mOrderId;
        request.orderProductId = mOrderProductId;
        ResourceVO sizeVO = (ResourceVO) mBinding.vaneSize.getTag();
        if (sizeVO != null) {
            // These env ids come from the loaded response, so this must not run before
            // getConfirmEnvInfo has succeeded.
            request.counterVaneId = orderServingEnvInfoResponse.counterVaneId;
            request.counterVaneItemId = sizeVO.value;
            request.counterVaneItemValue = sizeVO.label;
            // The saved note is kept for listed sizes. For the other option it is replaced by the
            // typed width*length, e.g. 25 and 180 give 25*180, the same format dealResponse splits
            // back.
            request.note = orderServingEnvInfoResponse.note;
            if (TextUtils.equals(OTHER_STR, request.counterVaneItemValue)) {
                request.note = mBinding.vaneSizeWidth.getText() + "*" + mBinding.vaneSizeLength.getText();
            }
        }
        // Shape, hole count and thickness are sent only when chosen or filled, so their ids stay
        // unset otherwise.
        if (!mBinding.vaneHeader.notSelectedBtn()) {
            request.counterHeaderId = orderServingEnvInfoResponse.counterHeaderId;
            request.counterHeaderRound = mBinding.vaneHeader.isPositive();
        }
        if (!mBinding.vaneHole.notSelectedBtn()) {
            request.counterHoleId = orderServingEnvInfoResponse.counterHoleId;
            request.counterHoleSingle = mBinding.vaneHole.isPositive();
        }
        if (!TextUtils.isEmpty(mBinding.doorThickness.getText().toString())) {
            request.doorThicknessId = orderServingEnvInfoResponse.doorThicknessId;
            request.doorThickness = mBinding.doorThickness.getText().toString();
        }

        return request;
    }

    public OrderServingEnvInfoResponse orderServingEnvInfoResponse;

    /**
     * Always finishes this screen after optionally opening the next one; FINISH_ACTIVITY opens
     * nothing. The part application screen receives the order id only when this screen was started
     * for time confirmation.
     */
    public final void jumpToSpecialActivityByIntoType() {
        if (IntoType.CONFIRM_SERVING_TIME == intoType) {
            SelectTimeActivity.start(this, mOrderId);
        } else if (IntoType.APPLY_VANE == intoType) {
            if (getIntent().getBooleanExtra("confirmServingTime", false)) {
                GeneralVaneApplyActivity.start(this, mOrderId);
            } else {
                GeneralVaneApplyActivity.start(this);
            }
        } else if (IntoType.ORDER_DETAIL == intoType) {
            OrderDetailActivity.start(this, mOrderId, false);
        }
        finish();
    }

    /**
     * Copies the saved values into the form, then chooses between the operation choice and direct
     * size confirmation.
     */
    public void dealResponse(OrderServingEnvInfoResponse response) {
        if (response.picUrls != null && response.picUrls.size() > 0) {
            mBinding.envInfoPics.setShowImags(response.picUrls);
        } else {
            mBinding.envInfoPics.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.counterVaneItemId)
                && !TextUtils.isEmpty(response.counterVaneItemValue)) {
            mBinding.vaneSize.setDesc(response.counterVaneItemValue);
            // The tag mirrors a selection from the size list, so getRequestParam and the size
            // picker see the saved size.
            mBinding.vaneSize.setTag(new ResourceVO(response.counterVaneItemValue, response.counterVaneItemId));

            if (TextUtils.equals(OTHER_STR, response.counterVaneItemValue)) {
                mBinding.vaneSizeOtherContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(response.note) && response.note.contains("*")) {
                    // A note such as 30*240 splits into width 30 and length 240; a note that does
                    // not parse as two integers leaves the inputs empty.
                    String[] arr = response.note.split("\\*");

                    try {
                        Integer vaneWidth = Integer.parseInt(arr[0].trim());
                        Integer vaneLength = Integer.parseInt(arr[1].trim());
                        mBinding.vaneSizeWidth.setText(String.valueOf(vaneWidth));
                        mBinding.vaneSizeLength.setText(String.valueOf(vaneLength));
                    } catch (Exception e) {

                    }
                }
            }
        }

        if (response.counterHeaderRound != null) {
            mBinding.vaneHeader.setRadioPositive(response.counterHeaderRound);
        }

        if (response.counterHoleSingle != null) {
            mBinding.vaneHole.setRadioPositive(response.counterHoleSingle);
        }

        if (!TextUtils.isEmpty(response.doorThickness)) {
            mBinding.doorThickness.setText(response.doorThickness);
        }

        // An order still WAITING_COMMUNICATE with no saved size first asks how to proceed; all
        // other cases go straight to confirmation and classify the saved size at once.
        if (TextUtils.isEmpty(response.counterVaneItemValue)
                && TextUtils.equals("WAITING_COMMUNICATE", response.orderStatus)) {
            mBinding.operateTypeContainer.setVisibility(View.VISIBLE);
            mBinding.envInfoContainer.setVisibility(View.GONE);
            mBinding.confirmBtn2.setVisibility(View.GONE);
        } else {
            mBinding.operateTypeContainer.setVisibility(View.GONE);
            mBinding.envInfoContainer.setVisibility(View.VISIBLE);
            mBinding.confirmBtn2.setVisibility(View.VISIBLE);
            mBinding.confirmBtn2.setText("确认尺寸");
            mBinding.confirmBtn2.setTag("CONFIRM_VANE_SIZE");

            toJudgeVaneSizeType();
        }
    }

    /**
     * When the reply is marked proprietary, the text is sent from this device to the returned
     * mobile number; otherwise nothing is sent here. The sent toast shows in both cases.
     */
    public final void sentSMS(String orderId) {
        OrderRequest request = new OrderRequest();
        request.orderId = orderId;
        RetrofitManager.getInstance().create(OrderService.class)
                .getModifyOrderSMSCode(request)
                .enqueue(new ServiceCallBack<SMSResponse>() {
                    @Override
                    public void success(SMSResponse smsResponse) {
                        if (smsResponse.proprietary) {
                            PhoneUtils.sendSMS(ConfirmVaneSizeActivity.this, smsResponse.mobile, smsResponse.smsContent);
                        }
                        ToastUtils.toast("已发送");
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast(e.message);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2002 is handled; its result carries the picked ResourceVO under the
        // result extra.
        switch (requestCode) {
            case 2002:
                if (data != null) {
                    BaseSelectListActivity.getResult(data);
                    ResourceVO vo = (ResourceVO) data.getSerializableExtra("result");
                    if (vo != null) {
                        mBinding.vaneSize.setDesc(vo.label);
                        mBinding.vaneSize.setTag(vo);
                        // Picking the other option reveals the manual width and length inputs; any
                        // other size hides them.
                        if (TextUtils.equals(OTHER_STR, vo.label)) {
                            mBinding.vaneSizeOtherContainer.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.vaneSizeOtherContainer.setVisibility(View.GONE);
                        }
                        // A new size is classified at once, so the hint matches the selection.
                        toJudgeVaneSizeType();
                    }

                }
                break;
        }
    }

    public final void confirmVaneSize() {
        toJudgeVaneSizeType();
        // vaneSizeTypeResponse holds the result of the most recent judge call that succeeded, not
        // of the call just started above. Until one has succeeded for the current form values,
        // confirming is refused with a retry hint.
        if (vaneSizeTypeResponse == null || !TextUtils.equals(judgedKey, judgeKey(getRequestParam()))) {
            ToastUtils.toast("正在校验尺寸类型，请在类型显示后重试");
            return;
        }

        // STANDARD submits directly. SPECIAL_SHAPE, and NON_STANDARD_BW for a special merchant
        // product, show a warning before submitting; every other type offers to apply for a
        // general part.
        String vaneSizeType = vaneSizeTypeResponse.typeCode;
        boolean specialMerchantProduct = vaneSizeTypeResponse.specialMerchantProduct;
        if ("STANDARD".equals(vaneSizeType)) {
            commit();
        } else {
            if ("SPECIAL_SHAPE".equals(vaneSizeType) || ("NON_STANDARD_BW".equals(vaneSizeType) && specialMerchantProduct)) {
                showOtherOrBWTypeDialog("NON_STANDARD_BW".equals(vaneSizeType));
            } else {
                showNonstandardTypeDialog();
            }
        }
    }

    /**
     * Either button submits; only the apply button first sets intoType, so the part application
     * screen opens afterwards.
     */
    public final void showNonstandardTypeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("该尺寸需携带对应导向片配件上门，未带配件上门可能造成空跑，请问是否需要申请通用配件？")
                .setPositiveButton("去申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        intoType = IntoType.APPLY_VANE;
                        commit();
                    }
                })
                .setNegativeButton("有库存,暂不申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commit();
                    }
                })
                .show();
    }

    /**
     * The flag only picks the reason text; both variants submit with the default target.
     */
    public final void showOtherOrBWTypeDialog(boolean isNonStandardBw) {
        String reason = isNonStandardBw ? "该尺寸需要匠云平台为客户补发霸王锁体" : "该尺寸为异形，将由匠云平台定制发给客户";
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(String.format("%s，请确认客户收到货后再上门。请不要让客户联系商家！", reason))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commit();
                    }
                })
                .show();
    }

    /**
     * Targets after a successful submit, read only by jumpToSpecialActivityByIntoType.
     */
    public enum IntoType {
        FINISH_ACTIVITY,// 关闭当前页
        APPLY_VANE,// 进入申请导向片页
        CONFIRM_SERVING_TIME,// 进入选择上门时间页
        ORDER_DETAIL,// 跳转界面到详情页
    }
}
