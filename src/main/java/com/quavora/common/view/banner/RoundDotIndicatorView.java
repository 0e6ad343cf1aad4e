/*
 * Draws one dot per banner page, the current one filled blue and the others as black outlines, and
 * hides itself when there is at most one page. With more than five pages, the canvas is translated
 * so that a window of five dots is centered; dots on the window edges shrink when more pages lie
 * beyond them. setPosition clamps the index and calls fixDotRange. fixDotRange moves the window so
 * the current dot is inside it and, where possible, off its edges, and starts an animation whose
 * value onDraw adds to the translation.
 */
package com.quavora.common.view.banner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.common.utils.StyleUtils;

public class RoundDotIndicatorView extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener, IIndicatorView {

    /**
     * 大圆点 半径
     */
    public int mBigDotRadius = 12;

    /**
     * 小圆点 半径
     */
    public int mSmallDotRadius = 5;

    /**
     * 圆点间距
     */
    public int mDotDistance = 40;
    /**
     * Page count; the default of 16 is used for drawing until setPosition replaces it.
     */
    public int mTotalPosition = 16;
    public int mCurPosition = 0;

    public Paint mPaint;
    public Paint mCurDotPaint;

    /**
     * 最多显示几个圆点
     */
    private static final int SHOW_CIRCLE_POINT_COUNT = 5;

    public int mWidth;
    public int mHeight;

    /**
     * 显示圆点范围
     */
    public int mShowDotRangeStart = 0;
    /**
     * Inclusive end of the window, kept at start + SHOW_CIRCLE_POINT_COUNT - 1 whenever the start
     * moves.
     */
    public int mShowDotRangeEnd = mShowDotRangeStart + SHOW_CIRCLE_POINT_COUNT - 1;

    public ValueAnimator mTransAnimator;
    /**
     * Animated offset in pixels, multiplied by mDirection and added to the canvas translation;
     * reset to 0 when the animation ends or is cancelled.
     */
    public float mTransX = 0;

    /**
     * 动画方向， 左 / 右
     */
    public int mDirection;

    public RoundDotIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public RoundDotIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundDotIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Replaces the field defaults with density-scaled sizes of 8 dp, 4 dp and 30 dp.
        mBigDotRadius = StyleUtils.dp2px(context, 8);
        mSmallDotRadius = StyleUtils.dp2px(context, 4);
        mDotDistance = StyleUtils.dp2px(context, 30);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 );

        mCurDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurDotPaint.setColor(Color.BLUE);

        // Animates over one dot spacing in 300 ms; animateFixRange sets new values before each
        // run.
        mTransAnimator = ValueAnimator.ofFloat(0, mDotDistance);
        mTransAnimator.setDuration(300);
        mTransAnimator.setInterpolator(new DecelerateInterpolator());
        mTransAnimator.addUpdateListener(this);
        mTransAnimator.addListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Leftmost x that centers all dots: width 600 with 3 dots 90 apart gives (600 - 180) / 2 =
        // 210.
        int startX = (int) ((mWidth - (mTotalPosition - 1) * mDotDistance) / 2f);

        // With more than five pages, shifts the canvas so the window's middle dot, at startX +
        // (start + 2) * distance, lands at the view's center, plus the animated offset.
        if (SHOW_CIRCLE_POINT_COUNT < mTotalPosition) {
            canvas.translate((mWidth / 2f) - ((mShowDotRangeStart * mDotDistance +  startX + (mDotDistance * (SHOW_CIRCLE_POINT_COUNT - 1) / 2f))) +
                    (mTransX * mDirection), 0);
        }
        for (int i = 0; i < mTotalPosition; i++) {
            // A window-edge dot is drawn small only when pages exist beyond that edge; the current
            // dot is always full size.
            boolean moreStart = mShowDotRangeStart > 0 && i == mShowDotRangeStart;
            boolean moreEnd = mShowDotRangeEnd < mTotalPosition - 1 && i == mShowDotRangeEnd;
            int radius = moreStart || moreEnd ? mSmallDotRadius : mBigDotRadius;

            if (mCurPosition == i) {
                // 当前位置
                radius = mBigDotRadius;
            }

            canvas.drawCircle(startX + i * mDotDistance, mHeight / 2f, radius, mCurPosition == i ? mCurDotPaint : mPaint);

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ignores the parent's specs: wide enough for five dots with their spacing and as tall as
        // one big dot, e.g. (30 + 16) * 5 = 230 dp by 16 dp at the default sizes.
        setMeasuredDimension((mDotDistance + mBigDotRadius * 2) * SHOW_CIRCLE_POINT_COUNT, 2 * mBigDotRadius);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for onDraw, which centers the dots within these values.
        mWidth = w;
        mHeight = h;
    }

    @Override
    public void setPosition(int curPosition, int totalPositionCount) {
        // A single page, or none, needs no indicator.
        if (totalPositionCount <= 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        if (mTotalPosition != totalPositionCount) {
            mTotalPosition = totalPositionCount;
            requestLayout();
        }

        mCurPosition = curPosition;

        // An out-of-range index falls back to the first dot.
        if (mCurPosition < 0 || mCurPosition >= mTotalPosition) {
            mCurPosition = 0;
        }

        fixDotRange();
    }

    public final void fixDotRange() {
        // Tries window starts from 0 to total - 5 until the current dot is inside, checking before
        // each move. With 8 pages, current 6 and start 0, the window moves to [1,5], then [2,6],
        // and the next pass stops. With four pages or fewer the loop never runs.
        for (int i = 0; i < mTotalPosition - SHOW_CIRCLE_POINT_COUNT + 1; i++) {
            if (mShowDotRangeStart <= mCurPosition && mCurPosition <= mShowDotRangeEnd) {
                // 位于显示范围内
                break;
            }

            mShowDotRangeStart = i;
            mShowDotRangeEnd = mShowDotRangeStart + SHOW_CIRCLE_POINT_COUNT - 1;
        }
        // Keeps the current dot off the window's first slot when earlier pages exist.
        if (mShowDotRangeStart == mCurPosition && mShowDotRangeStart > 0) {
            mShowDotRangeStart -= 1;
            mShowDotRangeEnd -= 1;
            // 由于当前位置，处于显示范围的开头，得向左滑动一个
            animateFixRange(true);
        }

        // In the example above, current 6 equals end 6 and page 7 exists, so the window becomes
        // [3,7].
        if (mShowDotRangeEnd == mCurPosition && mShowDotRangeEnd < mTotalPosition - 1) {
            mShowDotRangeStart += 1;
            mShowDotRangeEnd += 1;
            // 由于当前位置，处于显示范围的末尾，得向右滑动一个
            animateFixRange(false);
        }

        invalidate();
    }

    public final void animateFixRange(boolean left) {
        Float defaultFloat = 0f;
        if (left) {
            // mDirection sets the sign that onDraw applies to mTransX while the window shift
            // animates.
            mDirection = -1;
            // 需要向左滑
            mTransAnimator.setObjectValues((float) mDotDistance, defaultFloat);
            mTransAnimator.reverse();
        } else {
            mDirection = 1;
            // 需要向右滑
            mTransAnimator.setObjectValues(defaultFloat, mDotDistance);
            mTransAnimator.reverse();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Stores the animated offset and redraws on each frame.
        mTransX = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clears the offset so the window rests at its already-updated indices.
        mTransX = 0;
        invalidate();

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        mTransX = 0;
        invalidate();

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
