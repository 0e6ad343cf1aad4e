package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the JSON-described form fields. Gson fills the public fields from the field's JSON
 * object; getView builds the widget, and commit checks the input and stores it in result.
 */
public abstract class AbsBaseJV {

    public String id;
    public String name;
    public String type;
    public String code;
    public String result;
    /** False (the default) makes the field required. */
    public boolean nullable;
    public boolean canDel;
    public String sampleLinkUrl;
    public String requiredType;
    /** The field is shown only while the field with code showWhenCode has the value showWhenValue. */
    public String showWhenCode;
    public String showWhenValue;

    public abstract View getView(Context ctx);

    /**
     * Fields that have no tips switch override this one.
     */
    public boolean commit(Handler handler) {
        return true;
    }

    /**
     * Returns false when a required input is missing; a null handler (tips off) shows no message.
     */
    public boolean commit(Handler handler, boolean isTips) {
        return commit(isTips ? handler : null);
    }

    /**
     * Marks a required field with a red "*" before its name.
     */
    public void bindFieldHeader(View itemView, TextView nameView) {
        if (!nullable) {
            SpannableString text = new SpannableString("*" + nameView.getText());
            text.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameView.setText(text);
        }
    }

    /**
     * Sends msg as message 1, which JsonView's handler shows as a toast on its own thread.
     */
    public void toast(Handler handler, String msg) {
        if (handler != null) {
            handler.obtainMessage(1, msg).sendToTarget();
        }
    }
}
