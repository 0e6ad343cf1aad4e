/*
 * Shows the artisan a QR code that the customer scans to pay a fee on an order. The explanation
 * text, hint text and confirm button are chosen from the pay type passed in the launching intent.
 * afterCreate reads the order id and pay type and fetches the QR code URL from the order service.
 * For the addition-fee type it also loads the fee records, keeps those waiting for payment and
 * renders them as a coloured list. A confirmed customer refusal switches the screen in place to
 * the distance-fee type with a new QR code; since the accept button reads payType when clicked,
 * this also changes where that button leads.
 */
package com.quavora.artisan.ui.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCustomerPayBinding;
import com.quavora.artisan.net.OrderAdditionFeeService;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.CustomerRefuseAdditionFeeRequest;
import com.quavora.artisan.request.SearchOrderAdditionFeeApplyRequest;
import com.quavora.artisan.response.CustomerPayInfoResponse;
import com.quavora.artisan.response.CustomerRefuseAdditionFeeResponse;
import com.quavora.artisan.response.SearchOrderArtisanAdditionFeeApplyResponse;
import com.quavora.artisan.response.vo.OrderArtisanAdditionFeeApplyVO;
import com.quavora.artisan.ui.activity.NewAcceptanceActivity;
import com.quavora.artisan.ui.activity.OrderAdditionFeeRecordActivity;
import com.quavora.artisan.utils.BitmapUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomerPayActivity extends BaseActivity {

    public ActivityCustomerPayBinding mBinding;
    /**
     * Pay type code read from the intent. customerRefuseAdditionFee overwrites it with
     * PAY_DISTANCE_AMOUNT, and the accept button reads the current value at click time, not the
     * value it had at creation.
     */
    public String payType;
    public String orderId;

    /**
     * Stores orderCode under the "orderId" extra and customerPayType under "customerPayType", the
     * two keys afterCreate reads back.
     */
    public static void start(Context mContext, String orderCode, String customerPayType) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, CustomerPayActivity.class);
        mIntent.putExtra("orderId", orderCode);
        mIntent.putExtra("customerPayType", customerPayType);
        mContext.startActivity(mIntent);
    }

    /**
     * Not called from this class, as the suppression notes. It replaces the QR area with the
     * success panel; nothing here compares the event with orderId.
     */
    @SuppressWarnings("unused")
    public void onEvent(EventConsts.CustomerPaySuccessEvent event) {
        mBinding.paySuccessContainer.setVisibility(View.VISIBLE);
        mBinding.qrCodeContainer.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pay;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_pay);
        payType = getIntent().getStringExtra("customerPayType");
        orderId = getIntent().getStringExtra("orderId");
        // Unknown or null pay types get the generic explanation and an empty hint, as defined in
        // getExplain and getHint.
        mBinding.tvExplain.setText(getExplain(payType));
        mBinding.tvHint.setText(getHint(payType));
        // Starting state: the QR code is visible and the success panel stays hidden until a
        // CustomerPaySuccessEvent arrives.
        mBinding.paySuccessContainer.setVisibility(View.GONE);
        mBinding.qrCodeContainer.setVisibility(View.VISIBLE);
        // Only the addition-fee branch shows the fee container and edit button and loads fee
        // records. PAY_DISTANCE_AMOUNT only changes the button text and leaves visibilities as the
        // layout sets them. Every other type, PAY_EXTRA_AMOUNT included, hides the fee detail and
        // the edit button.
        if ("PAY_SERVICE_AMOUNT".equals(payType)) {
            mBinding.btnAccept.setText("确认并请客户验收");
        } else if ("PAY_DISTANCE_AMOUNT".equals(payType)) {
            mBinding.btnAccept.setText("确认");
        } else if ("ARTISAN_ADDITION_AMOUNT".equals(payType)) {
            mBinding.btnAccept.setText("确认");
            // 额外费用情况
            mBinding.additionFeeContainer.setVisibility(View.VISIBLE);
            mBinding.btnEditAdditionFee.setVisibility(View.VISIBLE);
            loadAdditionFeePayDetail();
        } else { // 其他支付类型
            mBinding.tvAdditionFeeDetail.setVisibility(View.GONE);
            mBinding.btnEditAdditionFee.setVisibility(View.GONE);
        }
        // Requested for every pay type, including the addition-fee type, whose record load has
        // already shown a loading indicator. On success the returned codeUrl is drawn as a QR
        // bitmap and hideLoading is called; on error only a toast is shown.
        RetrofitManager.getInstance().create(OrderService.class)
                .getCustomerPayInfo(orderId, payType)
                .enqueue(new ServiceCallBack<CustomerPayInfoResponse>() {
                    @Override
                    public void success(CustomerPayInfoResponse response) {
                        hideLoading();
                        mBinding.qrCode.setImageBitmap(BitmapUtils.getQrCode(response.codeUrl));
                    }

                    @Override
                    public void error(APIError e) {
                        ToastUtils.toastMiddle("获取支付二维码失败，请退出重试");
                    }
                });

        mBinding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decided at click time, so after a refusal has switched payType to
                // PAY_DISTANCE_AMOUNT, the button leads to the addition-fee record page instead of
                // acceptance.
                if ("PAY_SERVICE_AMOUNT".equals(payType)) {
                    // 服务费收款成功跳转至验收界面
                    NewAcceptanceActivity.start(CustomerPayActivity.this, orderId);
                } else { // 去附加费记录页
                    OrderAdditionFeeRecordActivity.start(CustomerPayActivity.this, orderId);
                }
                // 关闭当前的付款页面
                finish();
            }
        });
        // Only the dialog's positive button sends the refusal. The negative button has no listener
        // and just dismisses the dialog.
        mBinding.btnCustomerRefuseAdditionFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(CustomerPayActivity.this)
                        .setTitle("提示")
                        .setMessage("确认客户不同意支付附加费？如果确定将发起无法继续施工申请，删除所有待支付的附加费申请，创建空跑附加费待客户支付！")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customerRefuseAdditionFee(orderId);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        mBinding.btnEditAdditionFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到附加费记录页
                OrderAdditionFeeRecordActivity.start(CustomerPayActivity.this, orderId);
                // Closes this page so that coming back from the record page does not show a QR
                // code that may no longer match the fee list.
                finish();
            }
        });
    }


    public final void loadAdditionFeePayDetail() {
        // Hidden first so that an earlier result does not stay on screen while the request runs or
        // after it fails.
        mBinding.tvAdditionFeeDetail.setVisibility(View.GONE);
        showLoading("");
        RetrofitManager.getInstance()
                .create(OrderAdditionFeeService.class)
                .getOrderAdditionFeeRecords(new SearchOrderAdditionFeeApplyRequest(orderId))
                .enqueue(new ServiceCallBack<SearchOrderArtisanAdditionFeeApplyResponse>() {
                    @Override
                    public void success(SearchOrderArtisanAdditionFeeApplyResponse response) {
                        hideLoading();
                        // A null response is treated like an empty result list, so the detail
                        // stays hidden.
                        List<OrderArtisanAdditionFeeApplyVO> list = null;
                        if (response != null) {
                            list = response.result;
                        }
                        // If no record is WAITING_CUSTOMER_PAY, the full list comes back and is
                        // shown instead.
                        List<OrderArtisanAdditionFeeApplyVO> records = filterToPayRecords(list);
                        // =空
                        if (CollectionUtils.isEmpty(records)) {
                            mBinding.tvAdditionFeeDetail.setVisibility(View.GONE);
                            return;
                        }
                        SpannableStringBuilder feeDetail = buildAdditionFeeDetail(records);
                        // buildAdditionFeeDetail returns empty text when every record is null.
                        if (TextUtils.isEmpty(feeDetail)) {
                            mBinding.tvAdditionFeeDetail.setVisibility(View.GONE);
                        } else {
                            mBinding.tvAdditionFeeDetail.setText(feeDetail);
                            mBinding.tvAdditionFeeDetail.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        mBinding.tvAdditionFeeDetail.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns a new empty list for null or empty input. Otherwise it keeps the non-null
     * WAITING_CUSTOMER_PAY records; if none match, it returns the input list itself, nulls
     * included. Example: statuses [PAID, WAITING_CUSTOMER_PAY, null] give [WAITING_CUSTOMER_PAY];
     * [PAID, REJECTED] give back that same two-item list.
     */
    public final List<OrderArtisanAdditionFeeApplyVO> filterToPayRecords(List<OrderArtisanAdditionFeeApplyVO> records) {
        if (CollectionUtils.isEmpty(records)) {
            return new ArrayList<>();
        }
        // 只保留待客户支付的附加费申请，没有则返回全部
        List<OrderArtisanAdditionFeeApplyVO> filteredList = new ArrayList<>();
        for (OrderArtisanAdditionFeeApplyVO v : records) {
            if (v == null) {
                continue;
            }
            if (TextUtils.equals("WAITING_CUSTOMER_PAY", v.applyStatus)) {
                filteredList.add(v);
            }
        }

        if (!CollectionUtils.isEmpty(filteredList)) {
            return filteredList;
        }
        return records;
    }

    /**
     * Builds one line per non-null record as "name*count", then a separator, the fee text in red,
     * and a newline. A missing fee type shows "--" as the name. getApplyFeeText never returns an
     * empty string, so each record line ends with its price and a newline.
     */
    public final SpannableStringBuilder buildAdditionFeeDetail(List<OrderArtisanAdditionFeeApplyVO> records) {
        // 例如：补漆*1       320元
        SpannableStringBuilder ss = new SpannableStringBuilder();
        for (OrderArtisanAdditionFeeApplyVO v : records) {
            if (v == null) {
                continue;
            }
            // 附加费名称
            String feeName = v.additionalFeeType == null ? "--" : v.additionalFeeType.name;

            // 附加费数量
            int applyNumber = (v.applyNumber == null || v.applyNumber <= 0) ? 1 : v.applyNumber;

            // 标题 补漆*1
            ss.append(String.format(Locale.CHINA, "%s*%d", feeName, applyNumber));
            // 追加价格
            String applyFeeText = getApplyFeeText(v);
            if (!TextUtils.isEmpty(applyFeeText)) {
                // 分隔符
                ss.append("   \t\t");
                SpannableStringBuilder temp = new SpannableStringBuilder();
                // The colour is opaque red in ARGB form. It is applied to a separate builder so
                // the span covers only the fee text.
                StyleUtils.textColor(temp, applyFeeText, 0xFFFF0000);
                ss.append(temp);
                ss.append("\n");
            }
        }
        return ss;
    }

    /**
     * Callers here pass only non-null records, since buildAdditionFeeDetail skips nulls. Cases:
     * amount plus description gives the formatted amount followed by the trimmed description, such
     * as "元/平". Amount alone gives the amount followed by "元". Description alone gives just the
     * description. Neither gives "--".
     */
    public static String getApplyFeeText(OrderArtisanAdditionFeeApplyVO v) {
        // 收费描述（例如：元/平），如果有，再追加价格说明
        String description = v.additionalFeeType == null || TextUtils.isEmpty(v.additionalFeeType.priceDescription)
                ? "" : v.additionalFeeType.priceDescription.trim();
        BigDecimal cost = v == null ? null : v.applyAmount;
        if (cost != null) {
            if (!TextUtils.isEmpty(description)) {
                return String.format(Locale.CHINA, "%s%s", StringUtils.price(cost), description);
            } else {
                return String.format(Locale.CHINA, "%s元", StringUtils.price(cost));
            }
        } else {
            // 无申请价格，直接显示收费描述
            if (!TextUtils.isEmpty(description)) {
                return description;
            }
        }
        return "--";
    }

    /**
     * On success the screen switches in place to the distance fee. The texts come from the same
     * getExplain and getHint mapping, and the addition-fee views are hidden. On error the server's
     * message is toasted and the screen stays unchanged.
     */
    public final void customerRefuseAdditionFee(String orderId) {
        showLoading("处理中...");
        RetrofitManager.getInstance()
                .create(OrderAdditionFeeService.class)
                .customerRefuseAdditionFee(new CustomerRefuseAdditionFeeRequest(orderId))
                .enqueue(new ServiceCallBack<CustomerRefuseAdditionFeeResponse>() {
                    @Override
                    public void success(CustomerRefuseAdditionFeeResponse response) {
                        hideLoading();
                        ToastUtils.toastMiddle("申请已提交，请让客户支付空跑费");
                        // 切换为空跑费二维码
                        payType = "PAY_DISTANCE_AMOUNT";
                        mBinding.tvExplain.setText(getExplain(payType));
                        mBinding.tvHint.setText(getHint(payType));
                        mBinding.btnAccept.setText("确认");
                        mBinding.additionFeeContainer.setVisibility(View.GONE);
                        mBinding.tvAdditionFeeDetail.setVisibility(View.GONE);
                        mBinding.btnEditAdditionFee.setVisibility(View.GONE);
                        // With a null codeUrl the previous QR bitmap stays, even though the texts
                        // now describe the distance fee.
                        if (response.codeUrl != null) {
                            mBinding.qrCode.setImageBitmap(BitmapUtils.getQrCode(response.codeUrl));
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toastMiddle(e.message);
                    }
                });
    }

    /**
     * Maps the four known pay type codes to their explanations; null and any other code fall
     * through to the generic text.
     */
    public String getExplain(String payType) {
        if ("PAY_SERVICE_AMOUNT".equals(payType)) {
            return "本单需要客户支付服务费，请让客户用微信扫描下方二维码进行支付，支付成功后再请客户验收工单。";
        } else if ("PAY_DISTANCE_AMOUNT".equals(payType)) {
            return "本单无法继续施工，需要客户支付空跑费用，请让客户用微信扫描下方二维码进行支付！";
        } else if ("PAY_EXTRA_AMOUNT".equals(payType)) {
            return "本单需要客户支付特殊附加费，请让客户用微信扫描下方二维码进行支付！";
        } else if ("ARTISAN_ADDITION_AMOUNT".equals(payType)) {
            return "本单需要客户支付工单附加费，请让客户用微信扫描下方二维码查看需支付详情并进行支付！";
        }
        // 其他支付类型
        return "本单需要客户支付费用，请让客户用微信扫描下方二维码进行支付！";
    }

    /**
     * Unknown or null types return an empty string, so the hint view shows nothing for them.
     */
    public String getHint(String payType) {
        if ("PAY_SERVICE_AMOUNT".equals(payType)) {
            return "注：如果无法完工，请不要让客户支付，返回工单详情点击【无法完工反馈问题】按钮！";
        } else if ("PAY_DISTANCE_AMOUNT".equals(payType)) {
            return "注：严禁线下向客户收费，一经发现将予以扣罚。若客户不同意支付费用，请联系客服处理！";
        } else if ("PAY_EXTRA_AMOUNT".equals(payType)) {
            return "注：严禁线下向客户收费，一经发现将予以扣罚。请务必在确认客户支付成功后客户支付成功后再开工，支付失败将无法收到特殊改动费，支付后需要平台审核通过方可将特殊改动费加到钱包，如客户拒绝支付请点击【无法完工反馈问题】申请空跑费，如虚假提交申请，门的类别与实际不符，将会按重大问题处罚！";
        } else if ("ARTISAN_ADDITION_AMOUNT".equals(payType)) {
            return "注：严禁线下向客户收费，一经发现将予以扣罚。请务必在确认客户支付成功后再开始服务；若支付未完成，将无法获得附加费用且无法提交完工。支付成功后，系统将自动将费用计入工单总收入。如客户拒绝支付附加费用，请点击“客户不同意支付附加费”按钮，申请空跑费。";
        }
        // 其他类型
        return "";
    }
}
