package com.quavora.artisan.sparepart.activity;

import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.base.BasePresenter;

import java.util.List;

/**
 * Contract between the fitting list screen and its presenters. Each presenter chooses the title,
 * top text, data source, menu and what the operator button does.
 */
public class FittingContract {
    public interface View {
        void showToast(String message);

        void setTitle(String title);

        void showLoading(boolean show);

        void finishWithResult(FittingInfo fittingInfo);

        void setRefreshing(boolean refreshing);

        void addFittingData(List<FittingInfo> data, boolean loadMore);
    }

    public interface Presenter extends BasePresenter {
        String getTitle();

        String getTopText();

        void searchFitting(SearchFittingRequest request, boolean loadMore);

        boolean showMenu();

        String getOperatorBtnText();

        void onOperatorBtnClicked(FittingInfo fittingInfo);

        /**
         * amount is the quantity the user chose for fittingInfo.
         */
        void onSelectedFitting(int amount, FittingInfo fittingInfo);
    }
}
