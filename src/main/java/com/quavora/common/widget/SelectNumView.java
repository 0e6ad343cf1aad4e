/*
 * Bounded number stepper with minus and add buttons and a number field, whose minimum, maximum and
 * start value come from XML attributes. The value is stored only as the field's text: getNumber
 * parses it, and setNumber validates it, writes it, hides the number and minus at the minimum, and
 * notifies data binding. Button clicks and the confirmed value from a SelectNumDialog both go
 * through setNumber, after which OnNumValueChangedListener is told.
 */
package com.quavora.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.quavora.common.R;
import com.quavora.common.widget.dialog.SelectNumDialog;

/**
 * Declares two-way binding for the number attribute: binding registers through setSnUrlAttrChanged
 * and reads getNumber whenever that listener's onChange fires.
 */
@InverseBindingMethods({
        @InverseBindingMethod(attribute = "number", event = "snUrlAttrChanged", type = SelectNumView.class),
})
public class SelectNumView extends LinearLayout implements View.OnClickListener {

    public EditText mNumberText;
    public View mSubTextView;

    // Both bounds are inclusive.
    public int mMinNum = 0;
    public int mMaxNum = Integer.MAX_VALUE;
    public boolean mCanEditInputText = true;

    public OnNumValueChangedListener mListener;
    public InverseBindingListener mNumberInverseBindingListener;

    public SelectNumView(Context context) {
        this(context, null);
    }

    public SelectNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_select_num, this, true);

        mNumberText = findViewById(R.id.num_tv);
        mSubTextView = findViewById(R.id.sub);

        mSubTextView.setOnClickListener(this);
        mNumberText.setOnClickListener(this);
        mNumberText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return null;
            }
        }});
        findViewById(R.id.add).setOnClickListener(this);

        // The field starts read-only, so clicks on it reach onClick and open the dialog.
        setEditable(false);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectNumView);
        int number = ta.getInt(R.styleable.SelectNumView_number, 0);
        int minNum = ta.getInt(R.styleable.SelectNumView_minNum, 0);
        int maxNum = ta.getInt(R.styleable.SelectNumView_maxNum, Integer.MAX_VALUE);
        boolean canEditInputText = ta.getBoolean(R.styleable.SelectNumView_canEditInputText, true);

        // The bounds are stored before setNumber, so the initial value is checked against them,
        // and an out-of-range value is ignored.
        mMinNum = minNum;
        mMaxNum = maxNum;
        mCanEditInputText = canEditInputText;

        setNumber(number);
        ta.recycle();
    }

    public int getNumber() {
        int number = 0;
        try {
            // Empty or non-numeric text falls into the catch and yields 0.
            number = Integer.valueOf(mNumberText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    public void setNumber(int number) {
        // Unchanged or out-of-range values return silently, without notifying binding; for
        // example, with min 0 and max 5, setNumber(6) is ignored.
        if (number == getNumber()) {
            return;
        }
        if (number < mMinNum || number > mMaxNum) {
            return;
        }
        mNumberText.setText(String.valueOf(number));
        mNumberText.setSelection(mNumberText.getText().length());
        // At the minimum, the number and minus become INVISIBLE, which keeps their space; for
        // example, with min 0, going from 1 to 0 hides both.
        if (number <= mMinNum) {
            // 到最小值时，隐藏减号和数量
            mNumberText.setVisibility(View.INVISIBLE);
            mSubTextView.setVisibility(View.INVISIBLE);
        } else {
            mNumberText.setVisibility(View.VISIBLE);
            mSubTextView.setVisibility(View.VISIBLE);
        }
        // Binding is notified only after an accepted change.
        if (mNumberInverseBindingListener != null) {
            mNumberInverseBindingListener.onChange();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int number = getNumber();
        // The dialog result arrives later, so this branch returns once the dialog is shown.
        if (R.id.num_tv == id) {
            if (!mCanEditInputText) {
                return;
            }
            SelectNumDialog dialog = new SelectNumDialog(v.getContext());
            dialog.setNumber(number);
            dialog.setTitle("选择数量");
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int number = ((SelectNumDialog)dialog).getNumber();
                    setNumber(number);
                    // Reports only if setNumber accepted the value; for example, with max 99 a
                    // dialog value of 120 is rejected and nothing is reported.
                    if (mListener != null && getNumber() == number) {
                        mListener.onValueChanged(SelectNumView.this, number);
                    }
                }
            });
            dialog.show();
            return;
        } else if (R.id.sub == id) {
            // Both steps clamp, so minus at the minimum keeps the value, setNumber returns early,
            // and the listener below is still called with the unchanged number.
            if (number > mMinNum) {
                --number;
            }
        } else if (R.id.add == id) {
            if (number < mMaxNum) {
                ++number;
            }
        }

        setNumber(number);
        if (mListener != null) {
            mListener.onValueChanged(this, number);
        }
    }

    public EditText getEditText() {
        return mNumberText;
    }

    // When editable, the field takes a number keyboard and has no click handler; when not, input
    // is TYPE_NULL and clicks open the dialog.
    public void setEditable(boolean editable) {
        mNumberText.setFocusable(editable);
        mNumberText.setFocusableInTouchMode(editable);
        mNumberText.setInputType(editable ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NULL);
        //不可编辑时由点击事件处理
        mNumberText.setOnClickListener(editable ? null : this);
    }

    public void setListener(OnNumValueChangedListener listener) {
        mListener = listener;
    }

    public void setSnUrlAttrChanged(InverseBindingListener inverseBindingListener) {
        // A null listener is ignored, so any earlier listener stays registered.
        if (null != inverseBindingListener) {
            mNumberInverseBindingListener = inverseBindingListener;
        }
    }

    // Called from clicks and dialog confirmation, never from setNumber itself.
    public interface OnNumValueChangedListener {
        void onValueChanged(View view, int number);
    }
}
