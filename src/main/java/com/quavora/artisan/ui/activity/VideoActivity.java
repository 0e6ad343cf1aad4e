package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.quavora.artisan.R;
import com.quavora.common.base.BaseActivity;

/**
 * Plays one video full screen, from a local file path or a URL (extra "path").
 */
public class VideoActivity extends BaseActivity {

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void afterCreate(Bundle bundle) {
        VideoView videoView = findViewById(R.id.video);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}
