package com.quavora.common.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quavora.common.BR;
import com.quavora.common.DataBinderMapperImpl;
import com.quavora.common.R;
import com.quavora.common.net.data.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDbLayoutBindingTest {

    @Test
    public void mapperBindsTaggedRootAndBindingTakesOnlyItem() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_db_layout, null);
        ViewDataBinding binding = new DataBinderMapperImpl().getDataBinder(null, root, R.layout.item_db_layout);
        assertTrue(binding instanceof ItemDbLayoutBindingImpl);
        assertTrue(binding.setVariable(BR.item, new BaseResponse()));
        assertFalse(binding.setVariable(BR.item + 1, null));

        View other = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_db_layout, null);
        other.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, other, R.layout.item_db_layout));
    }
}
