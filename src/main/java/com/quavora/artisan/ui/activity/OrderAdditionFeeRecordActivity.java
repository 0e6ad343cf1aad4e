/*
 * Shows the additional-fee applications recorded for one work order, opened through start with an
 * order id extra. afterCreate checks the id, wires the list adapter and calls loadRecords.
 * loadRecords fetches the records from OrderAdditionFeeService, refills the shared mData list in
 * place, and switches between the list and the empty view. Each row's buttons call back into the
 * activity: delete asks for confirmation and then calls deleteRecord, which reloads on success,
 * and the pay button opens CustomerPayActivity. A deletion or a successful application sets
 * RESULT_OK, so the caller can tell the records changed.
 */
package com.quavora.artisan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderAdditionFeeService;
import com.quavora.artisan.request.DeleteOrderAdditionFeeApplyRequest;
import com.quavora.artisan.request.SearchOrderAdditionFeeApplyRequest;
import com.quavora.artisan.response.SearchOrderArtisanAdditionFeeApplyResponse;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.artisan.response.vo.OrderArtisanAdditionFeeApplyVO;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderAdditionFeeRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "orderId" extra in afterCreate and used by every request and every screen
     * launched from here, so it must be non-empty before anything else runs.
     */
    public String mOrderId;
    public RecyclerView mRecordRec;
    public View mEmptyView;
    public View mApplyBtn;

    /**
     * The same instance is handed to mAdapter, so loadRecords changes this list in place;
     * assigning a new list would leave the adapter showing stale rows.
     */
    public final List<OrderArtisanAdditionFeeApplyVO> mData = new ArrayList<>();
    public RecordAdapter mAdapter;

    /**
     * The extra key "orderId" must match the key afterCreate reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderAdditionFeeRecordActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_addition_fee_record;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mOrderId = getIntent().getStringExtra("orderId");
        // No request can be built without an order id, so the screen shows a toast and closes;
        // returning here skips view setup and leaves the view fields null.
        if (TextUtils.isEmpty(mOrderId)) {
            ToastUtils.toast("工单信息异常");
            finish();
            return;
        }

        mRecordRec = findViewById(R.id.record_rec);
        mEmptyView = findViewById(R.id.empty_view);
        mApplyBtn = findViewById(R.id.addition_apply_btn);
        // Stays hidden until a response reports through canApplyNewAdditionFee that a new
        // application is allowed.
        mApplyBtn.setVisibility(View.GONE);
        mApplyBtn.setOnClickListener(this);

        mAdapter = new RecordAdapter(mData,
                record -> {
                    confirmDelete(record);
                },
                record -> {
                    // The pay screen is keyed by the order and the fixed "ARTISAN_ADDITION_AMOUNT"
                    // type, not by the tapped record, which this lambda ignores.
                    CustomerPayActivity.start(this, mOrderId, "ARTISAN_ADDITION_AMOUNT");
                });
        mRecordRec.setLayoutManager(new LinearLayoutManager(this));
        mRecordRec.setAdapter(mAdapter);

        loadRecords();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addition_apply_btn) {
            Intent intent = new Intent(this, OrderAdditionFeeApplyActivity.class);
            intent.putExtra("orderId", mOrderId);
            // onActivityResult matches request code 50021 and reloads the list only after the
            // apply screen returns RESULT_OK.
            startActivityForResult(intent, 50021);
        }
    }

    /**
     * showLoading is called before the request and each callback branch hides it again; on error
     * the previous rows and apply-button visibility are left unchanged.
     */
    public final void loadRecords() {
        showLoading(null);
        RetrofitManager.getInstance()
                .create(OrderAdditionFeeService.class)
                .getOrderAdditionFeeRecords(new SearchOrderAdditionFeeApplyRequest(mOrderId))
                .enqueue(new ServiceCallBack<SearchOrderArtisanAdditionFeeApplyResponse>() {
                    @Override
                    public void success(SearchOrderArtisanAdditionFeeApplyResponse response) {
                        hideLoading();
                        if (mApplyBtn != null) {
                            // A null response hides the button, and the steps below empty the
                            // list.
                            mApplyBtn.setVisibility(response != null && response.canApplyNewAdditionFee() ? View.VISIBLE : View.GONE);
                        }
                        // Clearing before adding lets a reload, such as one after a deletion, drop
                        // removed records instead of appending duplicates; a null or empty result
                        // leaves the list empty and shows the empty view.
                        mData.clear();
                        if (response != null && !CollectionUtils.isEmpty(response.result)) {
                            mData.addAll(response.result);
                        }
                        mAdapter.notifyDataSetChanged();
                        updateEmptyState();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    /**
     * Exactly one of the empty view and the list is visible at any time.
     */
    public final void updateEmptyState() {
        boolean isEmpty = CollectionUtils.isEmpty(mData);
        mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRecordRec.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public final void confirmDelete(OrderArtisanAdditionFeeApplyVO record) {
        // The delete request is built from record.id, so a row without an id is rejected here.
        if (record == null || record.id == null) {
            ToastUtils.toast("记录信息异常");
            return;
        }
        // Deletion runs only from the positive button; the negative button has no listener and
        // just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认删除该附加费申请记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认删除", (dialog, which) -> deleteRecord(record.id))
                .show();
    }

    /**
     * On success the caller's result becomes RESULT_OK and the whole list is fetched again rather
     * than the row being removed locally, so statuses and the apply button refresh as well.
     */
    public final void deleteRecord(Integer applyId) {
        showLoading("删除中...");
        RetrofitManager.getInstance()
                .create(OrderAdditionFeeService.class)
                .deleteOrderAdditionFeeApply(new DeleteOrderAdditionFeeApplyRequest(applyId))
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toast("删除成功");
                        setResult(Activity.RESULT_OK);
                        loadRecords();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the apply screen leaves the list untouched; passing RESULT_OK on lets this
        // screen's own caller refresh too.
        if (requestCode == 50021 && resultCode == Activity.RESULT_OK) {
            loadRecords();
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Binds records to rows, and the status string decides which buttons appear:
     * WAITING_CUSTOMER_PAY shows pay and delete, WAITING_AUDIT shows delete only, and any other
     * status, including null, shows neither.
     */
    public static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

        /**
         * The same list instance as the activity's mData; the adapter never copies it, so whoever
         * changes the list must notify the adapter.
         */
        public final List<OrderArtisanAdditionFeeApplyVO> data;
        public final OnDeleteClickListener onDeleteClickListener;
        public final OnPayQrClickListener onPayQrClickListener;

        public RecordAdapter(List<OrderArtisanAdditionFeeApplyVO> data,
                              OnDeleteClickListener onDeleteClickListener,
                              OnPayQrClickListener onPayQrClickListener) {
            this.data = data;
            this.onDeleteClickListener = onDeleteClickListener;
            this.onPayQrClickListener = onPayQrClickListener;
        }

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_addition_fee_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            OrderArtisanAdditionFeeApplyVO item = data.get(position);
            // A missing fee type shows "--" for the name, and getTypeDescription returns an empty
            // description, which also shows as "--".
            holder.typeName.setText(item.additionalFeeType == null ? "--" : item.additionalFeeType.name);
            // A null applyNumber is shown as "x0"; a value of 3 gives "x3".
            int applyNumber = item.applyNumber == null ? 0 : item.applyNumber;
            holder.applyNumber.setText(String.format(Locale.CHINA, "x%d", applyNumber));
            String typeDescription = getTypeDescription(item);
            holder.typeDesc.setText("类型描述：" + (TextUtils.isEmpty(typeDescription) ? "--" : typeDescription));
            holder.applyFee.setText("申请费用：" + getApplyFeeText(item));
            holder.applyTime.setText("申请时间：" + (TextUtils.isEmpty(item.applyTime) ? "--" : item.applyTime));
            holder.status.setText("申请状态：" + getStatusName(item));
            holder.status.setTextColor(getStatusColor(holder.itemView, item.applyStatus));

            final String applyPictureUrl = item.applyPictureUrl;
            // Recycled holders may still carry the previous row's click listener, so this branch
            // clears the listener as well as hiding the container.
            if (TextUtils.isEmpty(applyPictureUrl)) {
                holder.applyPictureContainer.setVisibility(View.GONE);
                holder.applyPicture.setOnClickListener(null);
            } else {
                holder.applyPictureContainer.setVisibility(View.VISIBLE);
                Glide.with(holder.applyPicture)
                        .load(applyPictureUrl)
                        .apply(GlideUtils.getRoundCornerOpt())
                        .into(holder.applyPicture);
                holder.applyPicture.setOnClickListener(v -> ImageTools.preview(v.getContext(), applyPictureUrl));
            }

            // When a button is hidden its listener is set to null, so a recycled holder cannot
            // fire the previous row's callback.
            boolean hasPayQr = canPayQr(item.applyStatus);
            holder.payQrBtn.setVisibility(hasPayQr ? View.VISIBLE : View.GONE);
            holder.payQrBtn.setOnClickListener(!hasPayQr ? null : v -> {
                if (onPayQrClickListener != null) {
                    onPayQrClickListener.onPayQrClicked(item);
                }
            });

            boolean canDelete = canDelete(item.applyStatus);
            holder.deleteBtn.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            holder.deleteBtn.setOnClickListener(!canDelete ? null : v -> {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClicked(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list is treated as zero rows.
            return data == null ? 0 : data.size();
        }

        public static boolean canDelete(String status) {
            return TextUtils.equals("WAITING_CUSTOMER_PAY", status)
                    || TextUtils.equals("WAITING_AUDIT", status);
        }

        public static boolean canPayQr(String status) {
            return TextUtils.equals("WAITING_CUSTOMER_PAY", status);
        }

        /**
         * Pay-pending statuses are red, audit-pending statuses are blue, and every other status,
         * including null, is black.
         */
        public static int getStatusColor(View itemView, String status) {
            if (TextUtils.equals("WAITING_CUSTOMER_PAY", status)) {
                return itemView.getResources().getColor(R.color.red);
            }
            if (TextUtils.equals("WAITING_AUDIT", status)) {
                return itemView.getResources().getColor(R.color.base_blue);
            }
            return itemView.getResources().getColor(R.color.black);
        }

        /**
         * A server-supplied applyStatusName takes priority; otherwise the four known status codes
         * map to fixed labels, and anything else, including null, gives "--".
         */
        public static String getStatusName(OrderArtisanAdditionFeeApplyVO item) {
            if (!TextUtils.isEmpty(item.applyStatusName)) {
                return item.applyStatusName;
            }
            if (TextUtils.equals("WAITING_CUSTOMER_PAY", item.applyStatus)) {
                return "待客户支付";
            }
            if (TextUtils.equals("WAITING_AUDIT", item.applyStatus)) {
                return "待审核";
            }
            if (TextUtils.equals("APPLY_SUCCESS", item.applyStatus)) {
                return "已通过";
            }
            if (TextUtils.equals("APPLY_FAILED", item.applyStatus)) {
                return "未通过";
            }
            return "--";
        }

        public static String getTypeDescription(OrderArtisanAdditionFeeApplyVO item) {
            return item.additionalFeeType == null ? "" : item.additionalFeeType.description;
        }

        /**
         * Combines applyAmount, formatted by StringUtils.price, with the fee type's trimmed
         * priceDescription. With both, the two are joined directly. With only an amount, a fixed
         * currency suffix replaces the description. With no amount, the description appears alone,
         * or "--" if it is empty too.
         */
        public static String getApplyFeeText(OrderArtisanAdditionFeeApplyVO item) {
            String priceDesc = item.additionalFeeType == null || item.additionalFeeType.priceDescription == null ? "" : item.additionalFeeType.priceDescription.trim();
            BigDecimal applyAmount = item == null ? null : item.applyAmount;
            if (applyAmount != null) {
                if (!TextUtils.isEmpty(priceDesc)) {
                    return String.format(Locale.CHINA, "%s%s", StringUtils.price(applyAmount), priceDesc);
                }
                return String.format(Locale.CHINA, "%s元", StringUtils.price(applyAmount));
            }
            return TextUtils.isEmpty(priceDesc) ? "--" : priceDesc;
        }

        public interface OnDeleteClickListener {
            void onDeleteClicked(OrderArtisanAdditionFeeApplyVO record);
        }

        public interface OnPayQrClickListener {
            void onPayQrClicked(OrderArtisanAdditionFeeApplyVO record);
        }

        /**
         * Finds each row view once when the holder is created, so binding does not search the
         * layout again.
         */
        public static class RecordViewHolder extends RecyclerView.ViewHolder {

            public TextView typeName;
            public TextView applyNumber;
            public TextView typeDesc;
            public TextView applyFee;
            public TextView applyTime;
            public TextView status;
            public View applyPictureContainer;
            public ImageView applyPicture;
            public TextView payQrBtn;
            public TextView deleteBtn;

            public RecordViewHolder(@NonNull View itemView) {
                super(itemView);
                typeName = itemView.findViewById(R.id.type_name);
                applyNumber = itemView.findViewById(R.id.apply_number);
                typeDesc = itemView.findViewById(R.id.type_desc);
                applyFee = itemView.findViewById(R.id.apply_fee);
                applyTime = itemView.findViewById(R.id.apply_time);
                status = itemView.findViewById(R.id.status);
                applyPictureContainer = itemView.findViewById(R.id.apply_picture_container);
                applyPicture = itemView.findViewById(R.id.apply_picture);
                payQrBtn = itemView.findViewById(R.id.pay_qr_btn);
                deleteBtn = itemView.findViewById(R.id.delete_btn);
            }
        }
    }
}
