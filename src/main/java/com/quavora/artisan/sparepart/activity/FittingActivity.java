package com.quavora.artisan.sparepart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.databinding.ActivityMyFittingBinding;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.OrderAvailableMaterialsResponse;
import com.quavora.artisan.sparepart.net.response.SparePartsSecondCategoryResponse;
import com.quavora.artisan.sparepart.net.response.StorageResponse;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.artisan.ui.activity.fitting.FittingApplyHistoryActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

/**
 * One fitting list serves four page types (my fittings, claim from a storage, pick one for an
 * order, a storage's stock). The presenter chosen in afterCreate decides the title, top text, item
 * button, search and what a picked quantity does. Second-category tabs filter the list.
 */
public class FittingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadListener, FittingContract.View {

    private static final int REQUEST_CODE_SELECT_FITTING = 1001;
    private static final String KEY_PAGE_TYPE = "KEY_PAGE_TYPE";
    private static final String KEY_STORAGE_ID = "KEY_STORAGE_ID";
    private static final String KEY_MERCHANT_ID = "KEY_MERCHANT_ID";
    private static final String KEY_AVAILABLE = "KEY_AVAILABLE";
    private static final String KEY_SELECT_FITTING_RESULT = "KEY_SELECT_FITTING_RESULT";
    private static final int PAGE_TYPE_MY_FITTING = 519;
    private static final int PAGE_TYPE_ALL_FITTING = 749;
    private static final int PAGE_TYPE_SELECT_FITTING = 170;
    private static final int PAGE_TYPE_STORAGE_FITTING = 171;
    private static final int PAGE_SIZE = 10;

