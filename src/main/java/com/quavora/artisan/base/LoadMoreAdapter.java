/*
 * Base RecyclerView adapter that lays out an optional header, the data rows and one trailing
 * footer, and asks a LoadListener for more data when the footer scrolls into view. isLoading
 * blocks repeat requests until addData or setData delivers results. mLoadState switches the footer
 * between a loading view and an all-loaded view, and state 1 also stops further requests.
 * Subclasses give the row layout per view type and a convert hook, and rows whose layout uses data
 * binding also get their item set as binding variable 3.
 */
package com.quavora.artisan.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.artisan.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The backing list may be null until data arrives, and setData keeps the caller's list instead
     * of copying it.
     */
    List<T> mData;
    LoadListener mLoadListener;
    private View mHeardView;
    private static final int VIEW_TYPE_COMMON = 100001;
    private static final int VIEW_TYPE_HEAD = 100002;
    private static final int VIEW_TYPE_FOOTER = 100003;
    private static final int VIEW_EMPTY = 100004;

    /**
     * 加载状态
     * 0 加载中
     * 1 全部加载
     */
    private int mLoadState = 0;

    public interface LoadListener {
        void onLoadMore();
    }

    /**
     * Set after onLoadMore is called and cleared by addData and setData, so repeated scroll events
     * ask only once until data arrives.
     */
    boolean isLoading = false;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // setOnScrollListener holds a single listener, so any listener set the same way earlier is
        // replaced.
        recyclerView.setOnScrollListener(mOnScrollListener);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) manager;
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The last position is the footer, so it spans the full grid width: with 3
                    // columns it takes 3 spans and every other row takes 1.
                    return (getItemCount() - 1 == position) ? glm.getSpanCount() : 1;
                }
            });
        } else if (manager instanceof StaggeredGridLayoutManager) {
            isSGLM = true;
        }
    }

    boolean isSGLM = false;

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            int position = holder.getLayoutPosition();
            // Staggered grids follow the same rule, and the footer at the last position is made
            // full span when it is attached.
            if (position == getItemCount() - 1) {
                params.setFullSpan(true);
            }
        }
    }

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mLoadState != 0) {
                return;
            }
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int lastVisibleItem = -1;
            if (manager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
                for (int p : positions) {
                    lastVisibleItem = Math.max(lastVisibleItem, p);
                }
            }
            // GridLayoutManager extends LinearLayoutManager, so the first branch already handles
            // grids. For a staggered grid the largest last visible position of any span is used.
            if (manager instanceof GridLayoutManager) {
                lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
            }
            // Fires when the last visible position reaches the final one, which is the footer;
            // with 12 items, lastVisibleItem must be 11.
            if ((getItemCount() - 2 < lastVisibleItem) && mLoadListener != null && !isLoading) {
                mLoadListener.onLoadMore();
                isLoading = true;
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the view passed to setHeadeView directly, so the layout id of 0
        // for the header is never inflated.
        if (viewType == VIEW_TYPE_HEAD) {
            return new HeaderView(mHeardView);
        }
        VH view = VH.get(parent, getLayoutId(viewType));
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_EMPTY || viewType == VIEW_TYPE_HEAD) {
            return;
        }
        // The footer views switch with INVISIBLE rather than GONE, so the footer keeps its size
        // while the loading and end views trade places.
        if (viewType == VIEW_TYPE_FOOTER) {
            VH vh = (VH) holder;
            View loadMoreView = vh.getView(R.id.layout_load_more);
            View loadEndView = vh.getView(R.id.layout_load_end);
            if (mLoadState == 0) {
                loadMoreView.setVisibility(View.VISIBLE);
                loadEndView.setVisibility(View.INVISIBLE);
            } else if (mLoadState == 1) {
                loadEndView.setVisibility(View.VISIBLE);
                loadMoreView.setVisibility(View.INVISIBLE);
            }
        } else {
            VH v = (VH) holder;
            if (v.getBinding() != null) {
                // 3 是布局中数据绑定变量的 id
                v.getBinding().setVariable(3, getData(position));
            }
            // convert runs after the binding variable is set, so subclasses can adjust the bound
            // views.
            convert(v, getData(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // With no data the footer is dropped and only the header, if any, remains; otherwise the
        // count is header plus data plus footer, so a header and 10 items give 12, and no header
        // gives 11.
        int headerCount = mHeardView == null ? 0 : 1;
        int footerCount = 1;
        int dataCount = (mData == null || mData.size() == 0) ? 0 : mData.size();
        return dataCount == 0 ? headerCount : (dataCount + headerCount + footerCount);
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = VIEW_TYPE_COMMON;
        // The header check comes first, so in a header-only list the single row is not treated as
        // the footer.
        if (position == 0 && mHeardView != null) {
            itemViewType = VIEW_TYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            itemViewType = VIEW_TYPE_FOOTER;
        } else {
            itemViewType = VIEW_TYPE_COMMON;
        }
        return itemViewType;
    }

    public void addData(List<T> data) {
        isLoading = false;
        if (mData == null) {
            // Creates the list lazily so that appending works before any setData call.
            mData = new ArrayList<T>();
        }
        getItemCount();
        mData.addAll(data);
        // A full refresh is used, so the footer and all rows rebind after each page.
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        isLoading = false;
        this.mData = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public int getDataSize() {
        return mData == null ? 0 : mData.size();
    }

    public T getData(int position) {
        // Shifts past the header, so with a header, position 1 maps to mData index 0.
        return mHeardView != null ? mData.get(position - 1) : mData.get(position);
    }

    public void setHeadeView(View view) {
        // Does not notify, so set it before data is shown or refresh afterwards; it moves every
        // data row down by one.
        mHeardView = view;
    }

    /**
     * 设置加载状态
     *
     * @param state 0 加载中 1 全部加载
     */
    public void setLoaderMoreState(int state) {
        this.mLoadState = state;
        // Rebinds only the last position, which is the footer whenever data exists.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getLayoutId(int viewType) {
        if (viewType == VIEW_EMPTY) {
            return R.layout.emptyview;
        } else if (viewType == VIEW_TYPE_HEAD) {
            return 0;
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            // item_footer must contain layout_load_more and layout_load_end, which the footer
            // binding looks up.
            return R.layout.item_footer;
        }
        return layoutId(viewType);
    }

    public abstract int layoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    public static class HeaderView extends RecyclerView.ViewHolder {
        public HeaderView(View itemView) {
            super(itemView);
        }
    }

    public void setLoadListener(LoadListener loadListener) {
        this.mLoadListener = loadListener;
    }

    /**
     * LoadMoreAdapter辅助类,简化ViewHolder创建
     */
    public static class VH extends RecyclerView.ViewHolder {
        private View mConvertView;
        //view组件缓存类
        private SparseArray<View> mViews;

        private ViewDataBinding mBinding;

        protected VH(View v, ViewDataBinding binding) {
            super(v);
            mConvertView = v;
            mViews = new SparseArray<>();
            this.mBinding = binding;
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            ViewDataBinding binding = null;
            try {
                // bind throws for a layout without data binding, and binding then stays null so
                // only convert fills the row.
                binding = DataBindingUtil.bind(convertView);
            } catch (Exception e) {
                // 布局未使用数据绑定
            }
            VH h = new VH(convertView, binding);
            return h;
        }

        /**
         * Caches each lookup by id so repeated binds avoid findViewById; the cast is unchecked, so
         * a wrong type fails at the caller.
         */
        public <T extends View> T getView(int id) {
            View v = mViews.get(id);
            if (v == null) {
                v = mConvertView.findViewById(id);
                mViews.put(id, v);
            }
            return (T) v;
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
