/*
 * Loads and acts on orders for one order tab on behalf of an OrderContract.View, which must be set
 * with setView before any request method runs because every callback calls mView. Filter values
 * set through the setters are kept in fields and copied into each SearchOrderRequest. refreshOrder
 * fetches page one and records the server's total count, and loadMore uses that count to decide
 * whether to fetch the next page of 5. Grab, assign and confirm actions go through NetworkManager
 * and post EventManager events or re-fetch a single order so that lists elsewhere can update.
 */
package com.quavora.artisan.ui.presenter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.AuthenticationInfoResponse;
import com.quavora.artisan.response.GrabOrderRequest;
import com.quavora.artisan.response.GrabOrderResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.OrderListResponse;
import com.quavora.artisan.response.SearchOrderRequest;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.SimpleProduct;
import com.quavora.artisan.ui.contract.OrderContract;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.PayUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseException;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter implements OrderContract.Presenter {

    public OrderContract.View mView;
    /**
     * Sent as orderTabCategory; the COMMUNICATE tab also updates the page dot count.
     */
    public String mTabType;
    /**
     * Record count from the last successful refresh; loadMore compares the rows already shown
     * against it.
     */
    public int totalItem;
    /**
     * Set while a refresh request is in flight, so a second refreshOrder call is dropped rather
     * than queued.
     */
    public boolean mIsRefreshing;

    /**
     * Filter fields; a null value is sent as null in the request.
     */
    public Long mBeginTime;
    public Long mEndTime;
    public Long mAssignTimeStart;
    public Long mAssignTimeEnd;
    public String mKeyWords;
    public String mOrderId;
    public String mOrderStatus;
    public String mPartnerOrderNumber;

    /**
     * Sent as artisanId with every search; the empty default is sent as is.
     */
    public String mChooseArtisanFilter = "";

    public OrderPresenter(String tabType) {
        mTabType = tabType;
    }

    @Override
    public void start() {

    }

    @Override
    public void setView(OrderContract.View view) {
        mView = view;
    }

    @Override
    public void refreshOrder() {
        // Uses the smallest page size that refreshOrder(int) allows.
        refreshOrder(5);
    }

    @Override
    public void refreshOrder(int pageSize) {
        if (mIsRefreshing) {
            return;
        }
        // Posted on every accepted refresh, before the request is sent.
        EventManager.getInstance().post(new EventConsts.NotificationUnReadNum());

        mView.showLoading();
        mIsRefreshing = true;

        SearchOrderRequest request = new SearchOrderRequest();
        request.pageNumber = 1;
        // Page size is never below 5: 3 becomes 5, while 20 stays 20.
        request.pageSize = Math.max(5, pageSize);
        request.orderTabCategory = mTabType;
        request.artisanId = mChooseArtisanFilter;
        request.finalAgreeTimeStart = mBeginTime;
        request.finalAgreeTimeEnd = mEndTime;
        request.assignTimeStart = mAssignTimeStart;
        request.assignTimeEnd = mAssignTimeEnd;
        request.keyWords = mKeyWords;
        request.orderStatusCode = mOrderStatus;
        request.partnerNumKeyword = mPartnerOrderNumber;
        request.orderId = mOrderId;

        OrderService orderService = RetrofitManager.getInstance().create(OrderService.class);

        orderService.searchOrders(request).enqueue(new ServiceCallBack<OrderListResponse>() {
            @Override
            public void success(OrderListResponse obj) {
                mView.hideLoading();
                // The flag is cleared before the null check, so a null body still allows the next
                // refresh.
                mIsRefreshing = false;
                if (obj == null) {
                    return;
                }
                totalItem = obj.recordNumber;
                mView.updateResultCount(totalItem);

                if ("COMMUNICATE".equals(mTabType)) {
                    mView.updatePageDotNum(totalItem);
                }

                boolean hasNextPage = false;
                // More pages exist when fewer rows came back than the total, for example 5 of 12.
                if (obj.orders.size() < totalItem) {//还有下一页
                    hasNextPage = true;
                }

                mView.showOrders(obj.orders, hasNextPage);
            }

            @Override
            public void error(APIError error) {
                mView.hideLoading();
                mIsRefreshing = false;
                ToastUtils.toast(error.getMessage());
            }
        });
    }

    @Override
    public void setTime(Long startTime, Long endTime) {
        mBeginTime = startTime;
        mEndTime = endTime;
    }

    @Override
    public void setAssignTime(Long startTime, Long endTime) {
        mAssignTimeStart = startTime;
        mAssignTimeEnd = endTime;
    }

    /**
     * Both setSearchKey overloads write mOrderStatus, so the later call decides the status filter.
     */
    @Override
    public void setSearchKey(String keywords, String orderStatus) {
        mKeyWords = keywords;
        mOrderStatus = orderStatus;
    }

    @Override
    public void setSearchKey(String orderId, String orderStatus, String partnerOrderNumber) {
        mOrderId = orderId;
        mOrderStatus = orderStatus;
        mPartnerOrderNumber = partnerOrderNumber;
    }

    /**
     * totalCount is the number of rows the view already holds. Once it reaches totalItem, an empty
     * list with no next page ends paging without a request.
     */
    @Override
    public void loadMore(int totalCount) {
        if (totalCount >= totalItem) {
            mView.addOrders(new ArrayList<>(), false);
            return;
        }
        mView.showLoading();

        SearchOrderRequest request = new SearchOrderRequest();
        // Page number assumes pages of 5: 10 rows give page 3, and so do 12 rows because of
        // integer division.
        request.pageNumber = totalCount / 5 + 1;
        request.pageSize = 5;
        request.orderTabCategory = mTabType;
        request.artisanId = mChooseArtisanFilter;
        request.finalAgreeTimeStart = mBeginTime;
        request.finalAgreeTimeEnd = mEndTime;
        request.assignTimeStart = mAssignTimeStart;
        request.assignTimeEnd = mAssignTimeEnd;
        request.keyWords = mKeyWords;
        request.orderStatusCode = mOrderStatus;
        request.orderId = mOrderId;
        request.partnerNumKeyword = mPartnerOrderNumber;

        OrderService orderService = RetrofitManager.getInstance().create(OrderService.class);
        orderService.searchOrders(request).enqueue(new ServiceCallBack<OrderListResponse>() {
            @Override
            public void success(OrderListResponse obj) {
                mView.hideLoading();
                if (obj == null) {
                    return;
                }
                // Always reports a possible next page; the next call's totalCount check against
                // totalItem is what stops paging.
                mView.addOrders(obj.orders, true);
            }

            @Override
            public void error(APIError error) {
                mView.hideLoading();
                ToastUtils.toast(error.getMessage());
            }
        });
    }

    /**
     * On success a RefreshOrder event is posted and, if the deposit is insufficient, the view is
     * asked to prompt for payment.
     */
    @Override
    public void grabOrder(final Order order) {
        GrabOrderRequest request = new GrabOrderRequest();
        request.orderId = order.orderId;
        request.grabOrderTimeStamp = order.grabOrderTimeStamp;

        mView.showLoadingDialog();

        NetworkManager.getInstance().grabOrder(request, new RequestListener<GrabOrderResponse>() {
            @Override
            public void onSuccess(GrabOrderResponse response) {
                mView.hideLoadingDialog();
                mView.showToast("抢单成功，请及时预约上门时间");
                EventManager.getInstance().post(new EventConsts.RefreshOrder());
                if (!response.depositEnough) {
                    mView.showShouldPayDeposit();
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.hideLoadingDialog();
                if (error instanceof BaseException) {
                    final BaseException baseException = (BaseException) error;
                    // Result code 100106 gets the generic handling and also posts
                    // RefreshNewOrderEvent. Result code 100116 shows the server's message in a
                    // dialog, and every other error gets only the generic handling.
                    if (baseException.resultCode == 100106) {
                        NetworkManager.HandleNetworkException(error);
                        EventManager.getInstance().post(new EventConsts.RefreshNewOrderEvent());
                    } else if (baseException.resultCode == 100116)  {
                        mView.showMessageDialog(baseException.resultMessage);
                    } else {
                        NetworkManager.HandleNetworkException(error);
                    }
                } else {
                    NetworkManager.HandleNetworkException(error);
                }
            }
        });
    }

    /**
     * Checks the artisan's authentication for every product in the order before the grab
     * confirmation is offered.
     */
    @Override
    public void grabOrderWithCheck(final Order order) {
        List<String> productIds = new ArrayList<>();
        for (SimpleProduct product : order.products) {
            productIds.add(product.productId);
        }
        mView.showLoadingDialog();
        NetworkManager.getInstance().getAuthenticationInfo(productIds, new RequestListener<AuthenticationInfoResponse>() {
            @Override
            public void onSuccess(AuthenticationInfoResponse authenticationInfoResponse) {
                mView.hideLoadingDialog();
                // Confirmation needs identity AUTHENTICATED, a signed contract and course
                // AUTHENTICATED. The empty check runs before equals because the course value may
                // be missing; any other result opens the authentication dialog with the full
                // response.
                if (authenticationInfoResponse.identityAuthentication.equals("AUTHENTICATED")
                        && authenticationInfoResponse.signContract && !TextUtils.isEmpty(authenticationInfoResponse.courseAuthentication)
                        && authenticationInfoResponse.courseAuthentication.equals("AUTHENTICATED")) {
                    mView.showConfirmGrabOrderDialog(order);
                } else {
                    mView.showShouldAuthDialog(authenticationInfoResponse);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.hideLoadingDialog();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    @Override
    public void payDeposit(Context context) {
        // The context is cast to Activity, so it must be an Activity. A successful payment reloads
        // the list with the default page size.
        PayUtils.payDeposit((Activity) context, new PayUtils.OnPayListener() {
            @Override
            public void success() {
                mView.showToast("支付成功");
                refreshOrder();
            }

            @Override
            public void failed(String code, String msg) {
                mView.showToast("支付失败: " + code);
            }
        });
    }

    @Override
    public void assignOrder(final Order order, final MemberVO member) {
        mView.showLoadingDialog();
        NetworkManager.getInstance().assignOrder(order.orderId, member.artisanId, member.artisanName, member.artisanMobile, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoadingDialog();
                mView.showToast("分配成功");
                // The assignee is written into the caller's Order object, which then rides on the
                // RefreshOrder event so that listeners can update that row.
                order.artisanId = member.artisanId;
                order.artisanName = member.artisanName;
                EventConsts.BaseEvent event = new EventConsts.RefreshOrder();
                event.setData(order);
                EventManager.getInstance().post(event);
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.hideLoadingDialog();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    @Override
    public void setChooseArtisanFilter(String artisanId) {
        mChooseArtisanFilter = artisanId;
    }

    @Override
    public String getChooseArtisanFilter() {
        return mChooseArtisanFilter;
    }

    /**
     * Re-fetches one order and hands it to the view; nothing is shown when the body or its orderVO
     * is null.
     */
    @Override
    public void refreshItem(final String orderId) {
        mView.showLoadingDialog();

        OrderService orderService = RetrofitManager.getInstance().create(OrderService.class);
        orderService.getOrderItem(orderId).enqueue(new ServiceCallBack<OrderDetailV2Response>() {
            @Override
            public void success(OrderDetailV2Response obj) {
                mView.hideLoadingDialog();
                if (obj == null) {
                    return;
                }
                if (obj.orderVO != null) {
                    mView.refreshOrder(obj.orderVO);
                }
            }

            @Override
            public void error(APIError error) {
                mView.hideLoadingDialog();
                ToastUtils.toast(error.getMessage());
            }
        });
    }

    @Override
    public void confirmReceiveProduct(final String orderId) {
        mView.showLoadingDialog();
        NetworkManager.getInstance().confirmReceiveProduct(orderId, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The loading dialog is left up on success; refreshItem shows it again and hides
                // it when the single-order fetch returns.
                mView.showToast("确认收货成功");
                refreshItem(orderId);
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.hideLoadingDialog();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

}
