/*
 * Looks up the three views of AddAliPayAccountActivity by id and stores them in its fields, then
 * clears those fields on unbind. The constructor must run before the activity touches mTextView,
 * mEditText or mBtn.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavora.artisan.R;

public class AddAliPayAccountActivity_ViewBinding implements Unbinder {

  private AddAliPayAccountActivity target;

  @UiThread
  public AddAliPayAccountActivity_ViewBinding(AddAliPayAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // field name is used in that error.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTextView'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.account, "field 'mEditText'", EditText.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AddAliPayAccountActivity target = this.target;
    // A second unbind returns early, because the first one already set target to null.
    if (target == null) {
      return;
    }
    this.target = null;

    target.mTextView = null;
    target.mEditText = null;
    target.mBtn = null;
  }
}
