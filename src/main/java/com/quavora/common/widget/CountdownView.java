/*
 * Circular countdown: a ValueAnimator runs from 1 to 0 over the given number of seconds. Each
 * update turns the value into an arc sweep and a whole-second count, then redraws. onDraw paints a
 * full ring, the remaining arc and two text lines. The end listener fires when the animation
 * finishes or when the view is clicked, while stopCountdown cancels without reporting. The arc
 * rectangle comes from onSizeChanged, so drawing relies on a layout pass having run first.
 */
package com.quavora.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Description : 圆形倒计时控件
 */
public class CountdownView extends View implements ValueAnimator.AnimatorUpdateListener, OnClickListener {
	public Context mContext;
	public Paint mCirclePaint;
	public Paint mTextPaint;
	public ValueAnimator mAnimator;
	public RectF mRectF;

	public int DEFAULT_COUNTDOWN_NUM = 3;
	public int mCountdownNum = 3; // 倒计时的总时间
	public int mCurNum;
	public float mSweepAngle = 0;

	public int mBaseColor = Color.parseColor("#00a5da");

	public int mWidth;
	public int mHeight;

	public CountdownView(Context context) {
		this(context, null);
	}

	public CountdownView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	private void initView() {
		mCirclePaint = new Paint();
		mCirclePaint.setColor(mBaseColor);
		mCirclePaint.setStyle(Paint.Style.STROKE);
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
		// dip2px rounds to the nearest pixel: with density 2.75, 3 dp gives 8.25 + 0.5 = 8.75,
		// truncated to 8 px.
		mCirclePaint.setStrokeWidth(dip2px(mContext, 3));

		mTextPaint = new Paint();
		mTextPaint.setColor(mBaseColor);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(dip2px(mContext, 8));

		setOnClickListener(this);
	}

	/**
	 * dp转px
	 */
	public static int dip2px(Context context, float dpVal) {
		return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		mTextPaint.setColor(Color.GRAY);
		// The full grey ring is drawn with the text paint before that paint is switched to white
		// for the labels.
		canvas.drawArc(mRectF, 0, 360, false, mTextPaint);

		mTextPaint.setColor(Color.WHITE);
		// The sweep shrinks from 360 toward 0 as the countdown runs.
		canvas.drawArc(mRectF, 0, mSweepAngle, false, mCirclePaint);

		// Both lines start a quarter of the way across; the count sits at half height and the
		// label at three quarters.
		canvas.drawText(mCurNum + " 秒", (int)(mWidth * 0.25) + dip2px(mContext,2), (int)(mHeight * 0.5), mTextPaint);
		canvas.drawText("跳过", (int)(mWidth * 0.25) + dip2px(mContext, 1), (int)(mHeight * 0.75), mTextPaint);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w;
		mHeight = h;
		// The 10 px inset on every side keeps the arc inside the view's bounds.
		mRectF = new RectF(10,10,mWidth-10,mHeight-10);
	}

	/**
	 * 开始倒计时
	 */
	public void startCountdown(int count) {
		mCountdownNum = count;
		mCurNum = mCountdownNum;
		mAnimator = ValueAnimator.ofFloat(1, 0);
		// Duration is in milliseconds, one second per count.
		mAnimator.setDuration(count * 1000);
		// This listener fires on a normal finish; stopCountdown removes it before cancelling.
		mAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (mListener != null) {
					mListener.onCountdownEnd();
				}
			}
		});
		mAnimator.addUpdateListener(this);
		mAnimator.start();
	}

	/**
	 * 停止倒计时
	 */
	public void stopCountdown() {
		if (mAnimator != null && mAnimator.isRunning()) {
			// The end listener is removed first, so a stopped countdown does not report its end.
			mAnimator.removeAllListeners();
			mAnimator.cancel();
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (float) animation.getAnimatedValue();
		mSweepAngle = value * 360;
		// ceil keeps the shown number from reaching 0 until the end: with 3 seconds, a value of
		// 0.5 shows 2 and a value of 0.1 shows 1.
		mCurNum = (int) Math.ceil(mCountdownNum * value);
		invalidate();
	}

	public CountdownEndListener mListener;
	public void setCountdownListener(CountdownEndListener listener) {
		this.mListener = listener;
	}

	public interface CountdownEndListener{
		void onCountdownEnd();
	}

	@Override
	public void onClick(View v) {
		if (mListener != null) {
			// Stopping first strips the end listener, so a click reports the end just once,
			// through the call below. With no listener set, a click does nothing.
			stopCountdown();
			mListener.onCountdownEnd();
		}
	}

}
