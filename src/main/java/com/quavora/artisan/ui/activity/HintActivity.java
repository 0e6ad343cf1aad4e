package com.quavora.artisan.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quavora.artisan.R;
import com.quavora.common.base.BaseActivity;

/**
 * Notice shown after the artisan refuses a customer's serving-time change; the button closes it.
 */
public class HintActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_hint;
    }

    @Override
    public void afterCreate(Bundle bundle) {
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
