/*
 * Dialog around an editable SelectNumView that spans the width, wraps its height and sits centred.
 * setNumber and getNumber pass through to the view, and show opens the soft keyboard on its
 * EditText.
 */
package com.quavora.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quavora.common.R;
import com.quavora.common.widget.FCDialog;
import com.quavora.common.widget.SelectNumView;

public class SelectNumDialog extends FCDialog {
    public SelectNumView mView;

    public SelectNumDialog(@NonNull Context context) {
        this(context, R.style.FCDialog);
    }

    public SelectNumDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mView = new SelectNumView(context);
        mView.setEditable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1,-2);
        lp.gravity = Gravity.CENTER;
        mView.setLayoutParams(lp);

        this.setView(mView);
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public SelectNumDialog setNumber(int n) {
        mView.setNumber(n);
        return this;
    }

    public int getNumber() {
        return mView.getNumber();
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request runs 300 ms after super.show() so the dialog window is up by then;
        // a null InputMethodManager skips it.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputMethodManager != null) {
                    inputMethodManager.showSoftInput(mView.getEditText(), 0);
                }
            }
        },300);
    }

}
