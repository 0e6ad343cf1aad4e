package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobTest extends JobSupport {

    @Test
    public void homeShowsTheAccountItsOrderCountsAndTheTipBar() {
        toLogin();
        logIn(SAMPLE_MOBILE, SAMPLE_SMS_CODE);
        MainActivity main = (MainActivity) host.top();
        assertEquals("13800000001", main.mobileTextView.getText().toString());
        assertEquals("王师傅：", main.mUserName.getText().toString());

        host.find("#artisan_count");   // the counts come in after the tabs
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        Map<String, String> counts = new LinkedHashMap<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView count = tabs.getTabAt(i).getCustomView().findViewById(R.id.artisan_count);
            counts.put(tabs.getTabAt(i).getText().toString(), count.getText().toString());
        }
        assertEquals("{预约=2, 待上门=1, 待施工=1}", counts.toString());
        host.find("请不要让客户联系商家，任何问题都反馈优修平台！");   // the tip bar comes in after the account
        assertEquals("请不要让客户联系商家，任何问题都反馈优修平台！",
                ((TextView) main.findViewById(R.id.home_tips_text)).getText().toString());
    }
}
