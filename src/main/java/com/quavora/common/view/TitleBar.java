/*
 * Builds a three-part title bar from a layout with left, middle and right containers, reading a
 * title, a back option and a middle icon from XML attributes. The setters then change the title,
 * left text, middle icon and right action at run time.
 */
package com.quavora.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavora.common.R;
import com.quavora.common.base.BaseActivity;

public class TitleBar extends LinearLayout {

    public Context mCtx;
    public LinearLayout mLeftContainer;
    public LinearLayout mMiddleContainer;
    public LinearLayout mRightContainer;

    public ImageView mMiddleIV;
    public ImageView mLeftBackView;
    public TextView mLeftText;
    public TextView mMiddleText;
    public TextView mRightText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept so the back listener can finish the activity later.
        mCtx = context;
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);

        mLeftContainer = findViewById(R.id.left_container);
        mMiddleContainer = findViewById(R.id.middle_container);
        mRightContainer = findViewById(R.id.right_container);
        mMiddleIV = findViewById(R.id.middle_view);
        mLeftBackView = findViewById(R.id.left_back);
        mLeftText = findViewById(R.id.left_text);
        mMiddleText = findViewById(R.id.middle_text);
        mRightText = findViewById(R.id.right_text);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = a.getString(R.styleable.TitleBar_title);
        if (title != null) {
            mMiddleText.setText(title);
        }
        final boolean isLeftBack = a.getBoolean(R.styleable.TitleBar_leftBack, false);
        // The back click finishes the activity only if the context passed in is itself a
        // BaseActivity; a wrapped context leaves the left area without a listener.
        if (isLeftBack && mCtx instanceof BaseActivity) {
            mLeftContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) mCtx).finish();
                }
            });
        }
        // 0 means the attribute was not set, so the icon from the layout stays.
        int icon = a.getResourceId(R.styleable.TitleBar_middleImg, 0);
        if (icon != 0) {
            mMiddleIV.setImageDrawable(mCtx.getResources().getDrawable(icon));
        }
        a.recycle();
    }

    public void setTitle(String title) {
        mMiddleText.setText(title);
    }

    /**
     * Replaces any listener set from the leftBack attribute, including the one that finishes the
     * activity.
     */
    public void setLeftBackListener(OnClickListener listener){
        mLeftContainer.setOnClickListener(listener);
    }

    public void setLeftText(String text){
        mLeftText.setVisibility(VISIBLE);
        mLeftText.setText(text);
    }

    public void setMiddleViewListener(OnClickListener listener){
        mMiddleIV.setOnClickListener(listener);
    }

    public void setShowMiddleView(boolean showMiddleView){
        mMiddleIV.setVisibility(showMiddleView ? VISIBLE : GONE);
    }

    /**
     * Returns the text view so callers can style it further.
     */
    public TextView setRightText(String text, OnClickListener listener) {
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
        mRightText.setOnClickListener(listener);
        return mRightText;
    }

    public void hideRightText() {
        mRightText.setVisibility(GONE);
    }
}
