/*
 * Keeps the signed-in worker's login reply and work-status reply in app preferences, and runs
 * logout. Both getInstance overloads fill one shared double-checked singleton, so whichever runs
 * first decides whether a context is stored. The reply getters and setters always go through
 * DataUtils with App.getApp() and fixed keys, not the stored context. logout drives the push,
 * location, network, account, event and cookie managers in a set order.
 */
package com.quavora.artisan.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.quavora.artisan.App;
import com.quavora.artisan.consts.EventConsts;
import com.quavora.artisan.response.LoginResponse;
import com.quavora.artisan.response.WorkStatusResponse;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;
import com.quavora.network.library.cookie.CookieManager;

/**
 * 工人相关信息管理者
 */
public class ArtisanManager {

    /**
     * Set only through init, which only the context-taking constructor calls.
     */
    private Context context;

    private ArtisanManager() {}

    private static volatile ArtisanManager instance = null;

    private ArtisanManager(Context context) {
        init(context.getApplicationContext());
    }

    public static ArtisanManager getInstance() {
        if (instance == null) {
            synchronized (ArtisanManager.class) {
                if (instance == null) {
                    instance = new ArtisanManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static ArtisanManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ArtisanManager.class) {
                if (instance == null) {
                    instance = new ArtisanManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 获取登录response
     * @return LoginResponse
     */
    public LoginResponse getLoginResponse() {
        // Shares the key "pref_login_response" with setLoginResponse, and logout checks this value
        // to decide whether to contact the server.
        return (LoginResponse) DataUtils.GetPreferenceObject(App.getApp(),
                "pref_login_response", LoginResponse.class);
    }

    /**
     * 保存登录response
     * @param loginResponse LoginResponse
     */
    public void setLoginResponse(LoginResponse loginResponse) {
        DataUtils.SetPreferenceObject(App.getApp(), "pref_login_response",
                loginResponse);
    }

    /**
     * 保存工作状态response
     * @param workStatusResponse WorkStatusResponse
     */
    public void setWorkStatusResponse(WorkStatusResponse workStatusResponse) {
        DataUtils.SetPreferenceObject(App.getApp(), "pref_work_status_response",
                workStatusResponse);
    }

    /**
     * The server-side steps run only when a login reply is stored, but the local clearing below
     * runs on every call.
     */
    public void logout(final Context context) {
        //工人退出 解绑账户并绑定城市标签
        if(getInstance().getLoginResponse() != null){
            // The account binding is removed first, then the device is tagged with the located
            // city.
            PushService.unBindAccount();
            // Before any location fix the city id is "", and bindTag then does nothing.
            PushService.bindTag(LocationManager.getInstance().getCityId());
            // Asynchronous; the local clearing below does not wait for it, and a success reply is
            // ignored.
            NetworkManager.getInstance().logout(new RequestListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                }

                @Override
                public void onFailed(VolleyError exception) {
                    // Failures go to the shared handler with the caller's context.
                    NetworkManager.HandleNetworkException(context, exception);
                }
            });
        }
        ArtisanAccount.getInstance().clearAccountInfo();
        // Posted after clearAccountInfo has run.
        EventManager.getInstance().post(new EventConsts.LogoutEvent());
        // Overwrites the saved login reply with null.
        getInstance().setLoginResponse(null);
        // Empties the cookie jar, so later requests send none of this session's cookies.
        CookieManager.getInstance(context).getJavaNetCookieJar().removeAll();
    }

}