    /**
     * Returns null unless the result comes from startSelectFitting, came back OK and carries data.
     */
    public static FittingInfo getSelectedFitting(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_FITTING && resultCode == RESULT_OK && data != null) {
            return (FittingInfo) data.getSerializableExtra(KEY_SELECT_FITTING_RESULT);
        }
        return null;
    }

    public static void startMyFitting(Context context) {
        start(context, PAGE_TYPE_MY_FITTING, null);
    }

    public static void startDepot(Context context, String storageId) {
        start(context, PAGE_TYPE_ALL_FITTING, storageId);
    }

    public static void startStorage(Context context, String storageId) {
        start(context, PAGE_TYPE_STORAGE_FITTING, storageId);
    }

    private static void start(Context context, int pageType, String storageId) {
        Intent intent = new Intent(context, FittingActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, pageType);
        intent.putExtra(KEY_STORAGE_ID, storageId);
        context.startActivity(intent);
    }

    /**
     * The pick comes back through onActivityResult; read it with getSelectedFitting. When
     * available is given, only fittings whose goods number it contains can be picked.
     */
    public static void startSelectFitting(Activity context, String merchantId, OrderAvailableMaterialsResponse available) {
        Intent intent = new Intent(context, FittingActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, PAGE_TYPE_SELECT_FITTING);
        intent.putExtra(KEY_MERCHANT_ID, merchantId);
        intent.putExtra(KEY_AVAILABLE, available);
        context.startActivityForResult(intent, REQUEST_CODE_SELECT_FITTING);
    }

    public ActivityMyFittingBinding mBinding;
    public FittingContract.Presenter mPresenter;
    public LoadMoreAdapter<FittingInfo> mAdapter;
    public SearchView mSearchView;
    public int mCurrentPageType;
    public String mStorageId;
    public String mMerchantId;
    public String mSecondCategoryId;
    public OrderAvailableMaterialsResponse mAvailable;

    @Override
    public int getLayoutId() {
        // The layout is inflated with DataBindingUtil in afterCreate.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_fitting);
        mCurrentPageType = getIntent().getIntExtra(KEY_PAGE_TYPE, PAGE_TYPE_MY_FITTING);
        mStorageId = getIntent().getStringExtra(KEY_STORAGE_ID);
        mMerchantId = getIntent().getStringExtra(KEY_MERCHANT_ID);
        mAvailable = (OrderAvailableMaterialsResponse) getIntent().getSerializableExtra(KEY_AVAILABLE);

        if (mCurrentPageType == PAGE_TYPE_MY_FITTING) {
            mPresenter = new MyFittingPresenter(this);
        } else if (mCurrentPageType == PAGE_TYPE_ALL_FITTING) {
            mPresenter = new AllFittingPresenter(this);
            ((AllFittingPresenter) mPresenter).setStorageId(mStorageId);
        } else if (mCurrentPageType == PAGE_TYPE_SELECT_FITTING) {
            mPresenter = new SelectFittingPresent(this);
        } else {
            mPresenter = new StorageFittingPresenter(this);
        }
        mBinding.toolBar.setTitle(mPresenter.getTitle());
        setSupportActionBar(mBinding.toolBar);
        String topText = mPresenter.getTopText();
        mBinding.topHint.setText(topText);
        mBinding.topHint.setVisibility(TextUtils.isEmpty(topText) ? View.GONE : View.VISIBLE);

        // The claim button shows only when the presenter allows the menu, never on the storage page.
        mBinding.applyFittingBtn.setVisibility(mPresenter.showMenu() && mCurrentPageType != PAGE_TYPE_STORAGE_FITTING ? View.VISIBLE : View.GONE);
        mBinding.applyFittingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Service providers skip storage selection and claim with no storage id.
                if (ArtisanAccount.getInstance().isServiceProvider()) {
                    startDepot(FittingActivity.this, null);
                } else {
                    showStorageList();
                }
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        mAdapter = new LoadMoreAdapter<FittingInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.item_fitting;
            }

            @Override
            public void convert(LoadMoreAdapter.VH holder, final FittingInfo data, int position) {
                TextView btn = holder.getView(R.id.item_btn);
                String text = mPresenter.getOperatorBtnText();
                btn.setText(text);
                btn.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                // On the pick page, fittings outside the order's available materials are covered.
                boolean selectable = mAvailable == null || mAvailable.contains(data.goodsNumber);
                holder.getView(R.id.not_select_view).setVisibility(selectable ? View.GONE : View.VISIBLE);
                // A disabled button never fires, so the picker opens only with an amount of at least 1.
                btn.setEnabled(selectable && data.amount > 0);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onOperatorBtnClicked(data);
                        showNumberPicker(data);
                    }
                });
            }
        };
        mAdapter.setLoadListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        loadCategories();
        mPresenter.start();
        mBinding.refreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Fills the tab strip with 全部 plus the second categories; selecting a tab reloads the list.
     * The strip stays hidden when the request fails.
     */
    public void loadCategories() {
        final TabLayout tab = mBinding.cateTab;
        tab.setVisibility(View.GONE);
        RetrofitManager.getInstance().create(FittingService.class).getFittingSecondCategory().enqueue(new ServiceCallBack<SparePartsSecondCategoryResponse>() {
            @Override
            public void success(SparePartsSecondCategoryResponse data) {
                if (data == null || data.secondCategorys == null) {
                    return;
                }
                tab.setVisibility(View.VISIBLE);
                tab.addTab(tab.newTab().setText("全部"));
                for (ResourceVO vo : data.secondCategorys) {
                    tab.addTab(tab.newTab().setText(vo.label).setTag(vo.value));
                }
                tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab t) {
                        mSecondCategoryId = (String) t.getTag();
                        onRefresh();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab t) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab t) {
                    }
                });
            }

            @Override
            public void error(APIError error) {
            }
        });
    }

    /**
     * Shows a pick list of storages and opens the claim page for the chosen one. An empty list
     * only shows a toast.
     */
    public void showStorageList() {
        showLoading(true);
        RetrofitManager.getInstance().create(FittingService.class).getFittingStorage(mMerchantId, false).enqueue(new ServiceCallBack<StorageResponse>() {
            @Override
            public void success(final StorageResponse response) {
                showLoading(false);
                if (response != null && response.storages != null && !response.storages.isEmpty()) {
                    String[] items = new String[response.storages.size()];
                    for (int i = 0; i < items.length; i++) {
                        items[i] = response.storages.get(i).label;
                    }
                    new AlertDialog.Builder(FittingActivity.this)
                            .setTitle("选择仓库")
                            .setItems(items, (dialog, which) -> startDepot(FittingActivity.this, response.storages.get(which).value))
                            .show();
                } else {
                    ToastUtils.toastMiddle("没有可选择的仓库");
                }
            }

            @Override
            public void error(APIError error) {
                showLoading(false);
                ToastUtils.toast(error.message);
            }
        });
    }

    public void showNumberPicker(final FittingInfo data) {
        View view = LayoutInflater.from(this).inflate(R.layout.number_picker, null);
        final NumberPicker picker = view.findViewById(R.id.picker);
        picker.setMinValue(1);
        picker.setMaxValue(data.amount);
        picker.setWrapSelectorWheel(false);
        new AlertDialog.Builder(this)
                .setTitle("选择数量")
                .setView(view)
                .setPositiveButton("确定", (dialog, i) -> mPresenter.onSelectedFitting(picker.getValue(), data))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fitting_menu, menu);
        // 仓库页面隐藏申领状态菜单
        if (mCurrentPageType == PAGE_TYPE_STORAGE_FITTING) {
            menu.removeItem(R.id.menu_fitting_apply_status);
        }
        if (mSearchView == null) {
            mSearchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
            mSearchView.setQueryHint("名称/编号/规格/型号");
            mSearchView.setSubmitButtonEnabled(true);
            mSearchView.setOnCloseListener(() -> {
                onRefresh();
                return false;
            });
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    onRefresh();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_fitting_apply_status) {
            FittingApplyHistoryActivity.start(this);
        } else if (item.getItemId() == R.id.menu_fitting_history) {
            // Inventory history is limited to the storage only on the storage page.
            FittingInventoryActivity.start(this, mCurrentPageType == PAGE_TYPE_STORAGE_FITTING ? mStorageId : null);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public SearchFittingRequest buildRequest(int pageNumber) {
        SearchFittingRequest request = new SearchFittingRequest();
        request.pageNumber = pageNumber;
        request.pageSize = PAGE_SIZE;
        request.merchantId = mMerchantId;
        request.toStorageId = mStorageId;
        request.secondCategoryId = mSecondCategoryId;
        if (mSearchView != null) {
            request.keyWords = mSearchView.getQuery().toString().trim();
        }
        return request;
    }

    @Override
    public void onRefresh() {
        mPresenter.searchFitting(buildRequest(1), false);
    }

    @Override
    public void onLoadMore() {
        // The next page comes from the loaded count; a short page stops further loading.
        mPresenter.searchFitting(buildRequest(mAdapter.getDataSize() / PAGE_SIZE + 1), true);
    }

    @Override
    public void setTitle(String title) {
        mBinding.toolBar.setTitle(title);
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoading((String) null);
        } else {
            hideLoading();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mBinding.refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void addFittingData(List<FittingInfo> data, boolean loadMore) {
        if (data != null) {
            if (loadMore) {
                mAdapter.addData(data);
            } else {
                mAdapter.setData(data);
            }
            // 不足一页时不再加载更多
            mAdapter.setLoaderMoreState(data.size() < PAGE_SIZE ? 1 : 0);
        }
    }

    @Override
    public void finishWithResult(FittingInfo info) {
        Intent intent = new Intent();
        intent.putExtra(KEY_SELECT_FITTING_RESULT, info);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.toast(msg);
    }
}
