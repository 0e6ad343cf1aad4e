package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.BR;
import com.quavora.artisan.response.vo.ArtisanServiceDataVO;
import com.quavora.artisan.ui.activity.score.ArtisanScoreVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plain text binding, reached the way ServiceScoreActivity reaches it: the layout inflated by its
 * pinned number and bound through DataBindingUtil.bind, which finds the mapper from the root tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemArtisanScoreBindingTest {

    @Test
    public void bindByTagPutsTheVmTextsIntoTheViews() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_artisan_score, null);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        assertTrue(binding instanceof ItemArtisanScoreBindingImpl);

        ArtisanScoreVM vm = new ArtisanScoreVM();
        vm.artisanName = "Li";
        vm.dateInterval = "05.01-05.07";
        vm.mArtisanServiceDataVO = new ArtisanServiceDataVO();
        vm.mArtisanServiceDataVO.serviceOrderCount = 3;
        vm.mArtisanServiceDataVO.serviceOrderAverageScore = 4.5;
        assertTrue(binding.setVariable(BR.vm, vm));
        binding.executePendingBindings();

        ViewGroup root = (ViewGroup) binding.getRoot();
        assertEquals("Li", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals(vm.getWeekString(), ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals(vm.getHistoryData(), ((TextView) root.getChildAt(2)).getText().toString());
        assertEquals("评分/分\n无数据", ((TextView) root.getChildAt(3)).getText().toString());
    }
}
