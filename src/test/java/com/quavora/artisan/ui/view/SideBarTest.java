package com.quavora.artisan.ui.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Touching the index bar reports the letter under the finger once and shows it in the popup.
 */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 5, y, 0);
    }

    @Test
    public void touchMapsHeightToLetters() {
        SideBar bar = new SideBar(RuntimeEnvironment.getApplication(), null);
        bar.setIndexText(Arrays.asList("A", "B", "C", "D"));
        bar.layout(0, 0, 20, 400);
        TextView popup = new TextView(RuntimeEnvironment.getApplication());
        bar.setTextView(popup);
        List<String> reported = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(reported::add);

        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));   // cell 0
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 90));   // still cell 0: not reported again
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 250));  // cell 2
        assertEquals("C", popup.getText().toString());
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 500));  // below the bar: nothing
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP, 500));

        assertEquals(Arrays.asList("A", "C"), reported);
        assertEquals(View.INVISIBLE, popup.getVisibility());
    }
}
