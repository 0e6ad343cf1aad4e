/*
 * Shows one picked image with an optional hint and a delete button. Tapping the image opens the
 * image library when the path is missing or non-http, and shows a preview otherwise. The host must
 * pass activity results to handleActivityResult, which matches this view's request code, stores
 * the compressed path and loads it with Glide. Delete restores the placeholder and clears the
 * path.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.common.utils.ImageTools;

import java.util.ArrayList;

public class SinglePicView extends FrameLayout implements View.OnClickListener {
    private TextView mHintText;
    private ImageView mImg;
    private View mDelBtn;
    private String path;
    private int REQUEST_CODE;

    public SinglePicView(@NonNull Context context) {
        this(context, null);
    }

    public SinglePicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_single_pic_view, this, true);
        mImg = findViewById(R.id.img);
        mHintText = findViewById(R.id.hint);
        mDelBtn = findViewById(R.id.del);
        mDelBtn.setOnClickListener(this);
        mImg.setOnClickListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SinglePicView);
        String text = typedArray.getString(0);
        setTitle(text);
        String url = typedArray.getString(1);
        if (!TextUtils.isEmpty(url)) {
            setImg(url);
        }
        typedArray.recycle();
        // Derives a request code from this instance's hash. Java's % keeps the sign of the hash,
        // so the code lies between -65535 and 65535; for example, a hash of 70,000 gives 4,464.
        REQUEST_CODE = hashCode() % (256 * 256);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            ArrayList<ImageMedia> media = ImageTools.handleActivityResult(requestCode, resultCode, data);
            // Accepts only a non-empty result whose first item has a positive size; otherwise the
            // current image and path stay as they are.
            if (media != null && media.size() > 0 && media.get(0).getSize() > 0) {
                path = media.get(0).getCompressPath();
                Glide.with(this).load(path).into(mImg);
                mDelBtn.setVisibility(VISIBLE);
            }
        }
    }

    public String getPath() {
        return path;
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mHintText.setVisibility(GONE);
        } else {
            mHintText.setText(title);
            mHintText.setVisibility(VISIBLE);
        }
    }

    /**
     * Only displays the image and leaves path untouched, so neither getPath nor the click check
     * sees this value.
     */
    public void setImg(String path) {
        Glide.with(mImg).load(path).into(mImg);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del:
                mImg.setImageResource(R.mipmap.bg_photo_add);
                mDelBtn.setVisibility(GONE);
                path = null;
                break;
            case R.id.img:
                // A null, empty or non-http path opens the library under this view's request code;
                // only an http path is previewed.
                if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
                    ImageTools.openLibrary(getContext(), null, 1, REQUEST_CODE);
                } else {
                    ImageTools.preview(getContext(), path);
                }
                break;
        }
    }
}
