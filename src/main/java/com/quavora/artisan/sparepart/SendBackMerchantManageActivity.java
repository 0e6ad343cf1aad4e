/*
 * Shows one merchant's spare-part send-back summary for a selected month. start() passes the
 * merchant id and title as extras, and afterCreate binds the layout, registers four row binders
 * and seeds a header-only list before the first refresh. onRefresh asks the server about the month
 * in currentData and keeps the answer in sendBackMonthlyResponse, which getItemList reads for the
 * deadline and list id. onEvent switches the month and refreshes. onClick checks the stored answer
 * before a send-back and fetches the return address into a bottom sheet.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavora.artisan.sparepart.databinding.ActivitySendBackMerchantManageBinding;
import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.SearchMonthlyRequest;
import com.quavora.artisan.sparepart.net.response.SendBackAddressInfoResponse;
import com.quavora.artisan.sparepart.net.response.SendBackMonthlyResponse;
import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;
import com.quavora.artisan.sparepart.net.vo.MonthMiddle;
import com.quavora.artisan.sparepart.net.vo.MonthTitle;
import com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.databinding.ItemViewBinderDB;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.CalendarUtils;
import com.quavora.common.view.ILoadMore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 备件寄回管理页面
 */
public class SendBackMerchantManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ILoadMore {

    /**
     * Assigned in afterCreate by DataBindingUtil; every later method reads views through it, so it
     * must not be used before then.
     */
    public ActivitySendBackMerchantManageBinding mBinding;

    public MultiTypeAdapter mAdapter;

    /**
     * Time in milliseconds of the selected period. It starts from
     * CalendarUtils.getHalfMonthStart(), is replaced by onEvent, and is sent as the request's
     * listTime and placed in the header rows.
     */
    public long currentData;

    /**
     * One list reused by every getItemList call; the adapter holds this same instance, so clearing
     * it also clears what the adapter shows.
     */
    public List<Object> mAdapterList = new ArrayList<>();

    /**
     * Each binder ties one row class to its item layout; afterCreate registers all four on
     * mAdapter.
     */
    public ItemViewBinderDB<MonthTitle> mMonthTitleAdapter = new ItemViewBinderDB<>(R.layout.item_send_back_manage_month_title);
    public ItemViewBinderDB<CategoryTotalVO> mMonthCateAdapter = new ItemViewBinderDB<>(R.layout.item_send_back_manage_month_cate);
    public ItemViewBinderDB<MonthMiddle> mMonthMiddleAdapter = new ItemViewBinderDB<>(R.layout.item_send_back_manage_month_middle);
    public ItemViewBinderDB<SparePartsLogisticsVO> mMonthLogDataAdapter = new ItemViewBinderDB<>(R.layout.item_send_back_manage_month_log_data);

    /**
     * Read from the "merchantId" extra in afterCreate and sent with each monthly query.
     */
    public String merchantId;
    /**
     * Last successful monthly answer, null until the first one arrives and kept until the next
     * success replaces it; getItemList and the send-back check both read it.
     */
    public SendBackMonthlyResponse sendBackMonthlyResponse;

    /**
     * Extras use the keys "merchantId" and "title", which afterCreate and the address sheet read
     * back.
     */
    public static void start(Context context, String merchantId, String title) {
        Intent intent = new Intent(context, SendBackMerchantManageActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The content view is set by data binding in afterCreate, not through this id.
     */
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle bundle) {
        // Must run first, because every following line reaches views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_back_merchant_manage);
        mBinding.refreshLayout.setOnRefreshListener(this);
        currentData = CalendarUtils.getHalfMonthStart();
        mBinding.receiveInfoBtn.setOnClickListener(this);
        mBinding.sendBackBtn.setOnClickListener(this);

        // Binders are registered before setItems, since a row whose class has no binder cannot be
        // drawn.
        mAdapter = new MultiTypeAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLoadMoreListener(this);
        mAdapter.register(MonthTitle.class, mMonthTitleAdapter);
        mAdapter.register(CategoryTotalVO.class, mMonthCateAdapter);
        mAdapter.register(MonthMiddle.class, mMonthMiddleAdapter);
        mAdapter.register(SparePartsLogisticsVO.class, mMonthLogDataAdapter);

        mBinding.titleBar.setTitle(getIntent().getStringExtra("title") + "旧件寄回管理");
        merchantId = getIntent().getStringExtra("merchantId");
        // No answer exists yet, so this gives two rows: a MonthTitle with a null deadline and a
        // MonthMiddle with a null listId.
        mAdapter.setItems(getItemList(null, null)); // 初始化页面，触发item绘制
        onRefresh(); //进入页面获取数据
    }

    @Override
    public void onResume() {
        super.onResume();
        this.onRefresh();
    }

    @Override
    public void onRefresh() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentData);
        // Calendar.MONTH is zero-based, hence +1: a time in March gives MONTH 2 and the button
        // label shows 3.
        mBinding.sendBackBtn.setText(String.format(Locale.CHINA, "寄回%d月回收旧件", calendar.get(Calendar.MONTH) + 1));
        // The spinner is turned off again in both onComplete and onError.
        mBinding.refreshLayout.setRefreshing(true);
        SearchMonthlyRequest request = new SearchMonthlyRequest();
        // The screen has no load-more, so the month's totals come in one answer.
        request.paged = false;
        request.merchantId = merchantId;
        request.listTime = currentData;
        RetrofitManager.getInstance().create(SendBackService.class)
                .searchMonthly(request)
                .compose(new NetTransformer<>())
                .subscribe(new RxNetSubcriber<SendBackMonthlyResponse>() {
                    @Override
                    public void onNext(SendBackMonthlyResponse response) {
                        // Stored before getItemList runs, because getItemList reads this field for
                        // the deadline and list id; in the other order the rows would come from
                        // the previous answer.
                        sendBackMonthlyResponse = response;
                        // Only the totals are passed; with a null logistics list no logistics rows
                        // are added here.
                        mAdapter.setItems(getItemList(response.totalVOS, null));
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        mBinding.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(String errMsg) {
                        // On failure the previous rows and stored answer stay as they were.
                        mBinding.refreshLayout.setRefreshing(false);
                        ToastUtils.toastMiddle(errMsg);
                    }
                });
    }

