/*
 * A titled yes/no row: a RadioGroup holds a positive and a negative button, a description shows
 * while the positive button is checked, and a right arrow is optional. The constructor inflates
 * the layout and applies styled attributes. Only the positive button is observed, so each change
 * to it toggles the description when showDesc allows and is passed on to the optional
 * CheckListener. Callers read the choice through isPositive or notSelectedBtn and the text through
 * getDesc.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavora.artisan.R;

public class RadioInputView extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

    public TextView mTitle;
    public TextView mDesc;
    public RadioGroup mRadioGroup;
    public RadioButton mPositiveButton;
    public RadioButton mNegativeButton;
    public ImageView mRightArrow;

    /**
     * Read from attributes with a default of true; when false, the description stays hidden
     * whatever the buttons do.
     */
    public boolean showDesc;
    public CheckListener mCheckListener;

    public RadioInputView(Context context) {
        this(context, null);
    }

    public RadioInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RadioInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_radio_input, this, true);
        mTitle = findViewById(R.id.title);
        mDesc = findViewById(R.id.desc);
        mRadioGroup = findViewById(R.id.radio_group);
        mPositiveButton = findViewById(R.id.positive_btn);
        mNegativeButton = findViewById(R.id.negative_btn);
        // Only the positive button gets this listener; the group unchecks it when the negative one
        // is picked, so that switch still arrives here as an uncheck.
        mPositiveButton.setOnCheckedChangeListener(this);
        mRightArrow = findViewById(R.id.right_arrow);

        // Attributes are read by position in the RadioInputView styleable array, so the indices
        // below must follow the order in which it is declared.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.quavora.artisan.R.styleable.RadioInputView);
        String hint = typedArray.getString(1);
        if (!TextUtils.isEmpty(hint)) mDesc.setHint(hint);

        int hintColor = typedArray.getColor(2, 0);
        // A color of 0 is treated as unset, so a fully transparent hint color cannot be applied
        // this way.
        if (hintColor != 0) mDesc.setHintTextColor(hintColor);
        setTitle(typedArray.getString(7));
        setPositiveButtonText(typedArray.getString(4));
        setNegativeButtonText(typedArray.getString(3));
        showRightArrow(typedArray.getBoolean(5, true));
        showDesc = typedArray.getBoolean(6, true);
        // The description starts hidden even when showDesc is true, and appears only once the
        // positive button becomes checked.
        setShowDesc(false);
        typedArray.recycle();

    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setPositiveButtonText(String text) {
        mPositiveButton.setText(text);
    }

    public String getPositiveButtonText() {
        return mPositiveButton.getText().toString();
    }

    public String getNegativeButtonText() {
        return mNegativeButton.getText().toString();
    }

    public void setNegativeButtonText(String text) {
        mNegativeButton.setText(text);
    }

    public void setDesc(String desc) {
        mDesc.setText(desc);
        // Any non-null text, even an empty string, checks the positive button, and through
        // onCheckedChanged that also reveals the description.
        if (desc != null)
            mRadioGroup.check(R.id.positive_btn);
    }

    public String getDesc() {
        return mDesc.getText().toString();
    }

    public void setShowDesc(boolean showDesc) {
        mDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
    }

    public void showRightArrow(boolean showRightArrow) {
        mRightArrow.setVisibility(showRightArrow ? VISIBLE : GONE);
    }

    public boolean notSelectedBtn() {
        // getCheckedRadioButtonId returns -1 while neither button is checked.
        return mRadioGroup.getCheckedRadioButtonId() == -1;
    }

    public boolean isPositive() {
        return mRadioGroup.getCheckedRadioButtonId() == R.id.positive_btn;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs both when the positive button is checked and when it is unchecked, with that
        // button as buttonView, so a CheckListener must read isChecked or isPositive to tell the
        // two apart.
        if (showDesc) setShowDesc(isChecked);
        if (mCheckListener != null)
            mCheckListener.onChecked(buttonView);
    }

    /**
     * @param isPositive 是对还是否
     */
    public void setRadioPositive(boolean isPositive) {
        if (isPositive) mRadioGroup.check(R.id.positive_btn);
        else mRadioGroup.check(R.id.negative_btn);
    }

    public void setRadioGroupClickable(boolean isClickable) {
        mRadioGroup.setClickable(isClickable);
        // Disabling the buttons blocks changes by the user, but setRadioPositive can still check
        // either button.
        mPositiveButton.setEnabled(isClickable);
        mNegativeButton.setEnabled(isClickable);
    }

    public void setCheckListener(CheckListener listener) {
        mCheckListener = listener;
    }

    public interface CheckListener {
        void onChecked(CompoundButton buttonView);
    }

}
