/*
 * Shows the current Tinker patch version and offers actions that clear the patch, check for an
 * upgrade or download a patch through the Beta library. onViewClicked runs the action for the
 * tapped view id and then reads the version again, so the label reflects the state right after the
 * call returns.
 */
package com.quavora.artisan.ui.activity.global;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavora.artisan.App;
import com.quavora.artisan.R;
import com.quavora.common.base.BaseActivity;
import com.tencent.bugly.beta.Beta;

public class HotFixActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_fix;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        showTinkerVersion();
    }

    public void showTinkerVersion() {
        TextView textView = (TextView) findViewById(R.id.tinker_version);
        textView.setText(App.getTinkerVersion());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean_tinker:
                Beta.cleanTinkerPatch(true);
                break;
            case R.id.check_update:
                Beta.checkUpgrade();
                break;
            case R.id.patch_download:
                Beta.downloadPatch();
                break;
        }
        showTinkerVersion();
    }
}
