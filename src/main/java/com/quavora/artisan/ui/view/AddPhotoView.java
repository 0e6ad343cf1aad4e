package com.quavora.artisan.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.common.file.FileUpload;
import com.quavora.common.utils.ImageTools;

/**
 * One photo slot: tapping it asks the listener for a photo, the corner button clears it, and
 * startUpload shows a picked file and uploads it.
 */
public class AddPhotoView extends FrameLayout implements View.OnClickListener {

    public ImageView mImg;
    public TextView mDelBtn;
    public AddPhotonListener mListener;

    public AddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImg = new ImageView(context);
        mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImg.setImageResource(R.drawable.ic_add_pic);
        mImg.setOnClickListener(this);
        addView(mImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDelBtn = new TextView(context);
        mDelBtn.setText("×");
        mDelBtn.setTextColor(Color.WHITE);
        mDelBtn.setBackgroundColor(0x99000000);
        mDelBtn.setPadding(16, 0, 16, 4);
        mDelBtn.setVisibility(GONE);
        mDelBtn.setOnClickListener(this);
        addView(mDelBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(this);   // the whole slot, as the picture covering it
    }

    public void setAddPhotonListener(AddPhotonListener listener) {
        mListener = listener;
    }

    public void setDefaultImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(getContext()).load(url).into(mImg);
        mDelBtn.setVisibility(VISIBLE);
    }

    /**
     * Opens the gallery for one picture; the result goes to the host activity's
     * onActivityResult.
     */
    public void openLibrary() {
        ImageTools.openLibrary(getContext(), null, 1);
    }

    public void startUpload(String path) {
        setDefaultImage(path);
        FileUpload.addTask(path, new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(String url) {
                mListener.onUploadSuccess(url);
            }

            @Override
            public void onFailed() {
                mListener.onFailure("图片上传失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mDelBtn) {
            Glide.with(getContext()).clear(mImg);
            mImg.setImageResource(R.drawable.ic_add_pic);
            mDelBtn.setVisibility(GONE);
            mListener.onDeleteClick();
        } else {
            mListener.onPhotoClick();
        }
    }
}
