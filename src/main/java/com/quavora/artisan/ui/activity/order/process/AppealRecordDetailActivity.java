/*
 * Shows one appeal record read-only: start packs the record into the intent as a Serializable
 * under "appealRecord", and afterCreate inflates the data-binding layout and hands that same
 * object to the binding, which fills the views.
 */
package com.quavora.artisan.ui.activity.order.process;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.databinding.ActivityAppealDetailBinding;
import com.quavora.artisan.response.vo.AppealRecordVO;
import com.quavora.common.base.BaseActivity;

public class AppealRecordDetailActivity extends BaseActivity {
    public static void start(Context context, AppealRecordVO appealRecord) {
        Intent intent = new Intent(context,AppealRecordDetailActivity.class);
        intent.putExtra("appealRecord",appealRecord);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // No layout id is given here; afterCreate sets the content view itself through data
        // binding.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        ActivityAppealDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_appeal_detail);

        AppealRecordVO vo = (AppealRecordVO) getIntent().getSerializableExtra("appealRecord");
        binding.setItem(vo);
    }
}
