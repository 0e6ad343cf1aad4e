/*
 * A hold-to-record button. A press starts a linear ValueAnimator from 0 to 360 over
 * mMaxRecordDuration, and each update becomes a green arc drawn clockwise from the top around a
 * white disc. Lifting or cancelling the touch cancels the animator. The end callback then reports
 * to OnRecordStatusListener a cancel if the hold was shorter than mCancelTimeLimit, and a stop
 * otherwise. Running the full duration also ends in a stop. onLayout supplies the size and ring
 * bounds that onDraw uses.
 */
package com.quavora.artisan.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quavora.common.utils.GuestUtils;

import java.lang.reflect.Field;

public class RecordButton extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    public int mWith;
    public int mHeight;

    public Paint mPaint;
    public Paint mArcPaint;
    public RectF mArcRect;
    public ValueAnimator mValueAnimator;

    /**
     * In milliseconds; start copies it into the animator on each press, so a change takes effect
     * at the next press.
     */
    public long mMaxRecordDuration = 10 * 1000;
    public long mStartTimeSpan;
    /**
     * A hold that ends sooner than this many milliseconds after start is reported as a cancel.
     */
    public long mCancelTimeLimit = 2 * 1000;
    public int mSweepAngle = 0;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mArcPaint = new Paint();
        mArcPaint.setColor(Color.BLUE);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(20);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcRect = new RectF();

        // 强制动画时长缩放为1，避免开发者选项中的动画缩放影响录制时长
        try {
            // The field is static and written with a null target, so the scale changes for every
            // ValueAnimator in the process; if reflection fails, the exception is swallowed and
            // the system scale stays.
            Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
            field.setAccessible(true);
            field.setFloat(null, 1);
        } catch (Exception e){

        }

        mValueAnimator = new ValueAnimator();
        mValueAnimator.setIntValues(0, 360);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(this);
        mValueAnimator.addListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc radius is half the width minus 28 px, which leaves room for the 20 px ring
        // inset 15 px. For a 200 px wide view the disc has radius 72 and the ring spans radii 75
        // to 95.
        canvas.drawCircle(mWith / 2, mHeight / 2, mWith / 2 - 28, mPaint);

        // Colors are set on each draw: first a full white ring, then the green progress arc over
        // it, starting at 270 degrees, which is the top.
        mArcPaint.setColor(Color.WHITE);
        canvas.drawArc(mArcRect, 0, 360, false, mArcPaint);

        mArcPaint.setColor(Color.GREEN);
        canvas.drawArc(mArcRect, 270, mSweepAngle, false, mArcPaint);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mWith = right - left;
        mHeight = bottom - top;

        mArcRect.left = 15;
        mArcRect.top = 15;
        mArcRect.right = mWith - 15;
        mArcRect.bottom = mHeight - 15;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When GuestUtils.doubleClicked() is true, the down event is refused with false,
                // so the rest of that gesture is not delivered to this view.
                if (!GuestUtils.doubleClicked())
                    start();
                else {
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift or a cancel stops recording. All other actions go to View's default handling.
                stop();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 开始录制,只在动画未开始的时候启动
     */
    public void start() {
        // Skips the restart while a run is under way, so the progress already shown is not reset
        // to zero.
        if (!mValueAnimator.isRunning() && !mValueAnimator.isStarted()) {
            mValueAnimator.setDuration(mMaxRecordDuration);
            mValueAnimator.start();
        }
    }

    /**
     * 停止录制
     */
    public void stop() {
        // cancel() on a running animator also delivers onAnimationEnd, which makes the
        // cancel-or-stop decision; the sweep is then reset so the ring shows empty.
        mValueAnimator.cancel();
        mSweepAngle = 0;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Linear interpolation makes the angle proportional to time: with the default 10000 ms, a
        // hold of 2500 ms reaches 90 degrees.
        mSweepAngle = (int) mValueAnimator.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        mStartTimeSpan = System.currentTimeMillis();
        if (mRecordStatusListener != null) {
            mRecordStatusListener.onStartListener();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mRecordStatusListener != null) {
            // With the defaults, a release after 1500 ms gives 1500 < 2000 and onCancelListener. A
            // release after 3000 ms, or the full 10000 ms run, gives onStopListener.
            if (System.currentTimeMillis() - mStartTimeSpan < mCancelTimeLimit) {
                mRecordStatusListener.onCancelListener();
            } else {
                mRecordStatusListener.onStopListener();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public void setMaxRecordDuration(long maxRecordDuration) {
        this.mMaxRecordDuration = maxRecordDuration;
    }

    public OnRecordStatusListener mRecordStatusListener;

    public void setOnRecordStatusListener(OnRecordStatusListener recordStatusListener) {
        this.mRecordStatusListener = recordStatusListener;
    }

    public interface OnRecordStatusListener {

        void onStartListener();  //只要开始就会有该回调

        void onCancelListener();  //开启后有两种状况，取消

        void onStopListener();    //结束
    }

}
