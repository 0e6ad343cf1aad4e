/*
 * Static instruction screen opened from the apply screen; it only supplies its layout and does
 * nothing after creation.
 */
package com.quavora.artisan.ui.activity.price;

import android.os.Bundle;

import com.quavora.artisan.R;
import com.quavora.common.base.BaseActivity;

public class CooperatorInstructionActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperator_instruction;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
    }
}
