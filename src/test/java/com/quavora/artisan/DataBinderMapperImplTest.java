package com.quavora.artisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mapper rejects a view whose root tag names another layout, and knows nothing of layouts
 * outside its table.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void mismatchedTagThrowsAndUnknownLayoutIsNull() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_artisan_score, null);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.item_artisan_score, mapper.getLayoutId("layout/item_artisan_score_0"));
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_appeal_detail));
        assertNull(mapper.getDataBinder(null, view, R.layout.item_db_layout));
    }
}
