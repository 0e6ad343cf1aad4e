/*
 * Shows the additional-fee items chosen on the apply screen, collects a picture for each and
 * submits the application. afterCreate needs an order id and a non-empty item list, otherwise it
 * closes. renderItems adds one row per valid item, sums base price times count into the total and
 * records an ItemHolder pairing each item with its picture view. On confirm, confirmApply reads
 * the holders in order and stops at the first one with no picture. Otherwise submitApplyRequest
 * posts the request and, on success, may open customer payment before finishing with RESULT_OK.
 */
package com.quavora.artisan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderAdditionFeeService;
import com.quavora.artisan.request.ApplyOrderAdditionFeeRequest;
import com.quavora.artisan.response.ApplyOrderAdditionFeeResponse;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SinglePicView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderAdditionFeeConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The caller receives this screen's outcome through requestCode; the items travel as a
     * serialized extra.
     */
    public static void startForResult(Activity context,
                                      String orderId,
                                      ArrayList<AdditionalFeeTypeVO> items,
                                      int requestCode) {
        Intent intent = new Intent(context, OrderAdditionFeeConfirmActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("items", items);
        context.startActivityForResult(intent, requestCode);
    }

    public String mOrderId;
    public ArrayList<AdditionalFeeTypeVO> mItems;
    public LinearLayout mItemContainer;
    public TextView mTotalPrice;

    /**
     * One holder per rendered row, in row order; confirmApply reads picture URLs only from these,
     * so items skipped during rendering are never submitted.
     */
    public final List<ItemHolder> mItemHolders = new ArrayList<>();

    @Override
    public void afterCreate(Bundle save) {
        mOrderId = getIntent().getStringExtra("orderId");
        mItems = (ArrayList<AdditionalFeeTypeVO>) getIntent().getSerializableExtra("items");
        if (TextUtils.isEmpty(mOrderId) || CollectionUtils.isEmpty(mItems)) {
            ToastUtils.toast("附加费申请信息异常");
            finish();
            return;
        }

        mItemContainer = findViewById(R.id.item_container);
        mTotalPrice = findViewById(R.id.total_price);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        renderItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_addition_fee_confirm;
    }

    public final void renderItems() {
        // Clearing both views and holders first keeps a repeated render from duplicating rows or
        // submitting an item twice.
        mItemContainer.removeAllViews();
        mItemHolders.clear();
        BigDecimal total = BigDecimal.ZERO;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AdditionalFeeTypeVO item : mItems) {
            // Rows are skipped for null items, missing ids and non-positive counts, the same rule
            // the apply screen uses before launching.
            if (item == null || item.id == null || item.selectedNum == null || item.selectedNum <= 0) {
                continue;
            }
            View root = inflater.inflate(R.layout.item_order_addition_fee_confirm, mItemContainer, false);
            TextView mainTitle = root.findViewById(R.id.main_title);
            TextView mainShow = root.findViewById(R.id.main_show);
            TextView subTitle = root.findViewById(R.id.sub_title);
            TextView subShow = root.findViewById(R.id.sub_show);
            TextView paySubject = root.findViewById(R.id.pay_subject);
            SinglePicView picView = root.findViewById(R.id.pic);

            // The sample image is set and the picture view revealed only when the item carries an
            // exampleImgUrl.
            if (!TextUtils.isEmpty(item.exampleImgUrl)) {
                picView.setTitle("请上传图片");
                picView.setPicImg(item.exampleImgUrl);
                picView.setVisibility(View.VISIBLE);
            }

            int selectedNum = item.selectedNum;
            // A missing base price counts as zero. Example: a base price of 30.00 with a count of
            // 2 gives a row total of 60.00, which is added to the running total.
            BigDecimal itemTotal = getBasePrice(item).multiply(new BigDecimal(selectedNum));
            total = total.add(itemTotal);

            mainTitle.setText(TextUtils.isEmpty(item.name) ? "--" : item.name);
            mainShow.setText(String.format(Locale.CHINA, "x%d", selectedNum));
            mainShow.setTextColor(Color.RED);
            subTitle.setText("申请费用：" + getApplyFeeText(item, itemTotal));
            if (TextUtils.isEmpty(item.description)) {
                subShow.setVisibility(View.GONE);
            } else {
                subShow.setVisibility(View.VISIBLE);
                subShow.setText("类型描述：" + item.description);
            }
            // The pay-subject label appears only for items that isCustomerPayChannel marks as paid
            // by the customer.
            paySubject.setVisibility(isCustomerPayChannel(item) ? View.VISIBLE : View.GONE);
            mItemContainer.addView(root);
            mItemHolders.add(new ItemHolder(item, picView));
        }
        // If every item was filtered out, the screen closes before the total is written.
        if (CollectionUtils.isEmpty(mItemHolders)) {
            ToastUtils.toast("请先选择附加费类型");
            finish();
            return;
        }
        mTotalPrice.setText("合计" + StringUtils.price(total, true));
    }

    /**
     * With a priceDescription, the row total is formatted by the one-argument price call and
     * followed directly by that text; otherwise the two-argument form is used alone.
     */
    public final String getApplyFeeText(AdditionalFeeTypeVO item, BigDecimal itemTotal) {
        if (!TextUtils.isEmpty(item.priceDescription)) {
            return String.format(Locale.CHINA, "%s%s", StringUtils.price(itemTotal), item.priceDescription);
        }
        return StringUtils.price(itemTotal, true);
    }

    public final BigDecimal getBasePrice(AdditionalFeeTypeVO item) {
        return item != null && item.basePrice != null ? item.basePrice : BigDecimal.ZERO;
    }

    /**
     * payChannel takes priority and paymentChannel is used only when payChannel is empty. The
     * match against CUSTOMER ignores case, so an empty payChannel with a paymentChannel of
     * customer returns true.
     */
    public final boolean isCustomerPayChannel(AdditionalFeeTypeVO item) {
        if (item == null) {
            return false;
        }
        String channel = TextUtils.isEmpty(item.payChannel) ? item.paymentChannel : item.payChannel;
        return !TextUtils.isEmpty(channel) && "CUSTOMER".equalsIgnoreCase(channel);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            confirmApply();
        }
    }

    /**
     * Holders are checked in row order, and the first one without an uploaded picture URL aborts
     * the whole submission with a dialog, so a partial request is never sent.
     */
    public final void confirmApply() {
        ApplyOrderAdditionFeeRequest request = new ApplyOrderAdditionFeeRequest();
        request.orderId = mOrderId;
        request.items = new ArrayList<>();
        for (ItemHolder holder : mItemHolders) {
            String picUrl = holder.picView.getUrl();
            if (TextUtils.isEmpty(picUrl)) {
                showMissingPictureDialog(holder.item);
                return;
            }
            request.items.add(new ApplyOrderAdditionFeeRequest.ApplyItem(holder.item.id, holder.item.selectedNum, picUrl));
        }
        // Guards the case where no holder produced an item.
        if (CollectionUtils.isEmpty(request.items)) {
            ToastUtils.toast("请先选择附加费类型");
            return;
        }
        submitApplyRequest(request);
    }

    public final void showMissingPictureDialog(AdditionalFeeTypeVO item) {
        String title = item != null && !TextUtils.isEmpty(item.name) ? item.name : "附加费申请";
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请上传「" + title + "」的申请图片")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * On success the screen finishes with RESULT_OK even when customer payment is opened first, so
     * the apply screen closes as well. On error the screen stays open for another try.
     */
    public final void submitApplyRequest(ApplyOrderAdditionFeeRequest request) {
        showLoading("提交中...");
        OrderAdditionFeeService service = RetrofitManager.getInstance().create(OrderAdditionFeeService.class);
        service.applyOrderAdditionFee(request).enqueue(new ServiceCallBack<ApplyOrderAdditionFeeResponse>() {
            @Override
            public void success(ApplyOrderAdditionFeeResponse success) {
                hideLoading();
                if (success != null && success.needCustomerPay) {
                    CustomerPayActivity.start(OrderAdditionFeeConfirmActivity.this, mOrderId, "ARTISAN_ADDITION_AMOUNT");
                }
                ToastUtils.toast("申请成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * Keeps each submitted item together with the picture view of its row, so the uploaded URL can
     * be read at confirm time.
     */
    public static class ItemHolder {
        public final AdditionalFeeTypeVO item;
        public final SinglePicView picView;

        public ItemHolder(AdditionalFeeTypeVO item, SinglePicView picView) {
            this.item = item;
            this.picView = picView;
        }
    }
}
