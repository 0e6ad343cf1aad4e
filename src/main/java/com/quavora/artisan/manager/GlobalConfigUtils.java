/*
 * Keeps one in-memory copy of the global configuration response, which is loaded from SpUtil under
 * key_global_config when the singleton is first built and rewritten there as Gson JSON on every
 * save. The getters read only that in-memory copy, so they see a new config as soon as
 * saveGlobalConfig runs, and they return null or -1 when the section they need is absent.
 */
package com.quavora.artisan.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavora.artisan.response.GlobalConfigResponse;
import com.quavora.artisan.response.vo.AppUpdateVO;
import com.quavora.artisan.response.vo.GlobalDataVO;
import com.quavora.artisan.response.vo.Splash;
import com.quavora.common.utils.SpUtil;

/**
 * 保存全局配置信息
 */
public class GlobalConfigUtils {

    public Gson mGson = new Gson();

    public GlobalConfigResponse mGlobalConfig;

    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    public static volatile GlobalConfigUtils sInstance;

    public static GlobalConfigUtils getInstance() {
        if (sInstance == null) {
            synchronized (GlobalConfigUtils.class) {
                if (sInstance == null) {
                    sInstance = new GlobalConfigUtils();
                }
            }
        }
        return sInstance;
    }

    public GlobalConfigUtils() {
        mGlobalConfig = getGlobalConfig();
    }

    /**
     * Reads from storage, not from mGlobalConfig. An absent or empty stored string yields an empty
     * response object rather than null.
     */
    public GlobalConfigResponse getGlobalConfig() {
        String json = SpUtil.findString("key_global_config");

        if (TextUtils.isEmpty(json)) {
            return new GlobalConfigResponse();
        }

        return mGson.fromJson(json, GlobalConfigResponse.class);
    }


    /**
     * 设置 app config
     * 新配置未记录 splash 展示时间时，沿用本地已保存的展示时间
     */
    public void saveGlobalConfig(GlobalConfigResponse response) {
        if (response == null) {
            return;
        }

        // Runs only when both the cached and the new splash sections exist. Example: if the cached
        // splash has lastShowTime 1500 and the new one carries 0, the saved object ends up with
        // 1500.
        if (mGlobalConfig != null && mGlobalConfig.appSplash != null && response.appSplash != null && response.appSplash.lastShowTime == 0) {
            response.appSplash.lastShowTime = mGlobalConfig.appSplash.lastShowTime;
        }

        // The caller's object, with the splash time possibly written into it above, becomes the
        // cached copy before it is persisted.
        mGlobalConfig = response;
        SpUtil.save("key_global_config", mGson.toJson(response));
    }


    /**
     * 返回客服电话
     */
    public String getServiceNumber() {
        if (mGlobalConfig != null && mGlobalConfig.globalData != null) {
            return mGlobalConfig.globalData.servicePhoneNumber;
        }
        return null;
    }

    /**
     * 返回保存的版本号
     */
    public int getSavedVersionCode() {
        if (mGlobalConfig != null && mGlobalConfig.appUpdate != null) {
            return mGlobalConfig.appUpdate.versionCode;
        }
        // -1 is returned when no update section is cached.
        return -1;
    }

    /**
     * 获取修改微信的信息展示
     */
    public String getWechatHint() {
        if (mGlobalConfig != null && mGlobalConfig.globalData != null) {
            return mGlobalConfig.globalData.wechatHint;
        }
        return null;
    }


    public Splash getSplash() {
        if (mGlobalConfig != null && mGlobalConfig.appSplash != null) {
            return mGlobalConfig.appSplash;
        }
        return null;
    }
}
