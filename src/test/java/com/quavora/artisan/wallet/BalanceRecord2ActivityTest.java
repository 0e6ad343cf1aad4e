package com.quavora.artisan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance records page by ten: the first page replaces the list, the next is appended, and loading
 * more stops at the record count the server reports (12 here).
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceRecord2ActivityTest {
    List<String> requests = new ArrayList<>();

    @Before
    public void setUp() {
        WalletTestServer.install((path, body) -> {
            requests.add(body);
            int count = body.contains("\"pageNumber\":2") ? 2 : 10;
            StringBuilder balances = new StringBuilder();
            for (int i = 0; i < count; i++) {
                balances.append(i == 0 ? "" : ",").append("{\"typeCode\":\"WITHDRAW\",\"descriptionName\":\"提现\",\"amount\":-1}");
            }
            return "{" + WalletTestServer.OK + ",\"recordNumber\":12,\"balances\":[" + balances + "]}";
        });
    }

    @After
    public void tearDown() {
        WalletTestServer.uninstall();
    }

    @Test
    public void pagesAppendUntilTheReportedCount() {
        BalanceRecord2Activity activity = Robolectric.buildActivity(BalanceRecord2Activity.class).setup().get();
        assertEquals(10, activity.mAdapter.getDataSize());
        assertEquals(0, activity.mAdapter.mLoadState);
        assertTrue(requests.get(0), requests.get(0).contains("\"pageNumber\":1") && !requests.get(0).contains("typeCode"));

        activity.onLoadMore();
        assertEquals(12, activity.mAdapter.getDataSize());
        assertEquals(1, activity.mAdapter.mLoadState);
        assertTrue(requests.get(1), requests.get(1).contains("\"pageNumber\":2"));
    }
}
