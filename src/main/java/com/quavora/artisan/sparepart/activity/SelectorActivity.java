/*
 * Generic picker screen where every row has a number selector and each item's Integer tag holds
 * its chosen count. afterCreate binds the views, restores any earlier selection from the
 * KEY_SELECTED_DATA extra, and then calls the subclass's onRefresh, which loads pages into setData
 * or addData. Loaded items are swapped for the matching selected instances (found with
 * dataEquals), so counts persist across reloads. The search bar filters mAllData through
 * containsKey. Count changes add items to or drop them from mSelectedData, and the commit button
 * returns that list under the same extra key.
 */
package com.quavora.artisan.sparepart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.adapter.ITag;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.view.XRecyclerView;
import com.quavora.common.widget.SearchBar;
import com.quavora.common.widget.SelectNumView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class SelectorActivity<T extends ITag<Integer>> extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadListener, View.OnClickListener, SelectNumView.OnNumValueChangedListener {

    public SearchBar mSearchBar;

    public SwipeRefreshLayout mRefreshLayout;

    public XRecyclerView mRecView;

    public View mCommitBtn;

    /**
     * Items the user has given a positive count; each entry is the instance whose tag holds that
     * count.
     */
    public ArrayList<T> mSelectedData = new ArrayList<>();

    /**
     * Every loaded item, unfiltered; the adapter shows the subset that containsKey accepts.
     */
    public ArrayList<T> mAllData = new ArrayList<>();

    public LoadMoreAdapter<T> mAdapter = new LoadMoreAdapter<T>() {

        @Override
        public int layoutId(int viewType) {
            return SelectorActivity.this.getRvItemLayoutId(viewType);
        }

        @Override
        public void convert(VH holder, T entity, int position) {
            // Every row layout from getRvItemLayoutId must contain a SelectNumView with id
            // snv_number, otherwise binding throws.
            View numView = holder.getView(R$id.snv_number);
            if (!(numView instanceof SelectNumView)) {
                throw new RuntimeException("统用选择器的item中必须包含SelectNumberView");
            }
            SelectNumView selectNumView = (SelectNumView) numView;
            selectNumView.setNumber(entity.getTag());
            // The tag carries the row's item, so onValueChanged can recover it from the view.
            selectNumView.setTag(entity);
            selectNumView.setListener(SelectorActivity.this);
        }
    };

    public abstract int getRvItemLayoutId(int viewType);

    public abstract boolean containsKey(T data, String key);

    public abstract boolean dataEquals(T dataNew, T dataOld);

    @Override
    public abstract void onRefresh();

    @Override
    public int getLayoutId() {
        return R$layout.activity_selector;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mSearchBar = (SearchBar) findViewById(R$id.search_bar);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R$id.refresh_layout);
        mRecView = (XRecyclerView) findViewById(R$id.recycler_view);
        mRecView.setEmptyView(findViewById(R$id.empty_view));
        mCommitBtn = findViewById(R$id.commit);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        mRecView.setAdapter(mAdapter);
        mSearchBar.setSearchListener(mSearchListener);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setLoadListener(this);
        mCommitBtn.setOnClickListener(this);
        Serializable selectedList = getIntent().getSerializableExtra("KEY_SELECTED_DATA");
        if (selectedList != null) {
            // The caller's earlier selection replaces the empty list before the first load, so
            // setData can match new items against it.
            mSelectedData = (ArrayList<T>) selectedList;
        }
        onRefresh();
    }

    public void setData(ArrayList<T> data) {
        mAllData.clear();
        if (data == null) {
            // A null list clears mAllData but returns before the adapter or the load-more state is
            // touched.
            return;
        }
        for (T obj : data) {
            T selectedData = getSelectedData(obj);
            // Keeping the selected instance preserves its count; an item picked with 3 earlier
            // shows 3 again after a refresh.
            mAllData.add(selectedData != null ? selectedData : obj);
        }
        filterAndSetData();
        mAdapter.setLoaderMoreState(data.size() < 10 ? 1 : 0);
    }

    public void addData(ArrayList<T> data) {
        if (data != null) {
            for (T obj : data) {
                T selectedData = getSelectedData(obj);
                mAllData.add(selectedData != null ? selectedData : obj);
            }
        }
        filterAndSetData();
        // A null page counts as a short page and sets state 1.
        mAdapter.setLoaderMoreState(data == null || data.size() < 10 ? 1 : 0);
    }

    public final T getSelectedData(T obj) {
        for (T data : mSelectedData) {
            if (dataEquals(obj, data)) {
                return data;
            }
        }
        return null;
    }

    public final void filterAndSetData() {
        // The current search text is applied again on every load, so new pages respect the active
        // filter.
        String key = mSearchBar.getText();
        List<T> filtedData = new ArrayList<>();
        for (T data : mAllData) {
            if (containsKey(data, key)) {
                filtedData.add(data);
            }
        }
        mAdapter.setData(filtedData);
    }

    /**
     * Puts the list under the same extra key that afterCreate reads the preselection from.
     */
    public static <T> void setData(Intent data, ArrayList<T> result) {
        data.putExtra("KEY_SELECTED_DATA", result);
    }

    public SearchBar.SearchListener mSearchListener = new SearchBar.SearchListener() {
        @Override
        public void onSearch(String key) {
            filterAndSetData();
        }

        @Override
        public void onCancelClicked() {
            finish();
        }

        @Override
        public void onContentChanged(CharSequence text) {

        }

        @Override
        public void onContentCleared() {
            // Clearing the search shows all loaded items directly, without calling containsKey.
            mAdapter.setData(mAllData);
        }
    };

    @Override
    public void onValueChanged(View view, int value) {
        // Swaps the row's item for the instance already in mSelectedData, if there is one, so the
        // count is set on the object kept there.
        T data = (T) view.getTag();
        // 从当前选择的一些数据中找到选中的
        for (T selectedData : mSelectedData) {
            if (dataEquals(data, selectedData)) {
                data = selectedData;
                break;
            }
        }
        // A count of 0 or below removes the item; any higher count sets its tag and adds it at
        // most once.
        if (value <= 0) {
            this.unSelectItem(data);
            return;
        }

        this.selectItem(data, value);
    }

    public void selectItem(T data, int value) {
        if (data == null) {
            return;
        }
        data.setTag(value);
        // contains relies on equals; after the lookup above, an already selected item is that very
        // instance.
        if (!mSelectedData.contains(data)) {
            mSelectedData.add(data);
        }
    }

    public void unSelectItem(T data) {
        mSelectedData.remove(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R$id.commit) {
            Intent result = new Intent();
            // Resolves to the static two-argument setData, not the instance method.
            setData(result, mSelectedData);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
