/*
 * Three cascading NumberPickers take their labels from a CommonPickerDataSet: the first column
 * lists getSet(), the second getSet(i) for the first column's index i, and the third getSet(i, j)
 * for both indices. setDataSet fills all three starting from index 0, and onValueChange rebuilds
 * the dependent columns when the first or second picker moves. getSelectedDate reports the three
 * indices, not the labels.
 */
package com.quavora.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.quavora.common.R;

public class ThreePickerView extends FrameLayout implements NumberPicker.OnValueChangeListener {
    public NumberPicker mPicker1;
    public NumberPicker mPicker2;
    public NumberPicker mPicker3;

    public CommonPickerDataSet mDataSet;

    public ThreePickerView(Context context) {
        this(context, null);
    }

    public ThreePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_common_picker, this,true);
        mPicker1 = findViewById(R.id.picker_1);
        mPicker2 = findViewById(R.id.picker_2);
        mPicker3 = findViewById(R.id.picker_3);
        mPicker3.setVisibility(VISIBLE);
        mPicker1.setWrapSelectorWheel(false);
        mPicker2.setWrapSelectorWheel(false);
        mPicker3.setWrapSelectorWheel(false);

        // Only the first two pickers are listened to, since no column depends on the third.
        mPicker1.setOnValueChangedListener(this);
        mPicker2.setOnValueChangedListener(this);
    }

    public CommonPickerDataSet getDataSet() {
        return mDataSet;
    }

    public void setDataSet(CommonPickerDataSet dataSet) {
        this.mDataSet = dataSet;

        // A null data set leaves the pickers as they are.
        if(this.mDataSet != null) {
            String[] set = mDataSet.getSet();

            mPicker1.setMinValue(0);
            mPicker1.setMaxValue(set.length - 1);
            mPicker1.setDisplayedValues(set);

            set = mDataSet.getSet(0);
            mPicker2.setMinValue(0);
            mPicker2.setMaxValue(set.length - 1);
            mPicker2.setDisplayedValues(set);

            set = mDataSet.getSet(0, 0);
            mPicker3.setMinValue(0);
            mPicker3.setMaxValue(set.length - 1);
            mPicker3.setDisplayedValues(set);
        }
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        if(numberPicker.equals(mPicker1)) {
            // Old labels are cleared before the range changes, since NumberPicker needs its
            // displayed values to cover the whole range.
            mPicker2.setDisplayedValues(null);
            String[] set = mDataSet.getSet(newVal);

            mPicker2.setMinValue(0);
            mPicker2.setMaxValue(set.length - 1);
            mPicker2.setDisplayedValues(set);
            mPicker2.setValue(0);
        }

        mPicker3.setDisplayedValues(null);
        String[] set = mDataSet.getSet(mPicker1.getValue(), mPicker2.getValue());
        mPicker3.setMinValue(0);
        mPicker3.setMaxValue(set.length - 1);
        mPicker3.setDisplayedValues(set);
    }

    public interface CommonPickerDataSet {
        String[] getSet();

        String[] getSet(int idx1);

        String[] getSet(int idx1, int idx2);
    }

    public int[] getSelectedDate() {
        return new int[]{ mPicker1.getValue(),mPicker2.getValue(),mPicker3.getValue()};
    }
}
