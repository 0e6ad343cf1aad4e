package com.quavora.common.widget;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;

import com.quavora.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectNumViewTest {

    @Test
    public void plusMinusAndSetNumberStayWithinMinAndMax() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.number, "2")
                .addAttribute(R.attr.minNum, "1")
                .addAttribute(R.attr.maxNum, "3")
                .build();
        SelectNumView view = new SelectNumView(RuntimeEnvironment.getApplication(), attrs);
        View add = view.findViewById(R.id.add);
        View sub = view.findViewById(R.id.sub);

        add.performClick();
        add.performClick();
        assertEquals(3, view.getNumber());
        view.setNumber(9);
        assertEquals(3, view.getNumber());

        sub.performClick();
        sub.performClick();
        sub.performClick();
        assertEquals(1, view.getNumber());
        assertEquals(View.INVISIBLE, sub.getVisibility());
    }
}
