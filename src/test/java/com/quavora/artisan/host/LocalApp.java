package com.quavora.artisan.host;

import android.preference.PreferenceManager;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.quavora.artisan.App;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.manager.GlobalConfigUtils;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.OrderManager;
import com.quavora.artisan.utils.DialogUtils;
import com.quavora.common.CommonModule;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventManager;
import com.quavora.network.library.cookie.CookieManager;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * The app as it starts on a device where the user chose the local environment in
 * ResetServerEnvActivity with the IP of the stand-in backend (LocalBackend.ip()): both settings
 * are already stored when App.onCreate runs. Robolectric keeps one class loader for many runs, so
 * the app's singletons (and the push stand-in's state) are emptied first, as a new process would
 * have them. On a device Retrofit calls back on the main thread; it tells a device by
 * java.vm.name, which is set for that while it looks.
 */
public class LocalApp extends App {
    /** The local entry of NetworkConsts.DEBUG_URLS. */
    public static final String LOCAL_BASE_URL = NetworkConsts.DEBUG_URLS[NetworkConsts.DEBUG_URLS.length - 1];

    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, LocalApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        CommonModule.sInstance = null;
        NetworkManager.instance = null;
        CookieManager.sInstance = null;
        ArtisanAccount.sArtisanAccount = null;
        GlobalConfigUtils.sInstance = null;
        EventManager.sInstance = null;
        try {   // the event bus and the message dialog's flag are per process too: screens of an earlier run keep listening
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DialogUtils.isNormalMessageDialogShowing = false;
        OrderManager.instance = null;
        Glide.tearDown();
        Object push = PushServiceFactory.getCloudPushService();   // the push stand-in keeps its state in fields
        for (Field f : push.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            try {
                if (f.getType() == int.class) f.setInt(push, 0);
                else if (Modifier.isFinal(f.getModifiers())) ((Map<?, ?>) f.get(push)).clear();
                else f.set(push, null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("pref_base_url", LOCAL_BASE_URL)
                .putString("customer_ip", LocalBackend.ip())
                .commit();
        super.onCreate();
    }
}
