package com.quavora.artisan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Wrapping row of compound buttons of which at most one is checked, like a RadioGroup whose
 * buttons flow over several lines.
 */
public class FlexRadioGroup extends FlexboxLayout implements CompoundButton.OnCheckedChangeListener {

    public CompoundButton mCheckedItem;
    public OnCheckedItemChangedListener mListener;

    public FlexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener(this);
            if (((CompoundButton) child).isChecked()) {
                mCheckedItem = (CompoundButton) child;
            }
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mCheckedItem = null;
    }

    /**
     * Checking a button unchecks the previous one; the listener hears both changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            CompoundButton old = mCheckedItem;
            mCheckedItem = button;
            if (old != null && old != button) {
                old.setChecked(false);
            }
        } else if (button == mCheckedItem) {
            mCheckedItem = null;
        }
        if (mListener != null) {
            mListener.onCheckedItemChanged(button, isChecked);
        }
    }

    public CompoundButton getCheckedItem() {
        return mCheckedItem;
    }

    public void setItemChangedListener(OnCheckedItemChangedListener listener) {
        mListener = listener;
    }

    public interface OnCheckedItemChangedListener {
        void onCheckedItemChanged(CompoundButton compoundButton, boolean b);
    }
}
