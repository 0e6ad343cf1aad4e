/*
 * Shows the send-back guide: afterCreate loads a fixed video into the player view and hides its
 * full-screen button. Tapping a guide item opens SendBackGuideDetailActivity with that item's
 * title.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavora.common.base.BaseActivity;
import com.quavora.common.view.AliPlayerView;
import com.quavora.common.view.SettingItemView;

public class SendBackGuideActivity extends BaseActivity {

    public AliPlayerView mVideoView;

    public static void Start(Context context) {
        Intent intent = new Intent(context, SendBackGuideActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_back_guide;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setVideo("https://cdn.sparepart-app.example/tmp/artisan_learn_video/20210524_send_back_spare_parts.mp4");
        mVideoView.setFullScreenBtnVisibility(View.GONE);
    }

    /**
     * The clicked view must be a SettingItemView; its title becomes the key that decides which
     * images the detail screen shows.
     */
    public void onViewClicked(View view) {
        SendBackGuideDetailActivity.Start(this, ((SettingItemView) view).getTitle());
    }
}
