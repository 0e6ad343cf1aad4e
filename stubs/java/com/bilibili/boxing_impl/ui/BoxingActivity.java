// Stand-in for the Boxing picker UI (not served by any registry here): there is no picker screen,
// so the activity ends at once with RESULT_CANCELED.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.os.Bundle;

public class BoxingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
