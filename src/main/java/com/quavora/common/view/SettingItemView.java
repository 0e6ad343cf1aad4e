/*
 * A settings row that inflates a title, a description, a bottom description, two images, an arrow
 * and a divider, then applies XML attributes to them. Setters change text, colours and visibility
 * later on. The two image getters make their image visible as they return it, so calling one is
 * how an image is shown.
 */
package com.quavora.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavora.common.R;

public class SettingItemView extends LinearLayout {

    public ImageView mArrow;
    public ImageView mLeftImg;
    public ImageView mDescImg;
    public TextView mTextTv;
    public TextView mDescTv;
    public TextView mBottomDescTv;
    public View mDivider;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        mTextTv = findViewById(R.id.text);
        mDescTv = findViewById(R.id.desc);
        mArrow = findViewById(R.id.right_arrow);
        mDivider = findViewById(R.id.divider);
        mLeftImg = findViewById(R.id.left_img);
        mDescImg = findViewById(R.id.desc_img);
        mBottomDescTv = findViewById(R.id.bottom_desc);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItemView);

        String title = typedArray.getString(R.styleable.SettingItemView_title);
        String desc = typedArray.getString(R.styleable.SettingItemView_desc);
        // The title and description colours fall back to the black and gray colour resources when
        // their attributes are absent.
        int textColor = typedArray.getColor(R.styleable.SettingItemView_titleColor, getResources().getColor(R.color.black));
        mTextTv.setTextColor(textColor);

        int descColor = typedArray.getColor(R.styleable.SettingItemView_descColor, getResources().getColor(R.color.gray));
        mDescTv.setTextColor(descColor);
        // The divider and arrow are shown unless their attributes are set to false.
        boolean hasDivider = typedArray.getBoolean(R.styleable.SettingItemView_hasDivider, true);

        boolean showArrow = typedArray.getBoolean(R.styleable.SettingItemView_arrow, true);

        String bottomDesc = typedArray.getString(R.styleable.SettingItemView_bottomDesc);
        // The bottom description is made visible only for a non-empty attribute; otherwise it
        // keeps its layout visibility.
        if (!TextUtils.isEmpty(bottomDesc)) {
            setBottomDesc(bottomDesc);
        }

        mTextTv.setText(title);
        mDescTv.setText(desc);
        setArrow(showArrow);
        showDivider(hasDivider);

        // Both images start hidden whatever the layout says; getLeftImgView and getDescImgView
        // show them.
        mLeftImg.setVisibility(View.GONE);
        mDescImg.setVisibility(View.GONE);

        typedArray.recycle();
    }

    public void setTitle(CharSequence msg) {
        mTextTv.setText(msg);
    }

    public CharSequence getTitle() {
        return mTextTv.getText();
    }

    /**
     * Takes a colour resource id and resolves it, so pass R.color.gray, not a packed ARGB value.
     */
    public void setTitleColor(int color) {
        mTextTv.setTextColor(getResources().getColor(color));
    }

    /**
     * setTextSize(float) uses scaled pixels, so this sets 15sp.
     */
    public void setTitleDefaultTextSize() {
        mTextTv.setTextSize(15);
    }

    public void setDescColor(int color) {
        mDescTv.setTextColor(getResources().getColor(color));
    }

    public void setDesc(CharSequence msg) {
        mDescTv.setText(msg);
    }

    public CharSequence getDesc() {
        return mDescTv.getText();
    }

    /**
     * Showing the image is a side effect of the call, even if the caller only wanted the view.
     */
    public ImageView getDescImgView() {
        mDescImg.setVisibility(View.VISIBLE);
        return mDescImg;
    }

    public ImageView getLeftImgView() {
        mLeftImg.setVisibility(View.VISIBLE);
        return mLeftImg;
    }

    public void setArrow(boolean show) {
        mArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showDivider(boolean showDivider) {
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the bottom description visible each time text is set.
     */
    public void setBottomDesc(String text) {
        mBottomDescTv.setVisibility(View.VISIBLE);
        mBottomDescTv.setText(text);
    }

    public TextView getBottomDescTv() {
        return mBottomDescTv;
    }
}
