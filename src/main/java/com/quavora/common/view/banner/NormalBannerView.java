/*
 * Shows a horizontally paging image carousel: a RecyclerView filled by the inner adapter, snapped
 * page by page by a PagerSnapHelper, with each image loaded by Glide from its item's URL. In
 * infinite mode the adapter reports Integer.MAX_VALUE items and maps adapter positions onto the
 * data with a modulo, so setCurPosition jumps near position 1000. Scrolling updates mPosition and
 * pushes the real index to an optional indicator view. onTouch records the touched position before
 * feeding the GestureDetector that fires the click callbacks, while dispatchTouchEvent decides
 * when ancestors may take horizontal drags.
 */
package com.quavora.common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NormalBannerView<T extends IBannerData> extends FrameLayout implements View.OnTouchListener {

    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    /**
     * Current page. setCurPosition stores the caller's real index here. onScrolled stores the
     * middle visible adapter position and reduces it modulo the data size only when an indicator
     * is set.
     */
    public int mPosition = 0;
    public boolean mIsInfinite = false;
    public int mCorner = 0;
    public int mFillType = 0;
    /**
     * Width-to-height ratio that onMeasure uses whenever the parent does not fix the height
     * exactly.
     */
    public float mRadio = 1;
    /**
     * Upper bound in pixels on the height derived from the ratio; 0 or less applies no bound.
     */
    public int mMaxHeight = 0;
    public List<T> mData = null;
    public PagerSnapHelper mPagerSnapHelper;
    public IIndicatorView mIIndicatorView;
    public float mDownX;
    public float mDownY;
    public GestureDetector mGestureDetector;
    public RcAdapter mAdapter;
    /**
     * Adapter position of the image last touched, read by the gesture callbacks to pick the
     * clicked item.
     */
    public int mClickedPosition;

    public OnBannerClickListener mOnBannerClickListener;

    /**
     * One scroller instance reused for every smooth scroll requested through the layout manager.
     */
    public LinearSmoothScroller mSmoothScroller;

    public NormalBannerView(@NonNull Context context) {
        this(context, null);
    }

    public NormalBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRecyclerView = new RecyclerView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, layoutParams);

        mSmoothScroller = new LinearSmoothScroller(context) {
            /**
             * 控制速度
             */
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at 480 dpi this is 150 / 480 = 0.3125 ms, so a
                // 1080 px page takes about 337 ms.
                return 150f / displayMetrics.densityDpi;
            }
        };

        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Routes every smoothScrollToPosition call through the shared scroller so the
                // speed set above applies.
                mSmoothScroller.setTargetPosition(position);
                startSmoothScroll(mSmoothScroller);
            }
        };

        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RcAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // 支持类似ViewPager那样滚动
        mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Takes the middle of the visible range as the current page: first 1000 and last
                // 1001 give 1000. With nothing visible both calls return NO_POSITION (-1), the
                // mean is -1, and the guard below skips the update.
                int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = mLayoutManager.findLastVisibleItemPosition();
                mPosition = (firstPosition + lastPosition) / 2;
                if (mIIndicatorView != null && mPosition >= 0 && mPosition < mAdapter.getItemCount()) {
                    // Maps a virtual infinite-mode position back to a data index, e.g. 1001 % 3 =
                    // 2 with three items.
                    mPosition = mPosition % mAdapter.getRealCount();

                    mIIndicatorView.setPosition(mPosition, mAdapter.getRealCount());
                }
            }
        });

        // 监听图片点击事件
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                if (mOnBannerClickListener != null) {
                    // mClickedPosition was set by onTouch just before this event reached the
                    // detector, and getData reduces it modulo the data size.
                    return mOnBannerClickListener.onBannerDoubleClicked(mAdapter.getData(mClickedPosition));
                }

                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                if (mOnBannerClickListener != null) {
                    return mOnBannerClickListener.onBannerClicked(mAdapter.getData(mClickedPosition));
                }

                return super.onSingleTapConfirmed(e);
            }
        });
    }


    public void setIndicatorView(IIndicatorView indicatorView) {
        // Only a View can be added to the layout, so any other implementation is ignored and the
        // current indicator stays.
        if (!(indicatorView instanceof View)) {
            return;
        }

        if (mIIndicatorView != null && mIIndicatorView instanceof View) {
            // 删除先前的指示器
            removeView((View) mIIndicatorView);
        }

        // Added after the RecyclerView, so the indicator is drawn over the bottom edge of the
        // images.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addView((View) indicatorView, layoutParams);

        mIIndicatorView = indicatorView;
    }

    public void setInfinite(boolean infinite) {
        this.mIsInfinite = infinite;
        // The item count switches between the real count and Integer.MAX_VALUE, so the adapter
        // must rebind everything.
        mAdapter.notifyDataSetChanged();
    }


    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        this.mData = data;
        mAdapter.notifyDataSetChanged();

        // Re-applies the stored page so that the scroll position and the indicator match the new
        // data.
        setCurPosition(mPosition, false);
    }

    public int getCorner() {
        return mCorner;
    }

    public void setCorner(int corner) {
        this.mCorner = corner;
    }

    public int getFillType() {
        return mFillType;
    }

    public void setFillType(int fillType) {
        this.mFillType = fillType;
    }


    /**
     * 设置 当前位置
     */
    @Deprecated
    public void setCurPosition(int curPosition, boolean smooth) {

        setCurPosition(curPosition);
    }

    /**
     * 设置 当前位置
     */
    public void setCurPosition(int curPosition) {
        mPosition = curPosition;
        int pos = curPosition;
        // In infinite mode, picks the first adapter position from 1000 upward whose remainder
        // equals the index, leaving positions before it to scroll back through. With 3 items and
        // index 1 that is 1000, since 1000 % 3 = 1. With no data the bound is 1000 < 1000, so the
        // body never runs and no division by zero happens.
        if (mIsInfinite) {
            for (int i = 1000; i < mAdapter.getRealCount() + 1000; i++) {
                if (i % mAdapter.getRealCount() == mPosition) {
                    pos = i;
                    break;
                }
            }
        }
        // The scroll target may be the virtual position, but the indicator always receives the
        // real index.
        mRecyclerView.scrollToPosition(pos);
        if (mIIndicatorView != null) {
            mIIndicatorView.setPosition(mPosition, mAdapter.getRealCount());
        }
    }

    public int getCurPosition() {
        return mPosition;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Resolves the touched image view to its adapter position. NO_POSITION means the view is
        // not a laid-out item, so the event is declined.
        int itemPosition = mLayoutManager.getPosition(v);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        mClickedPosition = itemPosition;
        // Returning true below makes this view the handler for the gesture, so its later MOVE and
        // UP events also arrive here and reach the detector.
        mGestureDetector.onTouchEvent(event);
        return true;
    }


    public float getRadio() {
        return mRadio;
    }

    public void setRadio(float radio) {
        mRadio = radio;
        // The ratio feeds the height computed in onMeasure, so a new layout pass is needed.
        requestLayout();
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }

    public OnBannerClickListener getOnBannerClickListener() {
        return mOnBannerClickListener;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.mOnBannerClickListener = onBannerClickListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 原始内容
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // Only a non-exact height is derived from the width: width 1080 with ratio 2 gives 540,
        // and mMaxHeight 400 caps that at 400. The second super.onMeasure then measures the
        // children against this exact height.
        if (mode != MeasureSpec.EXACTLY) {
            int height = Math.round(originalWidth / mRadio);
            // 设置有最大高度，且高度超出了最大高度的限制
            if (mMaxHeight > 0) {
                height = Math.min(mMaxHeight, height);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getX();
                float moveY = ev.getY();

                // Acts only on mostly horizontal drags; vertical ones leave ancestors free to
                // intercept, for example to scroll vertically.
                if (Math.abs(moveX - mDownX) > Math.abs(moveY - mDownY)) {
                    // True when the finger moves left and the list cannot scroll toward later
                    // items, or moves right and it cannot scroll toward earlier ones, meaning the
                    // banner is at an end.
                    boolean rightSlip = moveX - mDownX < 0 && !mRecyclerView.canScrollHorizontally(1);
                    boolean leftSlip = moveX - mDownX > 0 && !mRecyclerView.canScrollHorizontally(-1);

                    if (rightSlip || leftSlip) {
                        // 当手指滑到最左边或最右边，把事件交给上层处理
                        return super.dispatchTouchEvent(ev);
                    }

                    // Otherwise stops ancestors from intercepting, so the drag keeps paging the
                    // banner.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
            }
            default:
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    public class RcAdapter extends RecyclerView.Adapter<VH> {
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each page is an ImageView filling the RecyclerView; there is one view type, so the
            // type argument is not consulted.
            ImageView itemView = new ImageView(viewGroup.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull VH vh, int i) {
            ImageView imageView = (ImageView) vh.itemView;
            // The banner itself handles touches on the image, so taps resolve through onTouch and
            // the gesture detector.
            imageView.setOnTouchListener(NormalBannerView.this);
            // getData applies the modulo, so with 3 items position 1001 loads item 2.
            Glide.with(getContext()).load(getData(i).getImageUrl()).into(imageView);
        }

        @Override
        public int getItemCount() {

            int realCount = getRealCount();
            // Loops only with more than one item; a single item or an empty list reports its real
            // count and does not wrap.
            if (realCount > 1 && mIsInfinite) {
                return Integer.MAX_VALUE;
            }

            return realCount;
        }

        public int getRealCount() {
            return mData == null ? 0 : mData.size();
        }


        public T getData(int position) {
            // Returns null for missing or empty data, and a gesture callback would then pass that
            // null to the listener.
            if (mData == null || mData.isEmpty()) {
                return null;
            }

            position = position % mData.size();

            return mData.get(position);
        }
    }


    public class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * A non-static inner class, so each implementation needs an enclosing banner instance; T is
     * the banner's item type.
     */
    public abstract class OnBannerClickListener {

        /**
         * The return value becomes the gesture detector listener's result for the confirmed single
         * tap.
         */
        public abstract boolean onBannerClicked(T data);

        public abstract boolean onBannerDoubleClicked(T data);

    }
}
