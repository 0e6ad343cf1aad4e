/*
 * Draws a 270-degree gauge: a gray background arc, a gradient arc sized by scoreValue /
 * totalValue, evenly spaced labels from DataConsts.priorityDesc, the score text in the middle and
 * a description below it. onSizeChanged caches the size. onDraw rescales stroke and text sizes
 * from the cached size on every frame, then calls four drawing steps in a fixed order. The first
 * step moves the canvas origin to the center and the others draw relative to it.
 */
package com.quavora.artisan.ui.view;

import com.quavora.artisan.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.quavora.artisan.consts.DataConsts;

/**
 * 绘制优先级仪表盘及当前分值
 */
public class ScoreView extends View {

    // 抗锯齿画笔
    public Paint mArcPaint; // 进度弧画笔
    public Paint mArcDefaultPaint; // 背景弧画笔
    public Paint mScalePaint; //刻度画笔
    public Paint mScorePaint; //正中间数字画笔
    public Paint mDescPaint; //正中间数字描述画笔

    public int padding = 20;   //Arc padding
    public RectF arcRectF;
    public Rect mTextRect = new Rect();  //画笔的外围矩形包络，用与计算数字所占用矩形区域的宽和高

    public float scoreValue = 0.0f; //当前分值
    public String scoreText = "0.0"; //当前分值文本
    public String[] priorityDesc = DataConsts.priorityDesc;
    //总分值
    public float totalValue;

    public int mWidth;
    public int mHeight;


    public float process;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(); //当前View第一个被执行
        totalValue = priorityDesc.length - 1;
    }

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        mArcDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcDefaultPaint.setColor(Color.GRAY);
        mArcDefaultPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcDefaultPaint.setDither(true);
        mArcDefaultPaint.setStyle(Paint.Style.STROKE);

        int[] gradient = {
                getResources().getColor(R.color.score_green),
                getResources().getColor(R.color.score_yellow),
                getResources().getColor(R.color.score_orange),
                Color.RED, // 红色
                getResources().getColor(R.color.score_green),
        };
        // The gradient is centered at (0,0) to match the origin that drawSpecialArc moves to the
        // middle. With no positions given, the five colors sit every 90 degrees. Rotated by 135,
        // they fall at 135, 225, 315, 45 and 135. The arc from 135 therefore runs green, yellow,
        // orange and red up to its end at 45, and the closing green lies in the gap.
        final SweepGradient sweepGradient = new SweepGradient(0, 0, gradient, null);
        final Matrix localMatrix = new Matrix();
        localMatrix.preRotate(135);
        sweepGradient.setLocalMatrix(localMatrix);

        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setDither(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setShader(sweepGradient);

        mScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScalePaint.setColor(Color.BLACK);

        mScorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScorePaint.setColor(Color.RED);
        mScorePaint.setTextAlign(Paint.Align.CENTER);

        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setTextAlign(Paint.Align.CENTER);
        mDescPaint.setColor(Color.RED);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = this.getWidth();
        mHeight = this.getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //按照当前控件的宽度和高度，动态的定制画笔的宽度和高度
        mArcDefaultPaint.setStrokeWidth(dp2px((int) (mWidth * 0.012f)));
        // The float product is truncated before it is converted: a 500 px wide view gives (int)
        // 6.0 = 6 dp, and dp2px turns that into pixels for the display density.
        mArcPaint.setStrokeWidth(dp2px((int) (mWidth * 0.012f)));

        mScalePaint.setTextSize(dp2px((int) (mHeight * 0.018f)));

        mScorePaint.setTextSize(dp2px((int) (mHeight * 0.1f)));

        mDescPaint.setTextSize(dp2px((int) (mHeight * 0.035f)));

        drawSpecialArc(canvas);

        drawScale(canvas);

        drawScore(canvas);

        drawScoreDesc(canvas);
    }

    public final void drawSpecialArc(Canvas canvas) {
        // The translation is not wrapped in save/restore, so it stays in force for drawScale,
        // drawScore and drawScoreDesc; they rely on this step running first.
        canvas.translate(mWidth / 2, mHeight / 2);
        //原点已移至控件中心
        arcRectF = new RectF(
                -mWidth / 2 + padding,
                -mHeight / 2 + padding,
                mWidth / 2 - padding,
                mHeight / 2 - padding
        );

        //绘制背景弧
        canvas.drawArc(arcRectF, 135, 270, false, mArcDefaultPaint);

        //绘制指定弧度
        process = scoreValue / totalValue;
        // With five labels totalValue is 4, so a score of 2 gives process 0.5 and a sweep of 135
        // degrees starting at 135.
        canvas.drawArc(arcRectF, 135, 270 * process, false, mArcPaint);
    }

    public final void drawScoreDesc(Canvas canvas) {
        String priorityDesc = DataConsts.getPriorityDescByScoreValue(scoreValue);
        //获取属性，动态的获取当前传递过来的priorityDesc字符串的宽度和高度
        mDescPaint.getTextBounds(priorityDesc, 0, priorityDesc.length(), mTextRect);
        // Centered on x 0, with the baseline 0.3 of the height below the center.
        canvas.drawText(priorityDesc, 0, mHeight * 0.3f, mDescPaint);
    }

    public final void drawScore(Canvas canvas) {
        // Text longer than three characters gets half the usual size: "8.5" uses 0.1 of the height
        // and "10.0" uses 0.05. onDraw resets the size on every frame, so the smaller size does
        // not carry over.
        if (scoreText.length() > 3) {
            int textSize = (int) (mHeight * 0.05f);
            mScorePaint.setTextSize(dp2px(textSize));
            //获取属性，动态的获取当前scoreText字符串的宽度和高度
            mScorePaint.getTextBounds(scoreText, 0, scoreText.length(), mTextRect);
        } else {
            //获取属性，动态的获取当前scoreText字符串的宽度和高度
            mScorePaint.getTextBounds(scoreText, 0, scoreText.length(), mTextRect);
        }
        canvas.drawText(scoreText, 0, 10, mScorePaint);
    }

    public final void drawScale(Canvas canvas) {
        canvas.save();
        // Labels are drawn above the center, at the top. Rotating by -135 moves that point to
        // where the arc starts, and each label is then turned further by its share of 270 degrees.
        canvas.rotate(-135, 0, 0);
        // The radius is negative, which is above the origin. The baseline is moved inward by 0.08
        // of the width: for a 400 x 400 view it sits at -190 + 32 = -158.
        int radius = -mHeight / 2 + 10;
        // 计算每一份需要旋转多少度
        final float rotate = 270 / ((priorityDesc.length - 1) * 1.0f);
        for (int i = 0; i < priorityDesc.length; i++) {
            canvas.save();
            canvas.rotate(i * rotate, 0, 0);
            canvas.drawText(
                    priorityDesc[i],
                    -dp2px(3 + Math.round(mWidth * 0.002f)),
                    radius + (mWidth * 0.08f),
                    mScalePaint
            );

            canvas.restore();
        }
        canvas.restore();
    }


    public void setScoreValue(float scoreValue) {
        this.scoreValue = scoreValue;
        // String.valueOf gives 10f as "10.0", which has four characters, so drawScore shows it in
        // the smaller size.
        this.scoreText = String.valueOf(scoreValue);
        invalidate();
    }

    public void setScoreValue(float scoreValue, String scoreText) {
        this.scoreValue = scoreValue;
        this.scoreText = scoreText;
        invalidate();
    }


    /**
     * dp转px
     */
    public int dp2px(int dpVal) {
        // The pixel result is truncated: 3 dp at density 2.75 is 8.25 px, and 8 is returned.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }
}
