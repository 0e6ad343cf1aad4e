package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.order.ShowMeasureInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The measurement data saved on an order show read-only, one folded group per measured place. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeasureInfoJobTest extends JobSupport {

    @Test
    public void savedGroupsShowReadOnlyAndUnfoldByTheirTitle() {
        home("13800012002", "120022");
        host.tap("待施工");
        host.tap("严女士");
        host.tap("查看测量数据");
        ShowMeasureInfoActivity info = (ShowMeasureInfoActivity) host.top();
        assertEquals(2, info.measureJsonContainer.getChildCount());
        View second = info.measureJsonContainer.getChildAt(1);
        assertEquals(View.GONE, second.findViewById(R.id.data_container).getVisibility());

        host.tap("第2组数据");
        assertEquals(View.VISIBLE, second.findViewById(R.id.data_container).getVisibility());
        EditText length = second.findViewById(R.id.value);
        assertEquals("260", length.getText().toString());
        assertFalse(length.isEnabled());
        RadioButton side = (RadioButton) host.find("侧装");
        assertTrue(side.isChecked());
        assertFalse(side.isEnabled());
        assertEquals(View.GONE, info.measureJsonContainer.getChildAt(0).findViewById(R.id.data_container).getVisibility());
    }
}
