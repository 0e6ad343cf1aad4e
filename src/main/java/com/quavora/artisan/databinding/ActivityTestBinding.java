/*
 * Holds final references to thirteen views of a test screen, including buttons, a seek bar, an
 * EditText, image views and a SelectPicView, each set once through the constructor. It declares no
 * bindable variable and no setter, so it only gives typed access to the views and has no
 * data-binding logic of its own.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Implementing classes must supply every view at construction, because all fields are final.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {

    public final android.widget.FrameLayout jsonView;
    public final android.widget.Button recordVideo;
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView seekTv;
    public final android.widget.Button selectBtn;
    public final com.quavora.common.widget.SelectPicView selectPicView;
    public final android.widget.Button sendSms;
    public final android.widget.EditText smsContent;
    public final android.widget.ImageView takePictureIv;
    public final android.widget.Button uploadBtn;
    public final android.widget.TextView urlTv;
    public final android.widget.ImageView video;
    public final android.widget.TextView web;
    /**
     * Views arrive in field order and are stored as given; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout jsonView
        , android.widget.Button recordVideo
        , android.widget.SeekBar seekBar
        , android.widget.TextView seekTv
        , android.widget.Button selectBtn
        , com.quavora.common.widget.SelectPicView selectPicView
        , android.widget.Button sendSms
        , android.widget.EditText smsContent
        , android.widget.ImageView takePictureIv
        , android.widget.Button uploadBtn
        , android.widget.TextView urlTv
        , android.widget.ImageView video
        , android.widget.TextView web
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jsonView = jsonView;
        this.recordVideo = recordVideo;
        this.seekBar = seekBar;
        this.seekTv = seekTv;
        this.selectBtn = selectBtn;
        this.selectPicView = selectPicView;
        this.sendSms = sendSms;
        this.smsContent = smsContent;
        this.takePictureIv = takePictureIv;
        this.uploadBtn = uploadBtn;
        this.urlTv = urlTv;
        this.video = video;
        this.web = web;
    }
}
