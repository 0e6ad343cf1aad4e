/*
 * Sets out the presenter and view pair shared by the fitting list screens. A presenter runs the
 * searches, says whether the menu is shown and what the action button reads, and handles a picked
 * fitting. It reports back through the view's refresh, loading, toast, title, list-data and finish
 * callbacks.
 */
package com.quavora.artisan.ui.activity.fitting;

import com.quavora.artisan.base.BasePresenter;
import com.quavora.artisan.response.FittingInfo;
import com.quavora.artisan.response.SearchFittingRequest;

import java.util.List;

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

      void searchFitting(SearchFittingRequest request, boolean loadMore);

      boolean showMenu();

      String getOperatorBtnText();

      void onSelectedFitting(int amount, FittingInfo fittingInfo);
   }
}
