package com.quavora.artisan.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of letters. Touching or sliding over a letter reports it, shows it in the popup
 * text view and darkens the bar until the finger lifts.
 */
public class SideBar extends View {

    public List<String> mIndexText = new ArrayList<>();
    public OnTouchingLetterChangedListener mListener;
    public TextView mTextDialog;
    /** Index of the letter under the finger, -1 when none. */
    public int mChoose = -1;
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexText(List<String> indexText) {
        mIndexText = indexText;
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexText.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / mIndexText.size();
        for (int i = 0; i < mIndexText.size(); i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#2F80ED") : Color.GRAY);
            canvas.drawText(mIndexText.get(i), getWidth() / 2f, cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        setBackgroundColor(Color.parseColor("#33000000"));
        // The bar is split into equal cells, one per letter; a finger above or below the bar
        // selects nothing.
        int index = mIndexText.isEmpty() ? -1 : (int) Math.floor(event.getY() / getHeight() * mIndexText.size());
        if (index != mChoose && index >= 0 && index < mIndexText.size()) {
            String letter = mIndexText.get(index);
            if (mListener != null) {
                mListener.onTouchingLetterChanged(letter);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letter);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            mChoose = index;
            invalidate();
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
