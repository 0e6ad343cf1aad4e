/*
 * Ties TestActivity's fields to its layout views and routes four clickable views to one handler.
 * The constructor resolves each required view and assigns typed fields on the activity. For the
 * select button, upload text, URL text and record-video view it also keeps the view in a field and
 * installs a debounced listener that calls onViewClicked with the clicked view. unbind may run
 * once: it nulls all eight activity fields, then clears and drops the four stored listeners.
 */
package com.quavora.artisan.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavora.artisan.R;
import com.quavora.common.widget.SelectPicView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * These four view fields exist only for unbind, which needs the exact views whose listeners it
   * must clear.
   */
  private View view2131231425;

  private View view2131231545;

  private View view2131231546;

  private View view2131231369;

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'mSelectBtn' and method 'onViewClicked'");
    target.mSelectBtn = Utils.castView(view, R.id.select_btn, "field 'mSelectBtn'", Button.class);
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mSeekTv = Utils.findRequiredViewAsType(source, R.id.seek_tv, "field 'mSeekTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'mUploadBtn' and method 'onViewClicked'");
    // Although named a button, the upload view is bound as a TextView, so any TextView subclass in
    // the layout satisfies the cast.
    target.mUploadBtn = Utils.castView(view, R.id.upload_btn, "field 'mUploadBtn'", TextView.class);
    view2131231545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.url_tv, "field 'mUrlTv' and method 'onViewClicked'");
    target.mUrlTv = Utils.castView(view, R.id.url_tv, "field 'mUrlTv'", TextView.class);
    view2131231546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectPicView = Utils.findRequiredViewAsType(source, R.id.select_pic_view, "field 'mSelectPicView'", SelectPicView.class);
    target.takePhotoView = Utils.findRequiredViewAsType(source, R.id.take_picture_iv, "field 'takePhotoView'", ImageView.class);
    target.mJsonView = Utils.findRequiredViewAsType(source, R.id.json_view, "field 'mJsonView'", FrameLayout.class);
    // The record-video view gets a click handler but no activity field, so only this binding's
    // stored view refers to it.
    view = Utils.findRequiredView(source, R.id.record_video, "method 'onViewClicked'");
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views land in the same onViewClicked, which gets the view p0 to tell
        // the sources apart.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A repeated unbind throws because this.target was nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectBtn = null;
    target.mSeekBar = null;
    target.mSeekTv = null;
    target.mUploadBtn = null;
    target.mUrlTv = null;
    target.mSelectPicView = null;
    target.takePhotoView = null;
    target.mJsonView = null;

    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231545.setOnClickListener(null);
    view2131231545 = null;
    view2131231546.setOnClickListener(null);
    view2131231546 = null;
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
  }
}
