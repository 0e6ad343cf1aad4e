/*
 * Bottom sheet that lets the user enter a serial number through an AddSnView. On confirm, it
 * writes the entered text and URL into the FittingInfo set by the caller, then hands that same
 * object to the registered callback. The caller must assign mFittingInfo before the confirm button
 * is pressed, because the handler writes into it.
 */
package com.quavora.artisan.sparepart.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.view.AddSnView;

public class AddSnBottomDialog  extends BottomSheetDialog implements View.OnClickListener {

    public AddSnView mAddSnView;
    public View              mAddSnBtn;
    public OnFittingSnConfirmCallback mCallback;
    public FittingInfo mFittingInfo;

    public AddSnBottomDialog(Context context) {
        // Theme 0 leaves the choice of theme to BottomSheetDialog's default lookup.
        this(context,0);
    }

    public AddSnBottomDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Final because the constructor calls it, so no subclass override can run before the subclass
     * is built.
     */
    public final void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R$layout.dialog_add_sn,null,false);

        view.findViewById(R$id.btn_dialog_confirm).setOnClickListener(this);
        mAddSnView = view.findViewById(R$id.add_sn_view);
        mAddSnBtn = view.findViewById(R$id.btn_add_sn);
        mAddSnBtn.setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R$id.btn_add_sn) {

        } else if (v.getId() == R$id.btn_dialog_confirm) {
            // The sheet closes before the values are copied; the callback receives the same
            // mFittingInfo instance, now holding the entered serial and its URL.
            dismiss();
            mFittingInfo.serialNumber = mAddSnView.getContent();
            mFittingInfo.serialNumberUrl = mAddSnView.getUrl();
            if (mCallback != null) {
                mCallback.onSnConfirmed(mFittingInfo);
            }
        }
    }

    public void setCallback(OnFittingSnConfirmCallback callback) {
        mCallback = callback;
    }

    public interface OnFittingSnConfirmCallback {
        public void onSnConfirmed(FittingInfo fittingInfo);
    }
}
