/*
 * A labelled text field that inflates a name label, an EditText, an arrow, a divider and a fault
 * hint, then sets them up from XML attributes. The InverseBindingMethods annotation maps
 * android:text to getText for two-way data binding. The view watches its own EditText and hides
 * the fault hint on each change, so a shown fault clears once the text is edited.
 */
package com.quavora.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.quavora.common.R;

@InverseBindingMethods({
        @InverseBindingMethod(type = InputTextView.class, attribute = "android:text",
                event = "android:textAttrChanged", method = "getText")
})

public class InputTextView extends LinearLayout implements TextWatcher{

    public TextView mTextView;
    public TextView mModifyHint;
    public EditText mEditText;

    public View mArrow;
    public View mDivider;


    public InputTextView(Context context) {
        this(context, null);
    }

    public InputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_input_text, this, true);

        mTextView = findViewById(R.id.text_view);
        mEditText = findViewById(R.id.edit_text);
        mArrow = findViewById(R.id.arrow);
        mDivider = findViewById(R.id.divider);
        mModifyHint = findViewById(R.id.modify_hint);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputTextView);

        boolean editable = typedArray.getBoolean(R.styleable.InputTextView_canEdit, false);
        boolean hasArrow = typedArray.getBoolean(R.styleable.InputTextView_showArrow, false);
        boolean hasDivider = typedArray.getBoolean(R.styleable.InputTextView_InputTextView_showDivider, false);
        String name = typedArray.getString(R.styleable.InputTextView_name);

        String text = typedArray.getString(R.styleable.InputTextView_android_text);
        String hint = typedArray.getString(R.styleable.InputTextView_hint);

        // -1 means the attribute is absent; otherwise a single LengthFilter replaces the field's
        // filters, so a maxLength of 11 caps input at 11 characters.
        int maxLength = typedArray.getInt(R.styleable.InputTextView_android_maxLength, -1);
        if (maxLength != -1) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            mEditText.setFilters(filters);
        }

        boolean showFalut = typedArray.getBoolean(R.styleable.InputTextView_showFault, false);
        mModifyHint.setVisibility(showFalut ? VISIBLE : GONE);

        // The input type is applied only when the attribute is set, using the same -1 default.
        int inputType = typedArray.getInt(R.styleable.InputTextView_android_inputType, -1);
        if (inputType != -1) {
            mEditText.setInputType(inputType);
        }
        // The text is set before the watcher is added at the end, so the initial text does not
        // hide a fault hint shown by the attribute.
        mEditText.setText(text);
        mEditText.setHint(hint);
        // canEdit defaults to false, so without it the field is disabled.
        mEditText.setEnabled(editable);
        mEditText.setClickable(editable);

        mArrow.setVisibility(hasArrow ? VISIBLE : GONE);
        mDivider.setVisibility(hasDivider ? VISIBLE : GONE);

        mTextView.setText(name);

        typedArray.recycle();

        mEditText.addTextChangedListener(this);
    }

    // While this layout is clickable, every touch is intercepted, so the EditText gets none and
    // the whole row takes the click.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isClickable()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    // Returns a String copy of the current content; data binding reads it through the annotation
    // above.
    public CharSequence getText() {
        return mEditText.getText().toString();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setShowFault(boolean showFault) {
        mModifyHint.setVisibility(showFault ? VISIBLE : GONE);
    }

    public boolean getShowFalut() {
        return mModifyHint.getVisibility() == VISIBLE;
    }


    // Also switches single-line mode, which the constructor does not set.
    public void setCanEdit(boolean canEdit) {
        mEditText.setEnabled(canEdit);
        mEditText.setClickable(canEdit);
        mEditText.setSingleLine(canEdit);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Any change hides the fault hint, including a later setText call.
    @Override
    public void afterTextChanged(Editable s) {
        mModifyHint.setVisibility(GONE);
    }

}
