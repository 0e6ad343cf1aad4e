package com.quavora.artisan.sparepart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.quavora.artisan.sparepart.net.vo.FittingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Picking a fitting for an order: the chosen amount goes back on the fitting, and the caller reads
 * it only from an OK result of the pick request.
 */
@RunWith(RobolectricTestRunner.class)
public class FittingActivityTest {

    @Test
    public void pickedFittingComesBackWithAmount() {
        FittingInfo[] result = new FittingInfo[1];
        SelectFittingPresent presenter = new SelectFittingPresent(new FittingContract.View() {
            public void showToast(String message) {}
            public void setTitle(String title) {}
            public void showLoading(boolean show) {}
            public void finishWithResult(FittingInfo info) { result[0] = info; }
            public void setRefreshing(boolean refreshing) {}
            public void addFittingData(List<FittingInfo> data, boolean loadMore) {}
        });
        FittingInfo info = new FittingInfo();
        info.amount = 5;
        presenter.onSelectedFitting(2, info);
        assertEquals(2, result[0].amount);

        Intent data = new Intent().putExtra("KEY_SELECT_FITTING_RESULT", info);
        assertEquals(2, FittingActivity.getSelectedFitting(1001, Activity.RESULT_OK, data).amount);
        assertNull(FittingActivity.getSelectedFitting(1001, Activity.RESULT_CANCELED, data));
        assertNull(FittingActivity.getSelectedFitting(1002, Activity.RESULT_OK, data));
    }
}
