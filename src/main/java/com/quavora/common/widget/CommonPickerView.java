/*
 * Two linked NumberPickers, where the second one's choices depend on the first one's position.
 * setDataSet fills the first picker from getSet() and the second from getSet(0). After that, each
 * change of the first picker, reported through onValueChange, reloads the second from
 * getSet(newValue). getSelectedDate returns the two positions, not the strings shown.
 */
package com.quavora.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.common.R$id;
import com.quavora.common.R$layout;

public class CommonPickerView extends FrameLayout implements NumberPicker.OnValueChangeListener {

    public NumberPicker mPicker1;
    public NumberPicker mPicker2;

    public CommonPickerDataSet mDataSet;


    /**
     * getSet() gives the first picker's labels, and getSet(pos) gives the labels shown in the
     * second picker while the first is at pos.
     */
    public interface CommonPickerDataSet {
        String[] getSet();
        String[] getSet(int pos);
    }

    public CommonPickerView(@NonNull Context context) {
        this(context, null);
    }

    public CommonPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R$layout.view_common_picker, this, true);
        mPicker1 = findViewById(R$id.picker_1);
        mPicker2 = findViewById(R$id.picker_2);
        mPicker1.setWrapSelectorWheel(false);
        mPicker2.setWrapSelectorWheel(false);
        // Only the first picker is listened to, since a change in the second never affects the
        // first.
        mPicker1.setOnValueChangedListener(this);
    }

    public CommonPickerDataSet getDataSet() {
        return mDataSet;
    }

    public void setDataSet(CommonPickerDataSet dataSet) {
        mDataSet = dataSet;
        if (dataSet != null) {
            String[] values = mDataSet.getSet();
            // Displayed values are cleared before the range changes, so old labels are never
            // paired with a range they do not cover. An empty array gives a max of -1, which
            // NumberPicker rejects.
            mPicker1.setDisplayedValues(null);
            mPicker1.setMinValue(0);
            mPicker1.setMaxValue(values.length - 1);
            mPicker1.setDisplayedValues(values);

            String[] child = mDataSet.getSet(0);
            mPicker2.setDisplayedValues(null);
            mPicker2.setMinValue(0);
            mPicker2.setMaxValue(child.length - 1);
            mPicker2.setDisplayedValues(child);
        }

    }


    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
        mPicker2.setDisplayedValues(null);
        // i1 is the first picker's new position. For example, moving it to 2 loads getSet(2); if
        // that has 3 entries, the range becomes 0..2 and the second picker's value is pulled down
        // into it.
        String[] child = mDataSet.getSet(i1);
        mPicker2.setMinValue(0);
        mPicker2.setMaxValue(child.length - 1);
        mPicker2.setDisplayedValues(child);
    }

    public int[] getSelectedDate() {
        // The first value indexes getSet(), and the second indexes getSet(first value).
        return new int[]{mPicker1.getValue(), mPicker2.getValue()};
    }
}
