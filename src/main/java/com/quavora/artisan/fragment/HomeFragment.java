/*
 * Runs the home screen: order pages in a ViewPager with tabs, and a tip bar above them that shows
 * login, qualification and contract state. onActivityCreated finds the views and builds the pages
 * for the account type through getMainTabList and updateOrderPages. It then asks the server for
 * per-status order counts and sends an "OPEN_APP" audit record. Each onResume rebuilds the pages
 * only if the account type changed, and fetches tip-bar info into fields that updateTipBar reads.
 * Event handlers flag the child OrderFragments for refresh and re-request the count badges.
 */
package com.quavora.artisan.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.OrderFragmentAdapter;
import com.quavora.artisan.net.IAccountService;
import com.quavora.artisan.net.OrderCourseService;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.ArtisanTipBarInfo;
import com.quavora.artisan.response.GetOrderCountResponse;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.activity.AuthenticationActivity;
import com.quavora.artisan.ui.activity.AuthenticationDetailActivity;
import com.quavora.artisan.ui.activity.AuthenticationFailedActivity;
import com.quavora.artisan.ui.activity.LoginActivity;
import com.quavora.artisan.ui.activity.price.CooperationRangeActivity;
import com.quavora.artisan.ui.fragment.OrderFragment;
import com.quavora.artisan.wallet.PreSignWalletContractActivity;
import com.quavora.artisan.wallet.WithdrawActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    public TextView tipsTextView;
    public View tipsContainer;
    /**
     * Last auth status code from the tip-bar response. It is null until the first successful call,
     * and then updateTipBar matches no status branch, so a logged-in user sees the bar hidden.
     */
    public String mAuthStatusCode;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View mRootView;
    /**
     * These three flags and the URL are copied from the latest tip-bar response. They keep their
     * earlier values when the request fails, so the error path redraws from old state.
     */
    public boolean notWeihuoAuth;
    public boolean notZhuChengAuth;
    public boolean notSignContract;
    public String prepareContractUrl;

    /**
     * Account type the current pages were built for. It starts empty rather than null so the
     * equals check in updateOrderPages can run before any build.
     */
    public String mCurrentArtisanType = "";
    public OrderFragmentAdapter mOrderFragmentAdapter;
    /**
     * One view pool is handed to every OrderFragment made in getMainTabList, so list item views
     * can be reused across pages instead of each page inflating its own.
     */
    public RecyclerView.RecycledViewPool mOrderRecyclerPool = new RecyclerView.RecycledViewPool();
    /**
     * Kept so the earlier listener can be removed when the tabs are rebuilt.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    /**
     * Flags every OrderFragment page for refresh. When the event carries an Order, each page's
     * refreshOrder also gets that order; a payload of any other type only sets the flag.
     */
    public void onEvent(EventConsts.RefreshOrder refreshOrderEvent) {
        for (int i = 0; i < mOrderFragmentAdapter.getCount(); i++) {
            Fragment fragment = mOrderFragmentAdapter.getItem(i);

            if (fragment instanceof OrderFragment) {
                OrderFragment orderFragment = (OrderFragment) fragment;
                orderFragment.setNeedRefresh(true);
                Object data = refreshOrderEvent.getData();
                if (data instanceof Order) {
                    orderFragment.refreshOrder((Order) data);
                }
            }
        }
    }

    /**
     * A communicate-count event re-requests the counts from the server instead of reading numbers
     * from the event.
     */
    public void onEvent(EventConsts.CommuniteNum communiteNum) {
        updateTabCategoryCountDot();
    }

    public void onEvent(EventConsts.AutoAssignOrderFeedBackEvent autoAssignOrderFeedBackEvent) {
        autoAssignOrderFeedBack(autoAssignOrderFeedBackEvent.getData());
    }

    /**
     * Sends the given string through recordAudit. Both callbacks are empty, so neither success nor
     * failure changes the screen. onActivityCreated sends "OPEN_APP"; the feedback event handler
     * passes the event's data.
     */
    public final void autoAssignOrderFeedBack(String data) {
        RetrofitManager.getInstance().create(OrderCourseService.class)
                .recordAudit(data)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {

                    }

                    @Override
                    public void error(APIError error) {

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_home, container, false);
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here, after onCreateView has set mRootView. Every later method uses
        // these fields, so it must run after this point.
        tipsContainer = mRootView.findViewById(R.id.tips_container);
        tipsTextView = mRootView.findViewById(R.id.home_tips_text);
        viewPager = mRootView.findViewById(R.id.order_group_viewpager);
        tabLayout = mRootView.findViewById(R.id.tab_layout);

        mOrderFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), null);
        viewPager.setAdapter(mOrderFragmentAdapter);
        // At most four tabs are built, so a limit of four pages on each side keeps every order
        // page alive. For example, with four tabs and the first one selected, pages two to four
        // are all within range.
        viewPager.setOffscreenPageLimit(4);
        // Forced, so the pages are built even if mCurrentArtisanType already equals the account
        // type. It must come before the count request, because updateTabCategoryCountDot(Map)
        // reads the custom tab views created here.
        updateOrderPages(true);
        updateTabCategoryCountDot();
        autoAssignOrderFeedBack("OPEN_APP");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not forced, so pages are rebuilt only when the account type differs from the built one.
        // For example, switching from CROWDSOURCE to SERVICE_PROVIDER_LEADER rebuilds and adds the
        // team tab.
        updateOrderPages(false);
        getTipBarInfo();
    }

    /**
     * Rebuilds the adapter data, tab views and selection listener for the current account type. It
     * returns early when not forced and the type is unchanged.
     */
    public final void updateOrderPages(boolean isForce) {
        String artisanType = ArtisanAccount.getInstance().getAccountType();
        if (!isForce && mCurrentArtisanType.equals(artisanType)) {
            return;
        } else {
            mCurrentArtisanType = artisanType;
        }

        // Old pages are cleared before the new data is set, so tabs from an earlier account type
        // don't remain.
        if (mOrderFragmentAdapter.getCount() > 0) {
            mOrderFragmentAdapter.clear();
        }
        List<OrderFragmentAdapter.OrderTab> orderTabList = getMainTabList(mCurrentArtisanType);
        mOrderFragmentAdapter.setData(orderTabList);
        // Re-linking creates tabs from the adapter's titles; the loop below then gives each one a
        // custom view.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Tabs without text keep the default view and get no tag, so the selection listener
            // and the count update pass over them.
            if (tab == null || tab.getText() == null) {
                continue;
            }

            View view = LayoutInflater.from(getContext()).inflate(R.layout.artisan_lv_tab_order, null);
            TextView tvName = (TextView) view.findViewById(R.id.artisan_label_group_text);
            TextView tvCount = (TextView) view.findViewById(R.id.artisan_count);
            ImageView ivTeam = (ImageView) view.findViewById(R.id.artisan_team_iv);
            tvName.setText(tab.getText());
            // The name view is stored as the tag so the selection listener can recolour it without
            // searching the custom view.
            tab.setTag(tvName);
            // The count badge starts hidden; updateTabCategoryCountDot(Map) shows it once counts
            // arrive.
            tvCount.setVisibility(View.GONE);
            ivTeam.setVisibility(View.GONE);
            // Only the team tab, whose code is "TEAM", shows the filter icon.
            if ("团队".equals(tab.getText().toString())) {
                ivTeam.setVisibility(View.VISIBLE);
                ivTeam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderFragment orderFragment = mOrderFragmentAdapter.getOrderFragment("TEAM");
                        if (orderFragment != null) {
                            // The filter dialog opens only when the team page is resumed and
                            // marked visible, so a click while another page shows does nothing.
                            if (orderFragment.isResumed() && orderFragment.getUserVisibleHint()) {
                                orderFragment.showTeamOrderFilterDialog();
                            }
                        }
                    }
                });
            }
            tab.setCustomView(view);
        }
        // If the old listener stayed, each rebuild would add another one, and every selection
        // would run through all of them.
        if (mTabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvName = (TextView) tab.getTag();
                if (tvName != null) {
                    // The selected tab's name turns blue and the unselected one gray, using the
                    // name view stored in the tag.
                    tvName.setTextColor(getResources().getColor(R.color.base_blue));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvName = (TextView) tab.getTag();
                if (tvName != null) {
                    tvName.setTextColor(getResources().getColor(R.color.text_gray4));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * Fetches auth and contract state and stores it in fields, then redraws the tip bar. For a
     * logged-in, authenticated account it may also show one blocking dialog.
     */
    public final void getTipBarInfo() {
        RetrofitManager.getInstance().create(IAccountService.class)
                .getArtisanTipBarInfo()
                .enqueue(new ServiceCallBack<ArtisanTipBarInfo>() {
                    @Override
                    public void success(ArtisanTipBarInfo response) {
                        mAuthStatusCode = response.authStatusCode;
                        notWeihuoAuth = response.notWeihuoAuth;
                        notZhuChengAuth = response.notZhuChengAuth;
                        notSignContract = response.notSignContract;
                        prepareContractUrl = response.prepareContractUrl;
                        // The bar is redrawn before the dialog checks, so it shows the new state
                        // even when the fragment has no context for a dialog.
                        updateTipBar();

                        // Prompt when the contract is not signed or the service radius is not set.
                        if (ArtisanAccount.getInstance().isLogin() && TextUtils.equals(mAuthStatusCode, "AUTHENTICATED")) {
                            // Posted on every successful response for a logged-in, authenticated
                            // account. It comes before the context check, so it is sent even when
                            // that check returns.
                            EventManager.getInstance().post(new EventConsts.UserProfileChanged());

                            // The callback may arrive after the fragment is detached, when there
                            // is no context to build a dialog.
                            if (getContext() == null) {
                                return;
                            }
                            // At most one dialog shows per response: an unsigned contract comes
                            // first, and the radius prompt shows only when the contract is signed.
                            // Both dialogs can't be cancelled, and the radius one has only its
                            // action button.
                            if (response.notSignContract) {
                                new AlertDialog.Builder(getContext())
                                        .setTitle("提示")
                                        .setMessage("您当前还未签约成为优修师傅，签约完成后才能接单。请尽快完成签约！")
                                        .setCancelable(false)
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去签约", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                PreSignWalletContractActivity.start(getContext(), prepareContractUrl);
                                            }
                                        }).show();
                            } else if (response.notSetServiceRadius) {
                                new AlertDialog.Builder(getContext())
                                        .setTitle("提示")
                                        .setMessage("您还没有接单合作范围半径，设置半径后才能接单!")
                                        .setCancelable(false)
                                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(getContext(), CooperationRangeActivity.class));
                                            }
                                        }).show();
                            }
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        // On failure the bar is redrawn from values kept from the last successful
                        // call, or from the first null and false values if none has succeeded.
                        updateTipBar();
                    }
                });
    }

    /**
     * Picks one tip in priority order: not logged in, then a testing artisan with an unsigned
     * contract, then the auth status code. Each visible tip sets its own click target. The
     * container is hidden first, so an unmatched status leaves it gone.
     */
    public void updateTipBar() {
        if (!ArtisanAccount.getInstance().isLogin()) {
            tipsTextView.setText("您没有登录 >");
            tipsContainer.setVisibility(View.VISIBLE);
            tipsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.Start(getContext());
                }
            });
            return;
        }

        tipsContainer.setVisibility(View.GONE);
        // Only testing artisans see the contract tip here. Other accounts get the contract prompt
        // only from the dialog in getTipBarInfo, which requires the AUTHENTICATED status.
        if (ArtisanAccount.getInstance().getAccount().testingArtisan && notSignContract) {
            tipsTextView.setText("去签约 >");
            tipsContainer.setVisibility(View.VISIBLE);
            tipsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreSignWalletContractActivity.start(getContext(), prepareContractUrl);
                }
            });
        } else if (TextUtils.equals(mAuthStatusCode, "UNAUTHENTICATED")) {
            tipsTextView.setText("您还没有进行资质认证，还不能接单，快去认证吧 >");
            tipsContainer.setVisibility(View.VISIBLE);
            tipsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthenticationActivity.Start(getContext());
                }
            });
        } else if (TextUtils.equals(mAuthStatusCode, "AUTHENTICATION_FAILED")) {
            tipsTextView.setText("您没有通过资质认证，还不能接单，快去认证吧 >");
            tipsContainer.setVisibility(View.VISIBLE);
            tipsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthenticationFailedActivity.Start(getContext());
                }
            });
        } else if (TextUtils.equals(mAuthStatusCode, "AUTHENTICATING")) {
            tipsTextView.setText("资质认证中，还不能接单>");
            tipsContainer.setVisibility(View.VISIBLE);
            tipsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthenticationDetailActivity.Start(getContext());
                }
            });
        } else if (TextUtils.equals(mAuthStatusCode, "AUTHENTICATED")) {
            // When both flags are set, the notWeihuoAuth name is shown. Either flag sends the
            // click to WithdrawActivity.
            if (notWeihuoAuth || notZhuChengAuth) {
                tipsContainer.setVisibility(View.VISIBLE);
                tipsTextView.setText(String.format("%s还未认证，现在去认证!",
                        notWeihuoAuth ? "微活云" : (notZhuChengAuth ? "竹成" : "")));
                tipsContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WithdrawActivity.Start(getContext());
                    }
                });
            } else {
                // With full authentication and both flags clear, a fixed notice shows. Its click
                // listener is removed so a tap doesn't follow an earlier tip's target.
                tipsContainer.setVisibility(View.VISIBLE);
                tipsContainer.setOnClickListener(null);
                tipsTextView.setText("请不要让客户联系商家，任何问题都反馈优修平台！");
            }
        }

    }

    /**
     * Requests order counts by status and passes them to the Map overload. A null response or an
     * error leaves the badges as they were.
     */
    public void updateTabCategoryCountDot() {
        RetrofitManager.getInstance().create(OrderService.class)
                .getOrderCount()
                .enqueue(new ServiceCallBack<GetOrderCountResponse>() {
                    @Override
                    public void success(GetOrderCountResponse response) {
                        if (response == null) {
                            return;
                        }
                        updateTabCategoryCountDot(response.orderStatusCount);
                    }

                    @Override
                    public void error(APIError error) {
                        updateTabCategoryCountDot(null);
                    }
                });
    }

    public void updateTabCategoryCountDot(Map<String, Integer> orderStatusCount) {
        // Null means no data, so the existing badges are kept rather than hidden.
        if (orderStatusCount == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null || tab.getText() == null) {
                continue;
            }
            // Relies on updateOrderPages having set a custom view on every tab with text.
            TextView tvCount = (TextView) tab.getCustomView().findViewById(R.id.artisan_count);
            Integer count = null;
            // Tabs map by title to status keys: the three status tabs read COMMUNICATE, SIGN_IN
            // and CONSTRUCTION, and the team tab reads none.
            if ("预约".equals(tab.getText().toString())) {
                count = orderStatusCount.get("COMMUNICATE");
            } else if ("待上门".equals(tab.getText().toString())) {
                count = orderStatusCount.get("SIGN_IN");
            } else if ("待施工".equals(tab.getText().toString())) {
                count = orderStatusCount.get("CONSTRUCTION");
            }

            // A missing or non-positive count hides the badge but keeps its space. A count of 3
            // shows "3"; a count of 0 or no entry leaves it invisible.
            tvCount.setVisibility((count == null ? 0 : count) <= 0 ? View.INVISIBLE : View.VISIBLE);
            tvCount.setText(String.valueOf(count));
        }
    }

    /**
     * Builds the tab list for an account type. Every branch makes the three status tabs, and only
     * the leader branch adds the team tab.
     */
    public final List<OrderFragmentAdapter.OrderTab> getMainTabList(String artisanType) {
        List<OrderFragmentAdapter.OrderTab> tabList = new ArrayList<>();
        // Uses contains on the literal, so this branch matches when artisanType equals the type
        // code or is a part of it.
        if ("SERVICE_PROVIDER_LEADER".contains(artisanType)) {
            OrderFragmentAdapter.OrderTab orderTabCommunicate = new OrderFragmentAdapter.OrderTab();
            orderTabCommunicate.setTitle("预约");
            orderTabCommunicate.setOrderTabCode("COMMUNICATE");
            tabList.add(orderTabCommunicate);

            OrderFragmentAdapter.OrderTab orderTabSignIn = new OrderFragmentAdapter.OrderTab();
            orderTabSignIn.setTitle("待上门");
            orderTabSignIn.setOrderTabCode("SIGN_IN");
            tabList.add(orderTabSignIn);

            OrderFragmentAdapter.OrderTab orderTabConstruction = new OrderFragmentAdapter.OrderTab();
            orderTabConstruction.setTitle("待施工");
            orderTabConstruction.setOrderTabCode("CONSTRUCTION");
            tabList.add(orderTabConstruction);

            OrderFragmentAdapter.OrderTab orderTabTeam = new OrderFragmentAdapter.OrderTab();
            orderTabTeam.setTitle("团队");
            orderTabTeam.setOrderTabCode("TEAM");
            tabList.add(orderTabTeam);
        } else if ("SERVICE_PROVIDER_MEMBER".contains(artisanType)) {
            OrderFragmentAdapter.OrderTab orderTabCommunicate = new OrderFragmentAdapter.OrderTab();
            orderTabCommunicate.setTitle("预约");
            orderTabCommunicate.setOrderTabCode("COMMUNICATE");
            tabList.add(orderTabCommunicate);

            OrderFragmentAdapter.OrderTab orderTabSignIn = new OrderFragmentAdapter.OrderTab();
            orderTabSignIn.setTitle("待上门");
            orderTabSignIn.setOrderTabCode("SIGN_IN");
            tabList.add(orderTabSignIn);

            OrderFragmentAdapter.OrderTab orderTabConstruction = new OrderFragmentAdapter.OrderTab();
            orderTabConstruction.setTitle("待施工");
            orderTabConstruction.setOrderTabCode("CONSTRUCTION");
            tabList.add(orderTabConstruction);
        } else if ("CROWDSOURCE".equals(artisanType)) {
            OrderFragmentAdapter.OrderTab orderTabCommunicate = new OrderFragmentAdapter.OrderTab();
            orderTabCommunicate.setTitle("预约");
            orderTabCommunicate.setOrderTabCode("COMMUNICATE");
            tabList.add(orderTabCommunicate);

            OrderFragmentAdapter.OrderTab orderTabSignIn = new OrderFragmentAdapter.OrderTab();
            orderTabSignIn.setTitle("待上门");
            orderTabSignIn.setOrderTabCode("SIGN_IN");
            tabList.add(orderTabSignIn);

            OrderFragmentAdapter.OrderTab orderTabConstruction = new OrderFragmentAdapter.OrderTab();
            orderTabConstruction.setTitle("待施工");
            orderTabConstruction.setOrderTabCode("CONSTRUCTION");
            tabList.add(orderTabConstruction);
        } else {
            OrderFragmentAdapter.OrderTab orderTabCommunicate = new OrderFragmentAdapter.OrderTab();
            orderTabCommunicate.setTitle("预约");
            orderTabCommunicate.setOrderTabCode("COMMUNICATE");
            tabList.add(orderTabCommunicate);

            OrderFragmentAdapter.OrderTab orderTabSignIn = new OrderFragmentAdapter.OrderTab();
            orderTabSignIn.setTitle("待上门");
            orderTabSignIn.setOrderTabCode("SIGN_IN");
            tabList.add(orderTabSignIn);

            OrderFragmentAdapter.OrderTab orderTabConstruction = new OrderFragmentAdapter.OrderTab();
            orderTabConstruction.setTitle("待施工");
            orderTabConstruction.setOrderTabCode("CONSTRUCTION");
            tabList.add(orderTabConstruction);
        }

        // Each tab gets a new OrderFragment for its code, and all of them share
        // mOrderRecyclerPool.
        for (OrderFragmentAdapter.OrderTab orderTab : tabList) {
            String orderTabCode = orderTab.getOrderTabCode();
            OrderFragment orderFragment = OrderFragment.getInstance(orderTabCode);
            orderFragment.setRecycledViewPool(mOrderRecyclerPool);
            orderTab.setOrderFragment(orderFragment);
        }
        return tabList;
    }

}
