/*
 * Drives a RecyclerView list of items of type T with an optional header row at position 0 and a
 * footer row after the data that shows either a loading view or an end view. Positions map as
 * header, then data shifted by one when a header is set, then one footer; with no data only the
 * header row remains. The scroll listener installed on attach calls LoadListener.onLoadMore once
 * the footer comes into view, and isLoading blocks further calls until addData or setData clears
 * it. Subclasses supply item layouts and row filling through layoutId and convert, and rows whose
 * layout supports data binding also get the item variable set.
 */
package com.quavora.common.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quavora.common.BR;
import com.quavora.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多 适配器
 */

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 可正常上拉加载更多
    private static final int TYPE_NOEMAL_LOAD_MORE = 0;
    // 头部布局
    private static final int TYPE_HEARD = 100002;
    // 适配器 空布局
    private static final int TYPE_EMPTY = 100004;
    // 脚部细部
    private static final int TYPE_FOOTER = 100003;
    // 适配器已经正常 数据加载完毕
    private static final int TYPE_NOEMAL_LOAD_OVER = 1;
    // 列表布局
    private static final int TYPE_NOEMAL = 100001;
    /**
     * Backing list; setData stores the caller's list itself, so a later addData appends into that
     * same list object.
     */
    public List<T> mData;
    /**
     * Shared click listener set on every data row; the row's item is put in the view tag so the
     * listener can read it back from the clicked view.
     */
    public View.OnClickListener mItemClickListener;
    // 头部布局
    public View mHeardView;
    // 适配器加载 默认状态是不是可以正常加载
    public int mLoadState = TYPE_NOEMAL_LOAD_MORE;
    // 是否正在加载
    public boolean isLoading = false;
    public LoadListener mLoadListener;
    // 滑动事件
    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 不能正常加载了
            if (mLoadState != TYPE_NOEMAL_LOAD_MORE)
                return;
            // GridLayoutManager extends LinearLayoutManager, so a grid matches both checks and
            // gets the same position. A staggered grid uses the largest last visible position of
            // any span.
            int lastPosition = -1;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            //当前RecyclerView显示出来的最后一个的item的position
            if (layoutManager instanceof LinearLayoutManager) {
                //通过LayoutManager找到当前显示的最后的item的position
                lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                    lastPosition = Math.max(lastPosition, p);
                }
            }

            //网格布局
            if (layoutManager instanceof GridLayoutManager) {
                //通过LayoutManager找到当前显示的最后的item的position
                lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

            }

            // Fires when the last visible position reaches the footer: with a header and 10 items
            // the count is 12, so 10 < lastPosition holds only at 11, the footer; without a header
            // the count is 11 and the footer at 10 fires it. If no position was found,
            // lastPosition stays -1 and nothing happens.
            if ((getItemCount() - 2) < lastPosition) {
                if (mLoadListener != null) {
                    // isLoading is set before the callback so repeated scroll events during one
                    // page load do not call onLoadMore again; addData and setData reset it.
                    if (!isLoading) {
                        isLoading = true;
                        mLoadListener.onLoadMore();
                    }
                }
            }
        }

    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // setOnScrollListener replaces whatever listener the RecyclerView already had instead of
        // adding another.
        recyclerView.setOnScrollListener(mOnScrollListener);
        // The layout manager is read at attach time, so it must be set on the RecyclerView before
        // this adapter for the grid span rule to apply.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) layoutManager;
            // The last position, the footer, spans the whole row in a grid; every other position
            // takes one span.
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 如果是footLoading的话占满
                    return getItemCount() - 1 == position ? glm.getSpanCount() : 1;

                }
            });
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 如果是footLoading的话占满
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Staggered grids have no span lookup, so the footer is made full width on its own
            // layout params as its view attaches.
            if (holder.getLayoutPosition() == getItemCount() - 1) {
                p.setFullSpan(true);
            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the single view given to setHeadeView, so that view is used as
        // is and never inflated; every other type, footer included, is inflated through
        // getLayoutId.
        if (viewType == TYPE_HEARD) {
            return new HeaderView(mHeardView);
        } else {
            return VH.get(parent, getLayoutId(viewType));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_EMPTY) {

        } else if (type == TYPE_HEARD
        ) {


        } else if (type == TYPE_FOOTER
        ) {
            // The footer layout must contain both ids; load state 0 shows the loading view, 1
            // shows the end view, and any other state leaves both visibilities as they were.
            VH footerViewHolder = (VH) holder;
            View loadMoreView = footerViewHolder.getView(R.id.layout_load_more);
            View loadEndView = footerViewHolder.getView(R.id.layout_load_end);
            if (mLoadState == TYPE_NOEMAL_LOAD_MORE) {
                loadMoreView.setVisibility(View.VISIBLE);
                loadEndView.setVisibility(View.INVISIBLE);
            } else if (mLoadState == TYPE_NOEMAL_LOAD_OVER) {
                loadEndView.setVisibility(View.VISIBLE);
                loadMoreView.setVisibility(View.INVISIBLE);
            }


        } else {
            VH vh = (VH) holder;
            // Layouts without data binding have a null binding and skip this step;
            // executePendingBindings applies the item right away instead of on the next frame.
            if (vh.getBinding() != null) {
                vh.getBinding().setVariable(BR.item, getData(position));
                vh.getBinding().executePendingBindings();
            }

            int ps = position;
            // convert runs after the binding, so subclass code can override what the binding set;
            // the position passed includes the header offset.
            convert(vh, getData(position), ps);
            if (mItemClickListener != null) {
                vh.itemView.setOnClickListener(mItemClickListener);
                vh.itemView.setTag(getData(ps));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Header counts one row and data adds its size plus one footer, e.g. header and 10 items
        // give 12, no header and 10 items give 11; empty or null data gives only the header, or 0.
        int base = 0;
        if (mHeardView != null) {
            base++;
        }
        if (mData == null || mData.size() == 0) {
            return base;
        }
        return base + mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mHeardView != null) {
            return TYPE_HEARD;
        }
        // The last position is the footer only when data exists; with a header and empty data the
        // count is 1 and position 0 has already returned the header.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;

        }
        return TYPE_NOEMAL;
    }

    /**
     * 添加数据  分页 处理
     */
    public void addData(List<T> data) {
        // Clearing isLoading here lets the next scroll onto the footer request another page.
        isLoading = false;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        int oldSize = getItemCount();
        // Items are appended and every row is rebound, footer included.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setData(List<T> mData) {
        isLoading = false;
        this.mData = mData;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 获取数据size
     */
    public int getDataSize() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 获取数据
     */
    public T getData(int position) {
        // Adapter positions are one ahead of list indexes when a header is present, e.g. position
        // 1 reads index 0.
        if (mHeardView != null) {
            return mData.get(position - 1);
        } else {
            return mData.get(position);
        }
    }

    /**
     * 设置头部view
     */
    public void setHeadeView(View v) {
        mHeardView = v;
    }

    public View getHeadView() {
        return mHeardView;
    }

/**
 * 住入加载更多状态
 */

    public void setLoaderMoreState(int loaderMoreState) {
        mLoadState = loaderMoreState;
        // Only the footer, the last position, is rebound to show the new state; any value other
        // than 0 also stops the scroll listener from requesting more.
        notifyItemChanged(getItemCount() - 1);
    }

    public abstract void convert(VH holder, T data, int position);

    public abstract int layoutId(int viewType);

    /**
     * The header type maps to 0 but never reaches inflation, because onCreateViewHolder handles it
     * first; data rows use the subclass's layoutId.
     */
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_EMPTY) {
            return R.layout.emptyview;
        }
        if (viewType == TYPE_HEARD) {
            return 0;
        }
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        }

        return layoutId(viewType);
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setLoadListener(LoadListener loadListener) {
        mLoadListener = loadListener;
    }

    /**
     * 加载更多接口 如果有数据回来就加入数据
     */
    public interface LoadListener {
        void onLoadMore();
    }

    public static class VH extends RecyclerView.ViewHolder {

        public View mConvertView;
        public SparseArray<View> mViews;
        public ViewDataBinding mBinding;

        public VH(View convertView, ViewDataBinding binding) {
            super(convertView);
            mConvertView = convertView;
            mViews = new SparseArray<>();
            this.mBinding = binding;
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);

            ViewDataBinding binding = null;
            try {
                // Any exception from binding leaves the binding null, so the holder still works
                // for layouts without data binding.
                binding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {
            }
            return new VH(itemView, binding);
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            // Each id is searched once and then served from the cache; an id that is not found
            // stores null and is searched again on the next call.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

    }

    /**
     * 头部布局
     */
    public static class HeaderView extends RecyclerView.ViewHolder {
        public HeaderView(View itemView) {
            super(itemView);
        }
    }

}
