package com.quavora.common.jsonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quavora.common.R;
import com.quavora.common.jsonview.bean.JSingleChoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonViewTest {

    private static final String FORM = "{\"id\":\"g\",\"name\":\"测量\",\"type\":\"group\",\"data\":["
            + "{\"type\":\"input\",\"name\":\"宽度\",\"code\":\"width\"},"
            + "{\"type\":\"single\",\"name\":\"有孔\",\"code\":\"hole\",\"nullable\":true,"
            + "\"options\":[{\"name\":\"是\"},{\"name\":\"否\"}]},"
            + "{\"type\":\"input\",\"name\":\"孔距\",\"code\":\"gap\",\"showWhenCode\":\"hole\",\"showWhenValue\":\"是\"}]}";

    private JsonView jsonView;
    private ViewGroup form;

    @Before
    public void buildForm() {
        jsonView = new JsonView(RuntimeEnvironment.getApplication());
        form = (ViewGroup) jsonView.getView(FORM);
    }

    @Test
    public void commitRejectsEmptyRequiredInputThenCollectsResults() {
        assertEquals(3, form.getChildCount());
        assertFalse(jsonView.commit());
        assertTrue(jsonView.mHandler.hasMessages(1));

        ((EditText) form.getChildAt(0).findViewById(R.id.value)).setText("120");
        assertTrue(jsonView.commit());
        assertEquals("120", jsonView.getData2().get("width"));
        assertEquals("", jsonView.getData2().get("hole"));
    }

    @Test
    public void fieldShownBySingleChoiceIsRequiredOnlyWhileShown() {
        ((EditText) form.getChildAt(0).findViewById(R.id.value)).setText("120");
        View gap = form.getChildAt(2);
        JSingleChoice hole = (JSingleChoice) jsonView.mJContainer.data.get(1);
        assertEquals(View.GONE, gap.getVisibility());

        hole.radioButtons.get(0).setChecked(true);
        assertEquals(View.VISIBLE, gap.getVisibility());
        assertFalse(jsonView.commit());

        hole.radioButtons.get(1).setChecked(true);
        assertFalse(hole.radioButtons.get(0).isChecked());
        assertEquals(View.GONE, gap.getVisibility());
        assertTrue(jsonView.commit());
        assertEquals("否", jsonView.getData2().get("hole"));
    }
}
