/*
 * Entry screen for vane applications. It shows a guide image with rounded corners and links to the
 * application records and to the apply screen.
 */
package com.quavora.artisan.ui.activity.vane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.view.TitleBar;

public class GeneralVaneHomeActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, GeneralVaneHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_vane_home;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setRightText("申请记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VaneSaleRecordActivity.start(GeneralVaneHomeActivity.this);
            }
        });

        ImageView guide_image = findViewById(R.id.guide_image);
        String url = "https://file.vendor.example/tmp/app/counter_vane/vane_guide_page.png";
        // Glide ties the load to the ImageView and applies the shared rounded-corner options.
        Glide.with(guide_image).load(url).apply(GlideUtils.getRoundCornerOpt()).into(guide_image);

        View applyBtn = findViewById(R.id.applyBtn);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the plain start, so nothing is preselected on the apply screen.
                GeneralVaneApplyActivity.start(GeneralVaneHomeActivity.this);
            }
        });
    }
}
