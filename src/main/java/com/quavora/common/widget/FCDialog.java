/*
 * A small dialog whose title, message, optional custom view and up to two buttons are stored by
 * chainable setters and applied to the layout in onCreate. Setters must therefore be called before
 * the dialog is first shown; later calls change only the fields. Button clicks go to onClick,
 * which invokes the matching DialogInterface listener and then dismisses when mAutoCancel is set.
 * show proceeds only while the owning Activity is alive.
 */
package com.quavora.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavora.common.R$drawable;
import com.quavora.common.R$id;
import com.quavora.common.R$layout;
import com.quavora.common.R$style;
import com.quavora.common.utils.ViewUtils;

/**
 * 极简dialog
 */
public class FCDialog extends Dialog implements View.OnClickListener {

    public String mTitle;
    public CharSequence mMessage;
    public CharSequence mPositionBtnText;
    public CharSequence mNegativeBtnText;
    public DialogInterface.OnClickListener mPositionBtnListener;
    public DialogInterface.OnClickListener mNegativeBtnListener;

    /**
     * These view references stay null until onCreate runs.
     */
    public TextView mTitleTv;
    public TextView mMessageTv;
    public FrameLayout mContainer;
    public LinearLayout mButtonContainer;
    public TextView mNegativeBtn;
    public TextView mPositiveBtn;

    public View mCustomerView;

    //设置点击左右按钮时是否自动取消,默认为自动取消
    public boolean mAutoCancel = true;

    public FCDialog(Context context) {
        this(context, R$style.FCDialog);
    }

    public FCDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.dialog_fc);
        mTitleTv = findViewById(R$id.title);
        mMessageTv = findViewById(R$id.message);
        mContainer = findViewById(R$id.container);
        mButtonContainer = findViewById(R$id.btn_container);
        mNegativeBtn = findViewById(R$id.negative_btn);
        mPositiveBtn = findViewById(R$id.position_btn);


        mTitleTv.setText(mTitle);
        mMessageTv.setText(mMessage);
        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);

        //把添加的自定义view添加到Container中
        if (mCustomerView != null) {
            // A custom view takes the place of the message text, which is hidden.
            mMessageTv.setVisibility(View.GONE);
            mContainer.addView(mCustomerView);
        }

        //支持只有左按钮或者只有右按钮或者都存在
        if (!TextUtils.isEmpty(mNegativeBtnText)) {
            mNegativeBtn.setText(mNegativeBtnText);
            mNegativeBtn.setVisibility(View.VISIBLE);
        } else {
            mNegativeBtn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mPositionBtnText)) {
            mPositiveBtn.setText(mPositionBtnText);
            mPositiveBtn.setVisibility(View.VISIBLE);
        } else {
            mPositiveBtn.setVisibility(View.GONE);
        }

        // When only the positive button is shown, it gets its own background drawable.
        if (TextUtils.isEmpty(mNegativeBtnText) && !TextUtils.isEmpty(mPositionBtnText)) {
            mPositiveBtn.setBackgroundResource(R$drawable.bg_white_click_b_10dp);
        }
    }

    public FCDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public FCDialog setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    public FCDialog setPositiveButton(CharSequence positiveBtnText, DialogInterface.OnClickListener listener) {
        mPositionBtnText = positiveBtnText;
        mPositionBtnListener = listener;
        return this;
    }

    public FCDialog setNegativeButton(CharSequence negativeBtnText, DialogInterface.OnClickListener listener) {
        mNegativeBtnText = negativeBtnText;
        mNegativeBtnListener = listener;
        return this;
    }

    public FCDialog setView(View view) {
        mCustomerView = view;
        return this;
    }

    /**
     * This goes through Dialog.setCancelable, so back-press dismissal follows this flag;
     * mAutoCancel is separate and governs only the buttons.
     */
    public FCDialog setCancel(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public void onClick(View v) {
        // A positive click with no listener matches neither branch but still reaches the dismiss
        // below.
        if (R$id.position_btn == v.getId() && mPositionBtnListener != null) {
            mPositionBtnListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if (R$id.negative_btn == v.getId()) {
            if (mNegativeBtnListener != null) {
                mNegativeBtnListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
        // The dialog dismisses after either button, whether or not a listener ran, unless
        // mAutoCancel was set to false.
        if (mAutoCancel) dismiss();
    }

    @Override
    public void show() {
        // When no Activity comes back for the context, or the Activity is finishing, or (from API
        // 17) it is destroyed, show does nothing.
        Activity activity = ViewUtils.getActivityFromContext(getContext());
        if (activity != null && !activity.isFinishing()) {
            // Activity.isDestroyed exists only from API 17, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) return;
            super.show();
        }
    }
}
