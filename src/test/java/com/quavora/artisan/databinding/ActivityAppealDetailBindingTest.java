package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.response.vo.AppealRecordVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Conditional binding: the result block shows only for a completed appeal, and the status text
 * follows the same flag.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAppealDetailBindingTest {

    @Test
    public void resultBlockFollowsCompleted() {
        ActivityAppealDetailBindingImpl binding = (ActivityAppealDetailBindingImpl) DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_appeal_detail, null, false);
        AppealRecordVO vo = new AppealRecordVO();
        vo.reason = "late";
        vo.resultDesc = "ok";
        binding.setItem(vo);
        binding.executePendingBindings();
        assertEquals("late", binding.mboundView4.getText().toString());
        assertEquals("申诉中", binding.mboundView5.getText().toString());
        assertEquals(View.GONE, binding.mboundView6.getVisibility());

        vo.completed = true;
        binding.setItem(vo);
        binding.executePendingBindings();
        assertEquals("已解决", binding.mboundView5.getText().toString());
        assertEquals(View.VISIBLE, binding.mboundView6.getVisibility());
        assertEquals("ok", binding.mboundView8.getText().toString());
    }
}
