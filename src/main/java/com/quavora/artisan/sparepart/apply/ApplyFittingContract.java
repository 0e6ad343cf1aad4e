/*
 * Pairs the fitting-selection screen with its presenter. The presenter supplies the title and
 * commit text, loads fittings and handles the commit. It calls back into the view to show loading,
 * fill the lists, close the page or route to a record.
 */
package com.quavora.artisan.sparepart.apply;

import android.app.Activity;

import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.base.BasePresenter;

import java.util.List;

public interface ApplyFittingContract {

    interface View {

        void showLoading(boolean show);

        void showFittings(List<FittingInfo> data);

        void addCommendList(List<FittingInfo> data);

        void closePage();

        void closeAndRouteTo(boolean leaderApply, String recordId);

        Activity getActivity();
    }

    interface Presenter extends BasePresenter {

        String getTitle();

        String getCommitText();

        void getFittings(boolean recommend);

        void onCommit(List<FittingInfo> data);
    }
}
