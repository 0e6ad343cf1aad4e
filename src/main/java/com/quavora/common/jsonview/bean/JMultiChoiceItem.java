/*
 * One checkbox option of a multi-choice field. getView creates the CheckBox seeded with checked,
 * and commit, which needs getView to have run first, copies its state back and sets result to the
 * box's label.
 */
package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import java.io.Serializable;

public class JMultiChoiceItem extends AbsBaseJV implements Serializable {

    public boolean checked;

    public transient CheckBox mCheckBox;

    @Override
    public View getView(Context ctx) {
        mCheckBox = new CheckBox(ctx);
        mCheckBox.setPadding(8,0,8,0);
        mCheckBox.setText(name);
        mCheckBox.setChecked(checked);
        return mCheckBox;
    }

    @Override
    public boolean commit(Handler handler, boolean isTips) {
        checked = mCheckBox.isChecked();
        result = mCheckBox.getText().toString();
        return true;
    }

}