    /**
     * Row order is always MonthTitle, then totals, then MonthMiddle, then logistics rows. A null
     * list is skipped, but both header rows are always added. The deadline and the list id come
     * from the month's answer, once there is one.
     */
    public final List<Object> getItemList(List<CategoryTotalVO> totalVOS, List<SparePartsLogisticsVO> vos) {
        // A missing answer leaves both the deadline and the list id null.
        SendBackMonthlyResponse month = sendBackMonthlyResponse;
        // Clearing the shared list means each call returns the same instance, refilled. Example:
        // two totals and a null logistics list give four rows, MonthTitle, total, total,
        // MonthMiddle.
        mAdapterList.clear();
        // expirationDate is tested for null before it is turned into a Date, so a missing deadline
        // passes null to MonthTitle.
        mAdapterList.add(new MonthTitle(currentData, month == null || month.expirationDate == null ? null : new Date(month.expirationDate)));
        if (totalVOS != null) mAdapterList.addAll(totalVOS);
        MonthMiddle middle = new MonthMiddle(currentData, merchantId);
        middle.listId = month == null ? null : month.listId;
        mAdapterList.add(middle);
        if (vos != null) mAdapterList.addAll(vos);
        return mAdapterList;
    }

    @Override
    public void onClick(View view) {
        // The two buttons are told apart by view id.
        int id = view.getId();
        if (id == R.id.send_back_btn) {
            // With no answer yet, or an answer with no totals, a toast is shown and nothing else
            // happens.
            if (sendBackMonthlyResponse == null || CollectionUtils.isEmpty(sendBackMonthlyResponse.totalVOS)) {
                ToastUtils.toastMiddle("当月没有需寄回旧件，请核实月份再操作");
                return;
            }
            // The second check uses the answer's own alreadySendBack() result.
            if (sendBackMonthlyResponse.alreadySendBack()) {
                ToastUtils.toastMiddle("当月需寄回旧件都已寄回，请核实月份再操作");
                return;
            }
        } else if (id == R.id.receive_info_btn) {
            // A tap is ignored when doubleClicked() returns true.
            if (GuestUtils.doubleClicked()) return;
            RetrofitManager.getInstance().create(SendBackService.class)
                    .getSendBackInfo(getIntent().getStringExtra("merchantId"))
                    .enqueue(new ServiceCallBack<SendBackAddressInfoResponse>() {
                        @Override
                        public void success(SendBackAddressInfoResponse response) {
                            // A new sheet is built on each successful fetch and shows the title
                            // extra.
                            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(SendBackMerchantManageActivity.this);
                            mBottomSheetDialog.setTitle(getIntent().getStringExtra("title"));
                            // Four lines: recipient, phone, assigned courier and address, taken
                            // from the response.
                            String info = "收件人：" + response.consigneeName + "\n" +
                                    "手机号：" + response.consigneeMobile + "\n" +
                                    "指定快递公司：" + response.expressCompanyName + "\n" +
                                    "地址：" + response.consigneeAddress;
                            // Inflated with no parent; setContentView later attaches it to the
                            // sheet.
                            View sheetView = getLayoutInflater().inflate(R.layout.activity_send_back_info, null);
                            TextView infoView = (TextView) sheetView.findViewById(R.id.tv_send_back_info);
                            infoView.setText(info);
                            (sheetView.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mBottomSheetDialog.cancel();
                                }
                            });
                            mBottomSheetDialog.setContentView(sheetView);
                            mBottomSheetDialog.show();
                        }

                        @Override
                        public void error(APIError error) {
                            // Any error gives the same fixed retry message.
                            ToastUtils.toastMiddle("获取寄回信息失败，请稍后重试");
                        }
                    });
        }
    }

    @Override
    public void onLoadMore() {

    }

    public void onEvent(EventConsts.TimeSelecte selecte) {
        // The chosen time becomes the new period, and the refresh relabels the button and reloads
        // that month.
        currentData = selecte.getData().longValue();
        this.onRefresh();
    }
}
