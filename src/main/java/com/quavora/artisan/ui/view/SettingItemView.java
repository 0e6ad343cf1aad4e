/*
 * Builds one settings row from a layout holding a title, a description, a right arrow, a divider
 * and two images, filled from XML attributes at construction. Setters and getters later change the
 * title, the description and the arrow, and expose the description image so the caller can load
 * it.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavora.artisan.R;

public class SettingItemView extends LinearLayout {
    private TextView mTextTv;
    private TextView mDescTv;
    private ImageView mArrow;
    private View mDivider;
    private View mLeftImg;
    private ImageView mDescImg;

    public SettingItemView(@NonNull Context context) {
        this(context, null);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        mTextTv = findViewById(R.id.text);
        mDescTv = findViewById(R.id.desc);
        mArrow = findViewById(R.id.right_arrow);
        mDivider = findViewById(R.id.divider);
        mLeftImg = findViewById(R.id.left_img);
        mDescImg = findViewById(R.id.desc_img);
        // Attributes are read by index: 3 is the title, 1 the description, 2 the divider and 0 the
        // arrow; both flags default to true when absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        String textTxt = typedArray.getString(3);
        String descTxt = typedArray.getString(1);
        boolean showDivider = typedArray.getBoolean(2, true);
        boolean showArrow = typedArray.getBoolean(0, true);
        mTextTv.setText(textTxt);
        mDescTv.setText(descTxt);
        showArrow(showArrow);
        mDivider.setVisibility(showDivider ? VISIBLE : GONE);
        // The left image starts hidden, and no method here shows it.
        mLeftImg.setVisibility(GONE);
        // Returned to the framework once all values have been read.
        typedArray.recycle();

    }

    public void setTitle(CharSequence title) {
        mTextTv.setText(title);
    }

    public CharSequence getTitle() {
        return mTextTv.getText();
    }

    public void setDesc(CharSequence desc) {
        mDescTv.setText(desc);
    }

    public CharSequence getDesc() {
        return mDescTv.getText();
    }

    public ImageView getDescImgView(){
        return mDescImg;
    }

    /**
     * Hides the arrow with INVISIBLE, which keeps its space in the layout; the divider uses GONE
     * and takes no space.
     */
    public void showArrow(boolean show) {
        mArrow.setVisibility(show ? VISIBLE : INVISIBLE);
    }

}
