/*
 * Connects an InputSnActivity to the views in its layout and later disconnects it. The constructor
 * looks up the result text, the result image and the serial-number input as required views. It
 * then finds the cancel and confirm buttons, stores each in a field, and sends their clicks
 * through ButterKnife's DebouncingOnClickListener to the activity's single onClick method. unbind
 * may run only once, after construction; it clears the activity's view fields and removes both
 * click listeners, so the views no longer reference the activity.
 */
package com.quavora.artisan.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavora.artisan.R;

public class InputSnActivity_ViewBinding implements Unbinder {
  private InputSnActivity target;

  /**
   * Kept only so unbind can detach the cancel button's listener; the confirm button has a matching
   * field below.
   */
  private View view2131230840;

  private View view2131230886;

  @UiThread
  public InputSnActivity_ViewBinding(final InputSnActivity target, View source) {
    this.target = target;

    View view;
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultTv'", TextView.class);
    target.mResultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'mResultImg'", ImageView.class);
    target.mSnEt = Utils.findRequiredViewAsType(source, R.id.sn_et, "field 'mSnEt'", EditText.class);
    // Both buttons share target.onClick, so that method receives the clicked view as p0 to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSnActivity target = this.target;
    // A second call fails here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultTv = null;
    target.mResultImg = null;
    target.mSnEt = null;
    target.mCancel = null;
    target.mConfirm = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
