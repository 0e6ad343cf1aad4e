/*
 * Shows a full-screen image loaded with Glide for assisting a customer praise award. The close and
 * tv_see views both just finish, while the back key is intercepted.
 */
package com.quavora.artisan.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.ToastUtils;

/**
 * 协助好评页
 */
public class HelpPraiseAwardActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_praise_award;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        ImageView iv = findViewById(R.id.iv);
        Glide.with(this).load("http://file.app-files.example/tmp/help_customer_praise_award.jpg").into(iv);
        findViewById(R.id.close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        findViewById(R.id.tv_see).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without calling super, which skips the default back
        // handling. The page stays open and the toast asks the user to pick one of the buttons
        // above.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtils.toast("请选择上方是否协助按钮");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
