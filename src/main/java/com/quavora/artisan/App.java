package com.quavora.artisan;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.room.Room;

import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.db.AppDatabase;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.NotificationUtils;
import com.quavora.common.CommonModule;
import com.quavora.common.manager.PushService;
import com.quavora.common.utils.SpUtil;
import com.tencent.bugly.Bugly;

/**
 * The application. Runs the start-up code (preferences, common module, backend host, Volley queue,
 * notification channels); the push and crash SDKs start only once the privacy terms are accepted
 * (FirstStartActivity). getAppLike() is the same instance, holding the Room database.
 */
public class App extends Application {

    public static App sApp;

    public AppDatabase mAppDatabase;

    public static App getApp() {
        return sApp;
    }

    public static App getAppLike() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(this));
        CommonModule.getInstance().initCommonModule(this);
        // The backend chosen in ResetServerEnvActivity, with the same default it shows.
        NetworkConsts.initRequestUrl(SpUtil.findString("pref_base_url", "https://www.service-host.example"));
        NetworkManager.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createResidentChannel();
            NotificationUtils.createNormalChannel();
            NotificationUtils.createMessageChannel();
        }
        // On the first start FirstStartActivity calls initSDK after the user agrees.
        if (!DataUtils.GetPreference(this, "FIRST_START", true)) {
            initSDK();
        }
    }

    public void initSDK() {
        PushService.init(this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Built on first use; the screens query it on the main thread.
     */
    public synchronized AppDatabase getAppDatabase() {
        if (mAppDatabase == null) {
            mAppDatabase = Room.databaseBuilder(this, AppDatabase.class, "artisan.db").allowMainThreadQueries().build();
        }
        return mAppDatabase;
    }

    /**
     * The hot-fix patch id: the TINKER_ID manifest meta-data without its "tinker_id_" prefix, "" if none.
     */
    public static String getTinkerVersion() {
        try {
            Bundle meta = sApp.getPackageManager().getApplicationInfo(sApp.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String id = meta == null ? null : meta.getString("TINKER_ID");
            return id == null ? "" : id.replace("tinker_id_", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
