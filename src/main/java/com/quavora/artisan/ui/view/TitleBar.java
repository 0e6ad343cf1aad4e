/*
 * Builds a reusable title bar by inflating the title_bar layout into itself, then configures it
 * from XML attributes: a middle title string, an optional middle image, and an optional back
 * button that finishes the hosting activity. After construction, callers change it through setters
 * that update text, visibility and click listeners on the inflated child views. Every setter
 * relies on the constructor having found those children, so the layout must contain each id looked
 * up here.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.BaseActivity;

public class TitleBar extends LinearLayout {

    /**
     * Kept so the default back listener can finish the hosting activity later; the click handler
     * casts it, which the constructor guards with an instanceof check.
     */
    private Context mCtx;

    private LinearLayout mLeftContainer;
    private LinearLayout mMiddleContainer;
    private LinearLayout mRightContainer;
    private TextView mLeftText;
    private TextView mMiddleText;
    private ImageView mMiddleIV;
    private TextView mRightText;
    private ImageView mLeftBackView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;

        // Attaches the inflated children directly to this LinearLayout (attachToRoot true), so the
        // findViewById calls below search this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);

        mLeftContainer = (LinearLayout) findViewById(R.id.left_container);
        mMiddleContainer = (LinearLayout) findViewById(R.id.middle_container);
        mRightContainer = (LinearLayout) findViewById(R.id.right_container);
        mMiddleIV = (ImageView) findViewById(R.id.middle_view);

        mLeftBackView = (ImageView) findViewById(R.id.left_back);
        mLeftText = (TextView) findViewById(R.id.left_text);
        mMiddleText = (TextView) findViewById(R.id.middle_text);
        mRightText = (TextView) findViewById(R.id.right_text);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String midleText = typedArray.getString(2);
        if (midleText != null) {
            mMiddleText.setText(midleText);
        }

        // When the boolean at index 0 is true and the context is a BaseActivity, tapping the back
        // icon finishes that activity; any other context leaves the icon without a listener.
        boolean defaultBack = typedArray.getBoolean(0, false);
        if (defaultBack) {
            if (context instanceof BaseActivity) {
                mLeftBackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) mCtx).finish();
                    }
                });
            }
        }

        // A resource id of 0 means the attribute was absent, so the middle image keeps whatever
        // the layout gives it.
        int middleDrawableId = typedArray.getResourceId(1, 0);
        if(middleDrawableId != 0){
            mMiddleIV.setImageDrawable(context.getResources().getDrawable(middleDrawableId));
        }

        // Recycled only after all three attributes are read; the array must not be used after this
        // call.
        typedArray.recycle();
    }

    public void setTitle(String title) {
        mMiddleText.setText(title);
    }


    /**
     * 设置左侧返回图标点击监听
     */
    public void setLeftBackListener(OnClickListener poLeftBackClickListener) {
        // Replaces the default finish listener set in the constructor, if there was one.
        mLeftBackView.setOnClickListener(poLeftBackClickListener);
    }

    /**
     * 设置中间图标点击监听
     */
    public void setMiddleViewListener(OnClickListener poLeftBackClickListener) {
        mMiddleIV.setOnClickListener(poLeftBackClickListener);
    }

    public void setShowMiddleView(boolean pbShow){
        mMiddleIV.setVisibility(pbShow ? VISIBLE : GONE);
    }

    /**
     * Makes the right text visible and returns it so callers can style it further; hideRightText
     * undoes only the visibility, leaving text and listener in place.
     */
    public TextView setRightText(String psText, View.OnClickListener poClickListener) {
        mRightText.setText(psText);
        mRightText.setVisibility(VISIBLE);
        mRightText.setOnClickListener(poClickListener);

        return mRightText;
    }

    public void hideRightText() {
        mRightText.setVisibility(GONE);
    }

}
