/*
 * Lets the user type an SN by hand while viewing the image named by key_path, then returns it to
 * the caller. Both the close view and the confirm button set RESULT_OK, so callers tell them apart
 * by whether key_sn is in the returned intent.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityInputSnBinding;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.ToastUtils;

/**
 * 手动输入sn界面
 */
public class InputSnActivity extends BaseActivity {
    public ActivityInputSnBinding mBinding;

    @Override
    public int getLayoutId() {
        // Returns -1 because afterCreate sets the content view through data binding instead.
        return -1;
    }

    /**
     * Static builder for the launch intent; it overloads the no-argument Activity.getIntent() that
     * afterCreate and onClick call, and does not replace it.
     */
    public static Intent getIntent(Context context, String filePath) {
        Intent intent = new Intent(context, InputSnActivity.class);
        intent.putExtra("key_path", filePath);
        return intent;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_input_sn);
        String imageUrl = getIntent().getStringExtra("key_path");
        Glide.with(this)
                .load(imageUrl)
                .into(mBinding.resultImg);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ok_btn:
                String sn = mBinding.snEt.getText().toString().trim();
                // An empty or whitespace-only entry shows a toast and keeps the screen open.
                if (TextUtils.isEmpty(sn)) {
                    ToastUtils.toast("请填写sn码");
                    return;
                }
                // The launch intent is reused as the result, so key_path goes back to the caller
                // along with key_sn.
                Intent intent = getIntent();
                intent.putExtra("key_sn", sn);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
