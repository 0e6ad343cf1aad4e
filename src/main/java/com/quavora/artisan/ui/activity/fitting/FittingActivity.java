/*
 * One screen lists fittings in four modes, chosen by a page-type extra, and each mode is served by
 * its own presenter. The static start helpers fill the intent. afterCreate reads it, builds the
 * matching FittingContract.Presenter, and wires up the swipe refresh, the load-more adapter and
 * the apply button. Refresh, load-more and search submit each build a SearchFittingRequest for the
 * presenter, which calls back into addFittingData, setRefreshing, showLoading or finishWithResult.
 * An item's button opens a quantity picker, and the chosen quantity goes to
 * presenter.onSelectedFitting.
 */
package com.quavora.artisan.ui.activity.fitting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.base.LoadMoreAdapter;
import com.quavora.artisan.databinding.ActivityMyFittingBinding;
import com.quavora.artisan.manager.ArtisanAccount;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.FittingInfo;
import com.quavora.artisan.response.SearchFittingRequest;
import com.quavora.artisan.response.StorageResponse;
import com.quavora.artisan.response.vo.ResourceVO;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.RequestListener;

import java.util.List;

public class FittingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadListener, FittingContract.View {

    /**
     * Request code used by startSelectFitting; getSelectedFitting accepts only results that carry
     * it.
     */
    private static final int REQUEST_CODE_SELECT_FITTING = 1001;
    private static final String KEY_PAGE_TYPE = "KEY_PAGE_TYPE";
    private static final String KEY_STORAGE_ID = "KEY_STORAGE_ID";
    private static final String KEY_MERCHANT_ID = "KEY_MERCHANT_ID";
    private static final String KEY_SELECT_FITTING_RESULT = "KEY_SELECT_FITTING_RESULT";
    /**
     * afterCreate compares the page-type extra against the first three of these values and sends
     * every other value down the storage branch.
     */
    private static final int PAGE_TYPE_MY_FITTING = 519;
    private static final int PAGE_TYPE_ALL_FITTING = 749;
    private static final int PAGE_TYPE_SELECT_FITTING = 170;
    private static final int PAGE_TYPE_STORAGE_FITTING = 171;
    /**
     * Page size for every search request; onLoadMore and addFittingData derive the next page
     * number and the end of the list from it.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Helper for the caller's onActivityResult: it returns null unless the request code, RESULT_OK
     * and a non-null intent all match, and otherwise returns the item stored by finishWithResult.
     */
    public static FittingInfo getSelectedFitting(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_FITTING && resultCode == RESULT_OK && data != null) {
            return (FittingInfo) data.getSerializableExtra(KEY_SELECT_FITTING_RESULT);
        }
        return null;
    }

    public static void startMyFitting(Context context) {
        Intent intent = new Intent(context, FittingActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, PAGE_TYPE_MY_FITTING);
        context.startActivity(intent);
    }

    /**
     * storageId may be null; the apply button passes null for service providers and a chosen
     * storage's value for other accounts.
     */
    public static void startDepot(Context context, String storageId) {
        Intent intent = new Intent(context, FittingActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, PAGE_TYPE_ALL_FITTING);
        intent.putExtra(KEY_STORAGE_ID, storageId);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity because the result comes back to that activity through
     * startActivityForResult.
     */
    public static void startSelectFitting(Activity context, String merchantId) {
        Intent intent = new Intent(context, FittingActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, PAGE_TYPE_SELECT_FITTING);
        intent.putExtra(KEY_MERCHANT_ID, merchantId);
        context.startActivityForResult(intent, REQUEST_CODE_SELECT_FITTING);
    }

    public static void startStorage(Context context, String storageId) {
        Intent intent = new Intent(context, FittingActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, PAGE_TYPE_STORAGE_FITTING);
        intent.putExtra(KEY_STORAGE_ID, storageId);
        context.startActivity(intent);
    }

    ActivityMyFittingBinding mBinding;

    FittingContract.Presenter mPresenter;

    LoadMoreAdapter<FittingInfo> mAdapter;

    SearchView mSearchView;

    private int mCurrentPageType;

    private String mStorageId;

    private String mMerchantId;

    /**
     * Returns -1 because afterCreate sets the content view itself through DataBindingUtil.
     */
    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_fitting);
        // A missing page-type extra falls back to the my-fitting page; the id extras stay null in
        // modes whose start helper does not set them.
        mCurrentPageType = getIntent().getIntExtra(KEY_PAGE_TYPE, PAGE_TYPE_MY_FITTING);
        mStorageId = getIntent().getStringExtra(KEY_STORAGE_ID);
        mMerchantId = getIntent().getStringExtra(KEY_MERCHANT_ID);

        if (mCurrentPageType == PAGE_TYPE_MY_FITTING) {
            // Any page type other than the first three gets StorageFittingPresenter.
            mPresenter = new MyFittingPresenter(this);
        } else if (mCurrentPageType == PAGE_TYPE_ALL_FITTING) {
            // setStorageId is called right after construction so that apply requests from the
            // depot page carry its storage.
            mPresenter = new AllFittingPresenter(this);
            ((AllFittingPresenter) mPresenter).setStorageId(mStorageId);
        } else if (mCurrentPageType == PAGE_TYPE_SELECT_FITTING) {
            mPresenter = new SelectFittingPresent(this);
        } else {
            mPresenter = new StorageFittingPresenter(this);
        }
        mBinding.toolBar.setTitle(mPresenter.getTitle());
        setSupportActionBar(mBinding.toolBar);

        // The button shows only when the presenter wants a menu and this is not the storage page;
        // AllFittingPresenter.showMenu returns false, so the depot page never shows it.
        mBinding.applyFittingBtn.setVisibility(mPresenter.showMenu() && mCurrentPageType != PAGE_TYPE_STORAGE_FITTING ? View.VISIBLE : View.GONE);
        mBinding.applyFittingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Service providers open the depot with no storage id; other accounts pick a
                // storage first and open the depot for its value.
                if (ArtisanAccount.getInstance().isServiceProvider()) {
                    FittingActivity.startDepot(FittingActivity.this, null);
                } else {
                    showStorageList(new OnStorageSelectListener() {
                        @Override
                        public void onStorageSelected(ResourceVO resourceVO) {
                            FittingActivity.startDepot(FittingActivity.this, resourceVO.value);
                        }
                    });
                }
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
        // In each item row, the button text comes from the presenter and the button hides when
        // that text is empty; items with an amount of 0 or less get a disabled button.
        mAdapter = new LoadMoreAdapter<FittingInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.item_fitting;
            }

            @Override
            public void convert(LoadMoreAdapter.VH holder, final FittingInfo data, int position) {
                TextView btn = (TextView) holder.getView(R.id.item_btn);
                btn.setText(mPresenter.getOperatorBtnText());
                if (TextUtils.isEmpty(mPresenter.getOperatorBtnText())) {
                    btn.setVisibility(View.GONE);
                } else {
                    btn.setVisibility(View.VISIBLE);
                }
                // Only enabled buttons get a listener, so showNumberPicker is reached only for
                // amounts of at least 1.
                if (data.amount <= 0) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNumberPicker(data);
                        }
                    });
                }
            }
        };
        mAdapter.setLoadListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Loads page 1 right away with the spinner already on.
        mBinding.refreshLayout.setRefreshing(true);
        onRefresh();
    }

    public interface OnStorageSelectListener {
        void onStorageSelected(ResourceVO resourceVO);
    }

    /**
     * Shows a loading indicator, fetches the storages and lists their labels in a dialog. The
     * labels array is filled in list order, so the tapped index which maps back to the same
     * ResourceVO. A null or empty list gives a toast and no dialog, and a failure goes to
     * NetworkManager's handler. Both callbacks hide the loader.
     */
    public void showStorageList(final OnStorageSelectListener listener) {
        showLoading(null);
        NetworkManager.getInstance().getFittingStorage(new RequestListener<StorageResponse>() {
            @Override
            public void onSuccess(final StorageResponse response) {
                hideLoading();
                if (response != null && response.storages != null && !response.storages.isEmpty()) {
                    String[] items = new String[response.storages.size()];
                    for (int i = 0; i < response.storages.size(); i++) {
                        items[i] = response.storages.get(i).label;
                    }
                    new AlertDialog.Builder(FittingActivity.this)
                            .setTitle("选择仓库")
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.onStorageSelected(response.storages.get(which));
                                }
                            })
                            .show();
                } else {
                    ToastUtils.toastMiddle("没有可选择的仓库");
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    /**
     * The quantity range is 1 to data.amount, so an amount of 5 allows 1 to 5. Wrapping is off, so
     * the wheel stops at both ends instead of jumping from 5 back to 1. Confirm passes the value
     * and the item to the presenter; cancel does nothing.
     */
    void showNumberPicker(final FittingInfo data) {

        View view = LayoutInflater.from(this).inflate(R.layout.number_picker, null);
        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.picker);
        picker.setMinValue(1);
        picker.setMaxValue(data.amount);
        picker.setWrapSelectorWheel(false);
        new AlertDialog.Builder(this)
                .setTitle("选择数量")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.onSelectedFitting(picker.getValue(), data);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fitting_menu, menu);
        // 仓库页面隐藏申领状态菜单
        if (mCurrentPageType == PAGE_TYPE_STORAGE_FITTING) {
            menu.removeItem(R.id.menu_fitting_apply_status);
        }
        // The search view is configured only once; later menu creations skip this block.
        if (mSearchView == null) {
            MenuItem item = menu.findItem(R.id.menu_search);
            mSearchView = (SearchView) item.getActionView();
            mSearchView.setQueryHint("名称/编号/规格/型号");
            mSearchView.setSubmitButtonEnabled(true);
            SearchView.SearchAutoComplete et = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
            if (et != null) {
                et.setCursorVisible(true);
            }
            // Closing the search or submitting a query reruns onRefresh, which copies the current
            // query text into the keywords. Typing alone starts nothing, because onQueryTextChange
            // only returns false.
            mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    onRefresh();
                    return false;
                }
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
        boolean handled = false;
        if (item.getItemId() == R.id.menu_fitting_apply_status) {
            FittingApplyHistoryActivity.start(this);
            handled = true;
        } else if (item.getItemId() == R.id.menu_fitting_history) {
            // The inventory history gets the storage id only on the storage page; other pages pass
            // null.
            FittingInventoryActivity.start(this, mCurrentPageType == PAGE_TYPE_STORAGE_FITTING ? mStorageId : null);
            handled = true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1; calling searchFitting with loadMore false makes addFittingData
        // replace the list.
        SearchFittingRequest request = new SearchFittingRequest();
        request.pageNumber = 1;
        request.pageSize = PAGE_SIZE;
        request.merchantId = mMerchantId;
        request.toStorageId = mStorageId;

        // Until the menu has built the search view, no keywords are sent.
        if (mSearchView != null && mSearchView.getQuery() != null) {
            request.keyWords = mSearchView.getQuery().toString().trim();
        }
        mPresenter.searchFitting(request, false);
    }

    @Override
    public void onLoadMore() {
        SearchFittingRequest request = new SearchFittingRequest();
        // The next page comes from the loaded count: 20 items give 20 / 10 + 1 = 3, and because
        // integer division rounds down, 23 items also ask for page 3.
        request.pageNumber = mAdapter.getData().size() / PAGE_SIZE + 1;
        request.pageSize = PAGE_SIZE;
        request.keyWords = mSearchView.getQuery().toString().trim();
        request.merchantId = mMerchantId;
        request.toStorageId = mStorageId;
        mPresenter.searchFitting(request, true);
    }

    @Override
    public void setTitle(String title) {
        mBinding.toolBar.setTitle(title);
    }

    /**
     * Maps the contract's boolean onto the showLoading(null) and hideLoading pair.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoading(null);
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
        // A null list leaves both the data and the load-more state unchanged; a full page of 10
        // sets the state to 0, while 7 items set it to 1.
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

    /**
     * Stores the item under the key that getSelectedFitting reads, sets RESULT_OK and closes,
     * which returns to the activity that called startSelectFitting.
     */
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
