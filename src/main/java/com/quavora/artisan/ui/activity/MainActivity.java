/*
 * Hosts the home screen: a toolbar, an order-calendar pager, a navigation drawer with account
 * details, and a column of shortcut links driven by server counts. On create it builds the views,
 * prompts for notification permission, binds push tags once, and, if logged in, runs the open-app
 * dialogs. Each resume reloads the account, the global config and the shortcut counts, and posts
 * an unread-count event that leads to the message-dialog checks. Many handlers call checkLogin
 * first, which sends a logged-out user to LoginActivity and finishes this screen. The field
 * authenticationStatus is filled asynchronously and read later when drawing the drawer and
 * handling clicks.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.artisan.adapter.BadgeActionProvider;
import com.quavora.artisan.adapter.OrderCalendarPageAdapter;
import com.quavora.artisan.db.NotificationMessage;
import com.quavora.artisan.jobschedule.JobManager;
import com.quavora.artisan.manager.AppUpdateManager;
import com.quavora.artisan.manager.GlobalConfigUtils;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.OrderManager;
import com.quavora.artisan.manager.PersistManager;
import com.quavora.artisan.manager.WxChatManager;
import com.quavora.artisan.net.GlobalService;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.response.AccountResponse;
import com.quavora.artisan.response.AuthenticationDetailResponse;
import com.quavora.artisan.response.GetInitConfigRequest;
import com.quavora.artisan.response.GlobalConfigResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.WorkStatusResponse;
import com.quavora.artisan.response.vane.GetGuideInfoResponse;
import com.quavora.artisan.response.vo.AppUpdateVO;
import com.quavora.artisan.sparepart.SendBackPartsListActivity;
import com.quavora.artisan.sparepart.activity.FittingActivity;
import com.quavora.artisan.sparepart.activity.StorageManageActivity;
import com.quavora.artisan.sparepart.net.GetNeedSendBackNumResponse;
import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.response.SparePatsSendBackTimeOutResponse;
import com.quavora.artisan.ui.activity.global.MessageActivity;
import com.quavora.artisan.ui.activity.order.CompletedOrderActivity;
import com.quavora.artisan.ui.activity.order.OrderPraiseListActivity;
import com.quavora.artisan.ui.activity.order.SearchOrderActivity;
import com.quavora.artisan.ui.activity.order.SimpleSearchOrderActivity;
import com.quavora.artisan.ui.activity.price.OrderPriceActivity;
import com.quavora.artisan.ui.activity.price.OrderPriorityActivity;
import com.quavora.artisan.ui.activity.score.ServiceScoreActivity;
import com.quavora.artisan.ui.activity.vane.GeneralVaneHomeActivity;
import com.quavora.artisan.ui.activity.vane.WaitingConfirmVaneOrderActivity;
import com.quavora.artisan.ui.fragment.OrderCalendarFragment;
import com.quavora.artisan.ui.view.ScoreView;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.DialogUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.wallet.WalletActivity;
import com.quavora.common.CommonModule;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.manager.PushService;
import com.quavora.common.net.APIError;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GlideRoundTransform;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.CalendarUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;
import com.quavora.network.library.cookie.CookieManager;

import io.github.kolacbb.library.SystemUtils;

import java.util.Calendar;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener,NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout mDrawerLayout;

    public NavigationView mNavigationView;

    public View mNavigationHead;

    public LinearLayout mRightMoveLayout;

    /**
     * Launches this activity with FLAG_ACTIVITY_NEW_TASK, which lets callers pass a non-activity
     * Context; clearUserInfoAndFinish also uses it to restart the screen after logout.
     */
    public static void Start(Context context){
        Intent intent=new Intent();
        intent.setClass(context,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Badge provider for the notify toolbar item; it stays null until onCreateOptionsMenu has
     * inflated the menu.
     */
    public BadgeActionProvider mMessageActionProvider;
    public Toolbar toolbar;
    public View loginContainer;
    public Button loginButton;
    public ImageView avatarView;
    public TextView mobileTextView;
    public TextView statusTextView;
    public TextView mUserName;
    public TextView artisanPositionTV;
    public TextView withdrawTransferCharge;
    public View receiveOrderSetContainer;
    public View orderPriorityContainer;
    public View orderPriceContainer;
    public TextView orderPrice;
    public ScoreView priorityLevelScore;
    public LinearLayout live;

    /**
     * A profile change reloads the account from the server, which in turn redraws the drawer
     * through updateView.
     */
    public void onEvent(EventConsts.UserProfileChanged event) {
        getAccountDetail();
    }

    /**
     * A confirmed vane size changes the pending counts, so the right-side shortcut column is
     * fetched again.
     */
    public void onEvent(EventConsts.ConfirmVaneSizeEvent event) {
        showJumpToSendBackView();
    }

    /**
     * Counts unread notifications for the current artisan in the local database, updates the
     * toolbar badge, then runs the message-dialog checks. onResume posts this event, so these
     * checks run on every resume when the event is delivered here.
     */
    public void onEvent(EventConsts.NotificationUnReadNum event) {
        int unreadNum = App.getAppLike().getAppDatabase().notificationDao().countUnReadNum(ArtisanAccount.getInstance().getArtisanId());
        updateMessageRedDot(unreadNum);
        showMainActivityDialog("MSG_EVENT");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Chooses a dialog set by type: "OPEN_APP" covers the one-time startup prompts, and
     * "MSG_EVENT" covers notification-driven dialogs. Any other string does nothing, and
     * service-provider accounts get none of these dialogs.
     */
    public final void showMainActivityDialog(String type){
        if(ArtisanAccount.getInstance().isServiceProvider()) {
            return;
        }

        if("OPEN_APP".equals(type)){
            //弹出绑定微信对话框
            if(!ArtisanAccount.getInstance().isBindArtisanWechat()) {
                DialogUtils.bindArtisanWechatDialog(this);
            }
            //如果开启了测试美工，需要弹出对话框提示
            if(ArtisanAccount.getInstance().getAccount().needTestArtisanNotice){
                DialogUtils.showTestArtisanDialog(this);
            }
            //检查旧件寄回是否即将超时
            sendBackPartsAlert();
        }else if("MSG_EVENT".equals(type)){
            needShowMessageDialog();
        }

    }

    /**
     * Order matters here: initView must run before anything touches the view fields. Push tags are
     * bound only once per install, using the "push_bind" flag. The startup dialogs are skipped
     * when checkLogin has already redirected and finished the activity.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {
        JobManager.daemon(this);
        translucentStatusBar();
        // When app notifications are disabled, a dialog offers to open the system notification
        // settings; choosing the negative button just dismisses it.
        if(!SystemUtils.isNotificationEnabled(this)){
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("为了保证服务质量，需要您打开App推送权限")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Router.jumpToOpenNotification(MainActivity.this);
                        }
                    }).setNegativeButton("拒绝",null).show();
        }
        initView();
        // The flag is saved right after binding, so later launches skip the binding even if the
        // account's city or type changes.
        if(!SpUtil.findBoolean("push_bind")){
            PushService.bindTags(ArtisanAccount.getInstance().getAccount().cityId,ArtisanAccount.getInstance()
            .getAccountType());
            SpUtil.save("push_bind",true);
        }

        if(!checkLogin()) {
            return;
        }
        showMainActivityDialog("OPEN_APP");

    }

    /**
     * Purchased artisans see the vane dialog only when the server's guide info reports
     * conformBuyCond, and it opens with buy=true. All other artisans get the dialog with buy=false
     * without any request. In both cases showVaneNoticeDialog limits it to once per day.
     */
    public final void showVaneNotice() {
        if(ArtisanAccount.getInstance().isServiceProvider()) {
            return;
        }
        if(ArtisanAccount.getInstance().getAccount().purchasedArtisan) {
            RetrofitManager.getInstance().create(VaneService.class).getGuideInfo().enqueue(new ServiceCallBack<GetGuideInfoResponse>() {
                @Override
                public void success(GetGuideInfoResponse response) {
                    if(response==null) {
                        return;
                    }
                    if(response.conformBuyCond) {
                       showVaneNoticeDialog(true);
                    }
                }

                @Override
                public void error(APIError error) {
                    ToastUtils.toast(error.message);
                }
            });
        }else {
            showVaneNoticeDialog(false);
        }
    }

    /**
     * Stores today's date string under "showDialogDate" after showing the dialog. A later call on
     * the same day finds the date contained in the stored value and skips it, so the dialog
     * appears at most once per calendar day.
     */
    public final void showVaneNoticeDialog(boolean buy) {
        String currentDate = DataUtils.toDateStr(System.currentTimeMillis());
        String date = DataUtils.GetPreference(this, "showDialogDate");
        if(date==null||!date.contains(currentDate)) {
            DialogUtils.showApplyVaneDialog(this,buy);
            DataUtils.SetPreferenceObject(this, "showDialogDate", currentDate);
        }
    }

    /**
     * Asks the server about overdue spare-part returns only on days 1–5 and 16–20 of the month.
     * For example, the 3rd and the 18th trigger the check, while the 10th or the 25th make no
     * request.
     */
    public final void sendBackPartsAlert() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        //每月1-5日和16-20日检查
        if((day>=1&&day<=5)||(day>=16&&day<=20)) {
            RetrofitManager.getInstance().create(SendBackService.class).checkSendBackTimeOut().enqueue(new ServiceCallBack<SparePatsSendBackTimeOutResponse>() {
                @Override
                public void success(SparePatsSendBackTimeOutResponse response) {
                    // Skips the dialog if the activity is finishing or destroyed by the time the
                    // response arrives. isDestroyed only exists from API 17, so older devices
                    // check only isFinishing.
                    if (!isFinishing() && (Build.VERSION.SDK_INT < 17 || !isDestroyed())) {
                        boolean existTimeOut = response.existTimeOut;
                        if(existTimeOut) {
                            // The dialog cannot be cancelled by tapping outside it. "Send now"
                            // runs the storage permission check and opens the send-back list;
                            // "later" just closes it.
                            new AlertDialog.Builder(MainActivity.this).setTitle("提示").setCancelable(false)
                                    .setPositiveButton("现在寄回", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            MainActivityPermissionsDispatcher.externalStorageWithPermissionCheck(MainActivity.this);
                                            startActivity(new Intent(MainActivity.this, SendBackPartsListActivity.class));
                                            dialog.cancel();
                                        }
                                    }).setNegativeButton("稍后寄回", null)
                                    .setMessage("旧件寄回截止日期将近，请前往【旧件寄回管理】按照寄回要求寄回，逾期将按照实际未寄回金额扣除钱包").show();
                        }
                    }
                }

                @Override
                public void error(APIError error) {
                    ToastUtils.toast(error.message);
                }
            });
        }
    }

    /**
     * Stores the server's authentication status code in authenticationStatus. The result arrives
     * later, so code that reads the field before then sees null, or the previous value.
     */
    public final void getAuthenticationDetail() {
        NetworkManager.getInstance(this).getAuthenticationDetail(new RequestListener<AuthenticationDetailResponse>() {

            @Override
            public void onSuccess(AuthenticationDetailResponse response) {
                hideLoading();
                authenticationStatus = response.statusCode;
            }
            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(MainActivity.this, error);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateView();
    }

    /**
     * Starts the authentication lookup and the account request side by side. A deleted account
     * triggers logout. Otherwise the server time and account are saved and the views are redrawn
     * from the saved account. A null response changes nothing.
     */
    public final void getAccountDetail(){
        getAuthenticationDetail();
        NetworkManager.getInstance().getAccountDetail(new RequestListener<AccountResponse>() {
            @Override
            public void onSuccess(AccountResponse response) {
                if(response!=null&&response.account.deleted) {
                    doLogout();
                }else if(response!=null) {
                    CalendarUtils.setCurrentServerTime(response.serverTime);
                    ArtisanAccount.getInstance().saveAccount(response.account);
                    updateView();
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    /**
     * Local account data is cleared whether the server logout succeeds or fails; the failure path
     * reports the error first.
     */
    public void doLogout() {
        NetworkManager.getInstance().logout(new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                clearUserInfoAndFinish();
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(error);
                clearUserInfoAndFinish();
            }
        });
    }

    /**
     * Clears the stored account and all cookies, then starts MainActivity again instead of calling
     * finish.
     */
    public void clearUserInfoAndFinish() {
        ArtisanAccount.getInstance().clearAccountInfo();
        CookieManager.getInstance(this).getJavaNetCookieJar().removeAll();

        MainActivity.Start(this);
    }

    /**
     * Stops at once if the user is not logged in, since checkLogin has already opened the login
     * screen. updateView runs right away from cached account data, and the account request started
     * just before redraws again when it returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(!checkLogin()) {
            return;
        }

        getAccountDetail();
        updateView();

        showVaneNotice();

        EventManager.getInstance().post(new EventConsts.NotificationUnReadNum());

        // Fetches the global config; it stores the app-update info, may change the account type,
        // and syncs the server clock.
        RetrofitManager.getInstance().create(GlobalService.class).getInitConfig(new GetInitConfigRequest()).enqueue(new ServiceCallBack<GlobalConfigResponse>() {

            @Override
            public void success(GlobalConfigResponse response) {
                if(response==null) {
                    return;
                }
                boolean needUpdate = false;
                AppUpdateVO appUpdate = response.appUpdate;
                if(appUpdate!=null) {
                    // This comparison runs before saveGlobalConfig overwrites the stored config.
                    // That way the server's versionCode is compared with the previously saved one,
                    // and the result is passed to AppUpdateManager as its last argument.
                    needUpdate = appUpdate.versionCode==GlobalConfigUtils.getInstance().getSavedVersionCode();
                }
                GlobalConfigUtils.getInstance().saveGlobalConfig(response);

                if(response.artisanInfo!=null) {
                    ArtisanAccount.getInstance().updateAccountType(response.artisanInfo.positionTypeCode);
                }
                CalendarUtils.setCurrentServerTime(response.serverTime);

                // Reads appUpdate back from the config that was just saved, not from the response
                // object.
                AppUpdateManager.update(MainActivity.this, GlobalConfigUtils.getInstance().getGlobalConfig().appUpdate,needUpdate);
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toast(error.message);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Finds all views and wires the listeners. The drawer header comes from getHeaderView(0), so
     * the header layout must be the first header of main_nv. The pager shows order-calendar pages
     * through OrderCalendarPageAdapter.
     */
    public final void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mNavigationView = (NavigationView) findViewById(R.id.main_nv);
        mNavigationHead = mNavigationView.getHeaderView(0);

        mNavigationView.setItemTextColor(null);
        mNavigationView.setItemIconTintList(ColorStateList.valueOf(getResources().getColor(R.color.base_blue)));
        mNavigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);

        ViewPager viewPager = findViewById(R.id.view_pager);
        OrderCalendarPageAdapter pageAdapter = new OrderCalendarPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);

        // The toggle is registered as a drawer listener and synced first. The custom navigation
        // icon is set after syncState so it replaces the toggle's drawer indicator.
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.mipmap.ic_main_nav);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        loginContainer = mNavigationHead.findViewById(R.id.login_container);
        loginButton = mNavigationHead.findViewById(R.id.login_button);

        avatarView = mNavigationHead.findViewById(R.id.avatar_view);
        mobileTextView = mNavigationHead.findViewById(R.id.tv_mobile_num);
        statusTextView = mNavigationHead.findViewById(R.id.status_text_view);
        mUserName = mNavigationHead.findViewById(R.id.tv_name);
        artisanPositionTV = mNavigationHead.findViewById(R.id.artisan_position);
        withdrawTransferCharge = mNavigationHead.findViewById(R.id.withdraw_transfer_charge);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.Start(MainActivity.this);
            }
        });
        loginContainer.setOnClickListener(this);

        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.layout_message).setOnClickListener(this);
        findViewById(R.id.live).setOnClickListener(this);

        receiveOrderSetContainer = (View) mNavigationHead.findViewById(R.id.receive_order_set_container);
        orderPriorityContainer = (View) mNavigationHead.findViewById(R.id.set_priority_container);
        orderPriceContainer = (View) mNavigationHead.findViewById(R.id.order_price_container);
        orderPrice = (TextView) mNavigationHead.findViewById(R.id.order_price);
        priorityLevelScore = (ScoreView) mNavigationHead.findViewById(R.id.priority_level_score);

        orderPriceContainer.setOnClickListener(this);
        orderPriorityContainer.setOnClickListener(this);

        // Reuses the live container and relabels its second child, which must be a TextView, as
        // the rating-rules entry.
        live = (LinearLayout) findViewById(R.id.live);
        TextView text = (TextView) live.getChildAt(1);
        text.setText("评分规则");
        live.setOnClickListener(this);

        findViewById(R.id.cooperator_apply_close).setOnClickListener(this);
        findViewById(R.id.copyright_tv).setOnClickListener(this);

        mRightMoveLayout = (LinearLayout) findViewById(R.id.right_jump_layout);
    }

    /**
     * The banner in the main layout starts hidden and the drawer entry starts visible. If the user
     * has not closed the banner before (the "close_cooperator_apply_dialog" flag), it is shown
     * with text chosen by account type or type name. A type name of "服务商" instead hides both the
     * banner and the drawer entry. Any other type shows the banner with its layout text unchanged.
     */
    public final void showCooperatorApplyDialog() {
        findViewById(R.id.cooperator_apply_container).setVisibility(View.GONE);
        boolean closed = SpUtil.findBoolean("close_cooperator_apply_dialog");
        mNavigationHead.findViewById(R.id.cooperator_apply).setVisibility(View.VISIBLE);
        if(!closed) {
            findViewById(R.id.cooperator_apply_container).setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.cooperator_apply_content_tv);
            if("CROWDSOURCE".equals(ArtisanAccount.getInstance().getAccountType())) {
                textView.setText("成为合伙人，享区域优先派单、较低抽佣比例 >>");
            }else if("队长".equals(ArtisanAccount.getInstance().getAccountTypeName())){
                textView.setText("升级成为服务商，享区域优先派单、较低抽佣比例 >>");
            }else if("服务商".equals(ArtisanAccount.getInstance().getAccountTypeName())){
                mNavigationHead.findViewById(R.id.cooperator_apply).setVisibility(View.GONE);
                findViewById(R.id.cooperator_apply_container).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the drawer's settings, wallet, course, vane-mode and praise-list items, and the
     * cooperator layout, for service-provider accounts. Send-back parts is also hidden for team
     * members. It then redraws the header, the cooperator banner and the shortcut column.
     */
    public final void updateView() {
        mNavigationView.getMenu().findItem(R.id.main_settings).setVisible(!ArtisanAccount.getInstance().isServiceProvider());
        mNavigationView.getMenu().findItem(R.id.artisan_wallet).setVisible(!ArtisanAccount.getInstance().isServiceProvider());
        mNavigationView.getMenu().findItem(R.id.artisan_course).setVisible(!ArtisanAccount.getInstance().isServiceProvider());
        mNavigationView.findViewById(R.id.cooperator_apply_layout).setVisibility(ArtisanAccount.getInstance().isServiceProvider()?View.GONE:View.VISIBLE);
        mNavigationView.getMenu().findItem(R.id.geneal_vane_mode).setVisible(!ArtisanAccount.getInstance().isServiceProvider());
        mNavigationView.getMenu().findItem(R.id.send_back_spare_parts).setVisible(!ArtisanAccount.getInstance().isServiceProvider()&&!ArtisanAccount.getInstance().isTeamMember());
        mNavigationView.getMenu().findItem(R.id.order_praise_list).setVisible(!ArtisanAccount.getInstance().isServiceProvider());
        updateUserView();
        showCooperatorApplyDialog();

        showJumpToSendBackView();
    }

    /**
     * Every response first hides the whole shortcut column and each link. Each count that is
     * non-null and above zero then re-shows the column and its link, so a link from an earlier
     * response never lingers after its count drops to zero.
     */
    public final void showJumpToSendBackView() {
        RetrofitManager.getInstance().create(SendBackService.class).getNeedSendBackNum().enqueue(new ServiceCallBack<GetNeedSendBackNumResponse>() {
            @Override
            public void success(GetNeedSendBackNumResponse response) {
                mRightMoveLayout.setVisibility(View.GONE);
                TextView v_jump_submit_door_order = (TextView) findViewById(R.id.v_jump_submit_door_order);
                TextView v_jump_send_back_parts = (TextView) findViewById(R.id.v_jump_send_back_parts);
                TextView v_jump_praise = (TextView) findViewById(R.id.v_jump_praise);
                v_jump_submit_door_order.setVisibility(View.GONE);
                v_jump_send_back_parts.setVisibility(View.GONE);
                v_jump_praise.setVisibility(View.GONE);
                findViewById(R.id.v_jump_add_artisan).setVisibility(View.GONE);
                findViewById(R.id.v_jump_delete_order_area).setVisibility(View.GONE);
                if(response.confirmDoorInfoOrderNum!=null&&response.confirmDoorInfoOrderNum>0) {
                    findViewById(R.id.right_jump_layout).setVisibility(View.VISIBLE);
                    v_jump_submit_door_order.setVisibility(View.VISIBLE);
                    // Builds the link label as a fixed prefix, then the count with its unit added
                    // through StyleUtils.textSize, and ends it with ">".
                    SpannableStringBuilder style=new SpannableStringBuilder("待确认尺寸");
                    StyleUtils.textSize(style,response.confirmDoorInfoOrderNum+"单",54);
                    v_jump_submit_door_order.setText(style.append(">"));
                    v_jump_submit_door_order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WaitingConfirmVaneOrderActivity.start(MainActivity.this);
                        }
                    });
                }

                if(response.unApplyPraiseNum!=null&&response.unApplyPraiseNum>0) {
                    findViewById(R.id.right_jump_layout).setVisibility(View.VISIBLE);
                    v_jump_praise.setVisibility(View.VISIBLE);
                    SpannableStringBuilder style=new SpannableStringBuilder("待上传好评");
                    StyleUtils.textSize(style,response.unApplyPraiseNum+"单",54);
                    v_jump_praise.setText(style.append(">"));
                    v_jump_praise.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderPraiseListActivity.start(MainActivity.this);
                        }
                    });
                    // v_jump_add_artisan appears only when both the door-size link and the praise
                    // link are shown; for counts of 2 door orders and 0 praises it stays hidden.
                    if(v_jump_submit_door_order.getVisibility()==View.VISIBLE) {
                        findViewById(R.id.v_jump_add_artisan).setVisibility(View.VISIBLE);
                    }

                }
                if(response.sparePartsNum!=null&&response.sparePartsNum>0) {
                    findViewById(R.id.right_jump_layout).setVisibility(View.VISIBLE);
                    v_jump_send_back_parts.setVisibility(View.VISIBLE);
                    SpannableStringBuilder style=new SpannableStringBuilder("待寄回旧件");
                    StyleUtils.textSize(style,response.sparePartsNum+"个",54);
                    v_jump_send_back_parts.setText(style.append(">"));
                    v_jump_send_back_parts.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MainActivity.this, SendBackPartsListActivity.class));
                        }
                    });
                    // v_jump_delete_order_area appears only when both the praise link and the
                    // spare-parts link are shown.
                    if(v_jump_praise.getVisibility()==View.VISIBLE) {
                        findViewById(R.id.v_jump_delete_order_area).setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * Shows the profile block or the login button depending on login state, and asks for the work
     * status only when logged in. The order-settings block stays hidden for service providers,
     * company-owned leaders, accounts matched by the "MEMBER" check, and unauthenticated artisans.
     * Because authenticationStatus may still be null on the first call, the block can appear until
     * the authentication response comes back.
     */
    public final void updateUserView() {
        ArtisanAccount accountInfo = ArtisanAccount.getInstance();
        if(accountInfo.isLogin()) {
            loginContainer.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            getWorkStatus();
        }else {
            loginContainer.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }
        AccountDetail account = accountInfo.getAccount();
        if(accountInfo.isServiceProvider()||"COMPANY_OWNED_LEADER".equals(accountInfo.getArtisanLeaderType())
                ||"MEMBER".contains(accountInfo.getAccountType())) {
            receiveOrderSetContainer.setVisibility(View.GONE);
        }else {
            if("UNAUTHENTICATED".equals(authenticationStatus)) {
                receiveOrderSetContainer.setVisibility(View.GONE);
            }else {
                receiveOrderSetContainer.setVisibility(View.VISIBLE);
                orderPrice.setText(account.getOrderPrice());
                // The priority score is fixed at 8 for partner leaders and 10 for service-provider
                // leaders. Crowdsource accounts get the score from their account data. Other types
                // leave the score view unchanged.
                if("PARTNER_LEADER".equals(accountInfo.getArtisanLeaderType())) {
                    priorityLevelScore.setScoreValue(8,"高于众包");
                }else if("SERVICE_PROVIDER_LEADER".equals(accountInfo.getArtisanLeaderType())) {
                    priorityLevelScore.setScoreValue(10,"最高优先级");
                }else if("CROWDSOURCE".equals(accountInfo.getAccountType())) {
                    priorityLevelScore.setScoreValue(account.getPriorityLevelScore().floatValue());
                }
            }
        }
        mobileTextView.setText(account.mobile);
        // The name is shown followed by a full-width colon, or as an empty string when there is no
        // name.
        mUserName.setText(TextUtils.isEmpty(account.name)?"":account.name+"：");
        artisanPositionTV.setText("级别："+accountInfo.getAccountTypeName());
        if(accountInfo.getAccount().getWithdrawTransferCharge()!=null){
            withdrawTransferCharge.setText(accountInfo.getAccount().getWithdrawTransferCharge());
        }
        // Crops the avatar to the center and rounds it, falling back to the default avatar image
        // when the avatar value is null. The load is skipped once the activity is finishing or
        // destroyed, since Glide cannot bind to a destroyed activity.
        RequestOptions requestOptions =new RequestOptions().fallback(R.mipmap.ic_default_avatar).transforms(new CenterCrop(),new GlideRoundTransform(50));
        if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
            Glide.with(this).load(account.avatar).apply(requestOptions).into(avatarView);
        }
    }

    /**
     * From API 21, lays the content out behind the status bar and colors the bar with base_blue.
     * Older versions keep the default bar.
     */
    public final void translucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            viewGroup.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.base_blue));
        }
    }

    /**
     * Returns false after opening LoginActivity and finishing this activity. Callers must stop
     * their own work on false, because the activity is already closing.
     */
    public final Boolean checkLogin(){
        if(!ArtisanAccount.getInstance().isLogin()){
            LoginActivity.Start(this);
            finish();
            return false;
        }
        return true;
    }

    /**
     * Passes permission results to the generated MainActivityPermissionsDispatcher, which handles
     * the externalStorage permission checks started from the dialogs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows "正在接单" only for status code "ON_DUTY" and "休息中" for any other code. A failed request
     * leaves the current text as it is.
     */
    public final void getWorkStatus() {
        NetworkManager.getInstance(this).getReceiveOrderConfigWorkStatus(new RequestListener<WorkStatusResponse>() {
            @Override
            public void onSuccess(WorkStatusResponse response) {
                statusTextView.setText(TextUtils.equals(response.workStatusCode,"ON_DUTY")?"正在接单":"休息中");
            }

            @Override
            public void onFailed(VolleyError error) {

            }
        });
    }

    /**
     * Back closes an open drawer first. Otherwise the task moves to the background instead of the
     * activity finishing. If that fails, the home screen is launched.
     */
    @Override
    public void onBackPressed() {
        if(mDrawerLayout.isDrawerOpen(Gravity.START)){
            mDrawerLayout.closeDrawer(Gravity.START);
        }else {
            if(!moveTaskToBack(true)){
                Intent launcherIntent = new Intent();
                launcherIntent.setAction(Intent.ACTION_MAIN);
                launcherIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(launcherIntent);
            }
        }
    }

    /**
     * Does nothing until the toolbar menu holds the notify item, so counts that arrive before
     * onCreateOptionsMenu are not shown until the next event.
     */
    public void updateMessageRedDot(int newMsgCount){
        if((toolbar == null) || (toolbar.getMenu() == null) || (toolbar.getMenu().findItem(R.id.item_notify) == null))
        {
            return;
        }
        if(mMessageActionProvider!=null) {
            mMessageActionProvider.setNum(newMsgCount);
        }
    }

    /**
     * Authentication status code from the server. It is null until getAuthenticationDetail
     * succeeds, and "UNAUTHENTICATED" hides order settings and sends price clicks to
     * authentication.
     */
    public String authenticationStatus;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_my_homepage:
                if (checkLogin()) {
                    MessageActivity.start(this);
                }
                break;
            // The four cooperation entries below all open the same instruction page, with the
            // artisan id appended to the base address.
            case R.id.cooperator_apply_detail:
                WebActivity.Start(this, WebPage.COOPERATION_INSTRUCTION+ ArtisanAccount.getInstance().getArtisanId(),"合伙人/服务商说明");
                break;
            case R.id.copyright_tv:
                WebActivity.Start(this, WebPage.COOPERATION_INSTRUCTION+ ArtisanAccount.getInstance().getArtisanId(),"合伙人/服务商说明");
                break;
            case R.id.cooperator_apply:
                WebActivity.Start(this, WebPage.COOPERATION_INSTRUCTION+ ArtisanAccount.getInstance().getArtisanId(),"合伙人/服务商说明");
                break;
            case R.id.withdraw_transfer_charge:
                WebActivity.Start(this, WebPage.COOPERATION_INSTRUCTION+ ArtisanAccount.getInstance().getArtisanId(),"合伙人/服务商说明");
                break;
            // The contact dialog stays open if the jump to WeChat fails. The account name is
            // copied to the clipboard and the toast is shown only after a successful jump.
            case R.id.layout_message:
                new AlertDialog.Builder(this)
                        .setTitle("联系客服")
                        .setMessage("将会跳转到微信，在微信公众号中搜索【蓝星服务】联系客服")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(Router.jumpToWechat(MainActivity.this)){
                                    com.quavora.artisan.utils.SystemUtils.copyToClipboard(MainActivity.this,"蓝星服务");
                                    ToastUtils.toast("请通过【蓝星服务】微信公众号联系客服");
                                    dialog.cancel();
                                }
                            }
                        }).show();
                break;
            // Saving "close_cooperator_apply_dialog" keeps the banner hidden on later calls to
            // showCooperatorApplyDialog, while the drawer entry stays available.
            case R.id.cooperator_apply_close:
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("合伙人申请还可以通过侧滑菜单随时进入")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivityPermissionsDispatcher.externalStorageWithPermissionCheck(MainActivity.this);
                                findViewById(R.id.cooperator_apply_container).setVisibility(View.GONE);
                                SpUtil.save("close_cooperator_apply_dialog",true);
                                dialog.cancel();
                            }
                        }).show();
                break;
            case R.id.login_container:
                startActivity(new Intent(this, MyActivity.class));
                break;
            // Adds the calendar fragment on top of the whole content area. commitAllowingStateLoss
            // lets the commit go through even after the state has been saved, instead of throwing.
            case R.id.iv_calendar:
                if(!checkLogin()){
                    return;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(android.R.id.content,new OrderCalendarFragment());
                transaction.commitAllowingStateLoss();
                break;
            case R.id.order_price_container:
            case R.id.add_order_price_tip:
                // Unauthenticated artisans are sent to authentication instead of price settings. A
                // null status, before the response arrives, counts as authenticated here.
                if("UNAUTHENTICATED".equals(authenticationStatus)) {
                    AuthenticationActivity.Start(this);
                    return;
                }else {
                    OrderPriceActivity.start(this);
                }
                break;
            case R.id.set_priority_container:
            case R.id.priority_level_tip:
                startActivity(new Intent(this, OrderPriorityActivity.class));
                break;
            case R.id.live:
                WebActivity.Start(this, "https://portal.example/artisan/message/index.html?id=100061", "评分规则");
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the notify item's BadgeActionProvider so updateMessageRedDot can set its count; its
     * clicks are routed to onClick.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuItem=menu.findItem(R.id.item_notify);
        mMessageActionProvider = (BadgeActionProvider)MenuItemCompat.getActionProvider(menuItem);
        if(mMessageActionProvider!=null) {
            mMessageActionProvider.setOnClickListener(this);
        }
        return true;
    }

    /**
     * When logged out, checkLogin has already opened login and finished the activity, and the
     * toast only reports this. The score and notify items are consumed here; the two search items
     * start their screens and then still fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(!checkLogin()) {
            CommonModule.getInstance().showToast("您还未登陆");
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.item_score_detail) {
            startActivity(new Intent(this,ServiceScoreActivity.class));
            return true;
        }else if(item.getItemId() == R.id.item_notify) {
            MessageActivity.start(this);
            return true;
        }else if(item.getItemId()==R.id.item_simple_search) {
            Intent intent = new Intent(this, SimpleSearchOrderActivity.class);
            startActivity(intent);
        }else if(item.getItemId()==R.id.item_search) {
            Intent intent = new Intent(this, SearchOrderActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logged-in-only destinations call checkLogin first. The drawer is closed for every item, and
     * returning false keeps the tapped item from being shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.geneal_vane_mode:
                GeneralVaneHomeActivity.start(this);
                break;
            case R.id.main_about:
                SettingActivity.Start(this);
                break;
            case R.id.my_team:
                startActivity(new Intent(this,TeamActivity.class));
                break;
            case R.id.wx_customer:
                WxChatManager.jumpToWeixinEmployeeSession();
                break;
            case R.id.main_my_fitting:
                if(checkLogin()) {
                    FittingActivity.startMyFitting(this);
                }
                break;
            case R.id.main_settings:
                if(checkLogin()) {
                    StorageManageActivity.start(this);
                }
                break;
            case R.id.completed_order:
                if(checkLogin()) {
                    CompletedOrderActivity.start(this);
                }
                break;
            case R.id.order_praise_list:
                if(checkLogin()) {
                    OrderPraiseListActivity.start(this);
                }
                break;
            case R.id.artisan_wallet:
                if(checkLogin()) {
                    WalletActivity.Start(this);
                }
                break;
            case R.id.artisan_course:
                if(checkLogin()) {
                    CollegeActivity.start(this);
                }
                break;
            case R.id.send_back_spare_parts:
                if(checkLogin()) {
                    startActivity(new Intent(this,SendBackPartsListActivity.class));
                }
                break;
            default:
                break;
        }
        mDrawerLayout.closeDrawer(Gravity.START);
        return false;
    }

    /**
     * Loads the force-read messages with a cutoff three days before now and looks only at the
     * first one. Its content type picks a dedicated dialog, which then ends the check. Otherwise a
     * pending remind-later list takes priority. Only after that is the first message shown as a
     * normal message dialog.
     */
    public final void needShowMessageDialog(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE,-3);
        List<NotificationMessage> forceReadMessage = App.getAppLike().getAppDatabase().notificationDao().getForceReadMessage(ArtisanAccount.getInstance().getArtisanId(),calendar.getTimeInMillis());
        NotificationMessage remindNoticeMessage=null;
        if(!CollectionUtils.isEmpty(forceReadMessage)){
            remindNoticeMessage=forceReadMessage.get(0);
            if("APPOINTMENT_TIME_OUT_REMAIN".equals(remindNoticeMessage.content)){
                showAppointTimeOutRemindDialog(remindNoticeMessage);
                return;
            }else if("HELP_CUSTOMER_PRAISE_AWARD".equals(remindNoticeMessage.content)) {
                DialogUtils.showHelpPraiseAwardDialog(this, remindNoticeMessage);
                return;
            }else if("PRODUCT_SIGNED_CONFIRM_TIME".equals(remindNoticeMessage.content)){
                DialogUtils.showProductReceivedDialog(this, remindNoticeMessage, true);
                return;
            }else if("PRODUCT_SIGNED_RECONFIRM_TIME".equals(remindNoticeMessage.content)){
                DialogUtils.showProductReceivedDialog(this, remindNoticeMessage, false);
                return;
            }
        }

        //检查是否需要稍后提醒的通知
        String notificationIds = SpUtil.findString("notification_ids");
        if(!TextUtils.isEmpty(notificationIds)){
            needShowRemindLaterDialog();
            return;
        }

        //检查是否有未读的消息
        if(remindNoticeMessage!=null) {
            DialogUtils.showNormalMessageDialog(this,remindNoticeMessage);
        }
    }

    /**
     * The remind-later store is a comma-separated id list, and only its first id is handled per
     * call. An id with no stored message, or one without an order, is removed from the list.
     */
    public final void needShowRemindLaterDialog(){
        String notificationIds = SpUtil.findString("notification_ids");
        if(TextUtils.isEmpty(notificationIds)) {
            return;
        }
        String[] split = notificationIds.split(",");
        String id=split[0];
        NotificationMessage remindNoticeMessage = App.getAppLike().getAppDatabase().notificationDao().getNotificationById(id);
        if(remindNoticeMessage==null||TextUtils.isEmpty(remindNoticeMessage.orderId)) {
            PersistManager.deleteNotification(id);
            return;
        }

        // Waits until at least 15 minutes have passed since the message's updateTime. For example,
        // 600,000 ms elapsed gives 10 minutes and returns, while 960,000 ms gives 16 and shows the
        // dialog.
        if((int)((CalendarUtils.getFixedSkewedTimeMillis()-remindNoticeMessage.updateTime)/1000/60)<15){
            return;
        }
        showAppointTimeOutRemindDialog(remindNoticeMessage);
    }

    /**
     * Confirms against the server that the order still needs contact before reminding the artisan.
     * The reminder shows only if the order is in WAITING_COMMUNICATE and still assigned to this
     * artisan. Otherwise the notification is dropped from the remind-later list and marked read.
     */
    public final void showAppointTimeOutRemindDialog(final NotificationMessage message){
        if(TextUtils.isEmpty(message.orderId)) {
            return;
        }
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).getOrderItem(message.orderId).enqueue(new ServiceCallBack<OrderDetailV2Response>() {
            @Override
            public void success(OrderDetailV2Response response) {
                hideLoading();
                String artisanId = ArtisanAccount.getInstance().getAccount().id;
                if(response!=null&& "WAITING_COMMUNICATE".equals(response.orderVO.statusCode)&&artisanId.equals(response.orderVO.artisanId)) {
                    try {
                        // A failure to play the reminder sound is ignored, so the dialog is still
                        // shown.
                        OrderManager.getInstance(MainActivity.this).play("APPOINTMENT_TIME_OUT_REMAIN");
                    } catch (Exception e) {

                    }
                    DialogUtils.showAppointTimeoutDialog(MainActivity.this,message);
                }else {
                    PersistManager.deleteNotification(message.id);
                    App.getAppLike().getAppDatabase().notificationDao().setNotificationReadedById(message.id);
                }
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                // A 408 status keeps the notification so a later check can try again; any other
                // error drops it and marks it read, like a stale order.
                if(error.statusCode!=408) {
                    PersistManager.deleteNotification(message.id);
                    App.getAppLike().getAppDatabase().notificationDao().setNotificationReadedById(message.id);
                }
            }
        });
    }

    public void externalStorage() {
    }

    public void addCalendarEvent() {

    }

}
