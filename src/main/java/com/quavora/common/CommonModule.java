/*
 * A process-wide singleton that connects shared services to the Application and remembers a custom
 * IP address. initCommonModule must run before getIp or setIp, because both read SharedPreferences
 * through mApplication, which it assigns last. notifyAppHostChanged passes a new base URI to the
 * host interceptor and then calls resetOSS on the uploader thread class.
 */
package com.quavora.common;

import android.app.Application;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.bilibili.boxing.BoxingMediaLoader;
import com.quavora.common.file.FileUpload;
import com.quavora.common.file.FileUploaderThread;
import com.quavora.common.imagepicker.BoxingGlideLoader;
import com.quavora.common.net.HostSelectionInterceptor;
import com.quavora.common.net.NetCookieJar;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.cookie.CookieManager;

public class CommonModule {

    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance and not a partly built one.
     */
    public static volatile CommonModule sInstance;

    public Application mApplication;
    static {
        Log.e("COMMONMODULE","11111111111111111111111");
    }

    public static CommonModule getInstance(){
        // This is double-checked locking. Two threads may both see null here, but the second check
        // inside the lock lets only the first of them construct an instance.
        if (sInstance == null) {
            synchronized (CommonModule.class){
                if (sInstance == null) {
                    sInstance = new CommonModule();
                }
            }
        }
        return sInstance;
    }

    public String mCustomIpAddress = null;

    public String getIp() {

        // An empty cached value also causes a re-read from preferences, so a stored empty string
        // is looked up again on every call. If nothing was ever stored, the result is null.
        if (TextUtils.isEmpty(mCustomIpAddress)) {
            mCustomIpAddress =
                    PreferenceManager.getDefaultSharedPreferences(mApplication)
                            .getString("customer_ip", null);
        }
        return mCustomIpAddress;
    }

    public void setIp(String customIp) {
        mCustomIpAddress = customIp;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getIp returns the new value immediately.
        PreferenceManager.getDefaultSharedPreferences(mApplication)
                .edit()
                .putString("customer_ip", mCustomIpAddress)
                .apply();
    }

    public void initCommonModule(Application application){
        NetCookieJar.setJavaNetCookieJar(CookieManager.getInstance(application).getJavaNetCookieJar());

        FileUpload.init(application);
        ToastUtils.init(application);

        BoxingMediaLoader.getInstance().init(new BoxingGlideLoader());
        // Assigned only after the other initialisers run, so getIp or setIp called before this
        // point would pass a null Application to the preference lookup.
        mApplication = application;
    }

    public void notifyAppHostChanged(Uri newUri){

        HostSelectionInterceptor.setBaseUri(newUri);
        FileUploaderThread.resetOSS();
    }

    public Application getApplication() {
        return mApplication;
    }

    public void showToast(String message){
        ToastUtils.toast(message);
    }
}
