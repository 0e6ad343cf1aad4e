/*
 * Pairs the view and presenter interfaces of an order list screen. The view gets a presenter
 * through setView. The presenter then reports back through the view's callbacks for lists, loading
 * states, dialogs, toasts and counts.
 */
package com.quavora.artisan.ui.contract;

import android.content.Context;

import com.quavora.artisan.base.BasePresenter;
import com.quavora.artisan.response.AuthenticationInfoResponse;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.response.vo.Order;

import java.util.List;

public class OrderContract {

    /**
     * Both list callbacks pass a canLoadMore flag along with the orders.
     */
    public interface View {

        void showOrders(List<Order> orders, boolean canLoadMore);

        void addOrders(List<Order> orders, boolean canLoadMore);

        void refreshOrder(Order order);

        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showLoadingDialog();

        void hideLoadingDialog();

        void showMessageDialog(String message);

        void updatePageDotNum(int num);

        void showShouldAuthDialog(AuthenticationInfoResponse authenticationInfoResponse);

        void showConfirmGrabOrderDialog(Order order);

        void showShouldPayDeposit();

        void updateResultCount(int count);
    }

    /**
     * The two refreshOrder overloads differ only in taking a page size. The setSearchKey overloads
     * differ in whether a partner order number is given.
     */
    public interface Presenter extends BasePresenter {

        void setView(OrderContract.View view);

        void loadMore(int category);

        void assignOrder(Order order, MemberVO memberVO);

        void grabOrderWithCheck(Order order);

        void grabOrder(Order order);

        void payDeposit(Context context);

        void confirmReceiveProduct(String orderId);

        void refreshOrder();

        void refreshOrder(int pageSize);

        void refreshItem(String orderId);

        /**
         * Boxed Long parameters allow null to be passed for either end of the range.
         */
        void setTime(Long startTime, Long endTime);

        void setAssignTime(Long startTime, Long endTime);

        void setSearchKey(String keywords, String orderStatus);

        void setSearchKey(String orderId, String orderStatus, String partnerOrderNumber);

        void setChooseArtisanFilter(String mChooseArtisanFilter);

        String getChooseArtisanFilter();
    }
}
