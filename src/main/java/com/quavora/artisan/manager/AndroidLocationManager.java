/*
 * Obtains one location fix through the platform LocationManager, converts it to GCJ-02
 * coordinates, reverse-geocodes an address, and reports a LocationInfo to a
 * CustomLocationListener. startLocation checks permissions and enabled providers and registers a
 * single platform listener, replacing any earlier one. It requests GPS first and then network, and
 * uses a cached fix if it is recent; if none is, it arms a 30-second timeout. processLocation
 * moves the geocoding work off the main thread and posts results back to it. stopLocation removes
 * the active registration and clears locationListener, which is the state the timeout checks
 * before reporting failure.
 */
package com.quavora.artisan.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.quavora.artisan.entrty.LocationInfo;
import com.quavora.common.utils.GPSUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 使用Android原生API实现的定位管理器
 */
public class AndroidLocationManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile AndroidLocationManager instance = null;
    public LocationManager locationManager = null;
    public Context context;
    /**
     * Set by startLocation and cleared by stopLocation; a pending timeout reports failure only
     * while this is still non-null.
     */
    public CustomLocationListener locationListener;
    // 当前注册到系统的定位回调，停止定位时需移除
    private LocationListener activeLocationListener;

    /**
     * Keeps the application context rather than the caller's, since the shared instance outlives
     * the caller.
     */
    public AndroidLocationManager(Context context) {
        init(context.getApplicationContext());
    }


    /**
     * Double-checked locking; the context argument matters only on the first call, and later calls
     * return the existing instance regardless of what they pass.
     */
    public static AndroidLocationManager getInstance(Context context) {
        if (null == instance) {
            synchronized (AndroidLocationManager.class) {
                if (null == instance) {
                    instance = new AndroidLocationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Leaves context and locationManager unset; init must be called before startLocation, whose
     * permission checks need a context.
     */
    public AndroidLocationManager() {}

    //初始化
    public void init(Context context) {
        this.context = context;
        initLocation();
    }

    //初始化
    public final void initLocation() {
        try {
            // If this throws, locationManager stays null and startLocation tries again on its next
            // call.
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始定位
    public void startLocation(final CustomLocationListener listener) {
        try {
            if (null == locationManager) {
                initLocation();
            }

            // Stored before the permission checks so that the timeout and stopLocation see the
            // same listener this call reports to.
            this.locationListener = listener;

            // 检查定位权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) 
                    != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) 
                    != PackageManager.PERMISSION_GRANTED) {
                // Either fine or coarse permission is enough to continue; only when both are
                // missing is failure reported, and only if a listener was given.
                if (null != listener) {
                    listener.onLocationFailed("定位权限未开启，请在设置中开启定位权限");
                }
                return;
            }

            // 检查GPS是否开启
            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            
            // With neither GPS nor network enabled there is no provider to ask, so failure is
            // reported at once.
            if (!isGpsEnabled && !isNetworkEnabled) {
                if (null != listener) {
                    listener.onLocationFailed("定位服务未开启，请在设置中开启GPS或网络定位");
                }
                return;
            }

            // One-shot listener: the first non-null update is processed and then stopLocation
            // unregisters it.
            final LocationListener androidLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        // 处理定位结果
                        processLocation(location, listener);
                        // 获取到位置后停止定位
                        stopLocation();
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    // 定位状态变化
                }

                @Override
                public void onProviderEnabled(String provider) {
                    // 定位提供者已启用
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // 定位提供者已禁用
                }
            };
            // Only one platform registration is kept; removing the old one stops an earlier
            // startLocation's callback from still receiving updates.
            if (activeLocationListener != null) {
                locationManager.removeUpdates(activeLocationListener);
            }
            activeLocationListener = androidLocationListener;

            // 优先使用GPS定位
            if (isGpsEnabled) {
                // Updates are requested at most every 5000 ms or 10 m of movement and are
                // delivered on the main looper.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 
                    5000, 10, androidLocationListener, Looper.getMainLooper());
                
                // 同时尝试获取最后已知位置
                Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // A cached GPS fix is used only if it is under five minutes old; using it stops
                // updates and returns before the network request and the timeout are set up.
                if (lastKnownLocation != null && isLocationValid(lastKnownLocation)) {
                    processLocation(lastKnownLocation, listener);
                    stopLocation();
                    return;
                }
            }

            // 如果GPS不可用或未获取到位置，使用网络定位
            if (isNetworkEnabled) {
                // This also runs when GPS is enabled but had no usable cached fix, so both
                // providers then feed the same listener and the first update wins.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 
                    5000, 10, androidLocationListener, Looper.getMainLooper());
                
                Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastKnownLocation != null && isLocationValid(lastKnownLocation)) {
                    processLocation(lastKnownLocation, listener);
                    stopLocation();
                    return;
                }
            }

            // 如果都没有获取到位置，设置超时处理
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checking identity against androidLocationListener makes a stale timeout do
                    // nothing after a fix arrived or a newer startLocation replaced the
                    // registration.
                    if (null != locationListener && activeLocationListener == androidLocationListener) {
                        stopLocation();
                        listener.onLocationFailed("定位超时，请检查GPS信号或网络连接");
                    }
                }
            }, 30000); // 30秒超时

        } catch (Exception e) {
            // Any exception from the platform calls, for example a SecurityException, is reported
            // as a failure carrying its message.
            if (null != listener) {
                listener.onLocationFailed("定位失败：" + e.getMessage());
            }
        }
    }


    /**
     * 处理定位结果
     */
    public final void processLocation(final Location location, final CustomLocationListener listener) {
        // On the main thread the work is re-run on a new thread because the Geocoder lookup
        // blocks, and the listener is wrapped so its results are posted back to the main thread.
        // Off the main thread the work runs inline and calls the listener on the current thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // A null listener stays null, so the background run just computes and discards the
            // result.
            final CustomLocationListener mainListener = null == listener ? null : new CustomLocationListener() {
                @Override
                public void onSuccess(final LocationInfo locationInfo) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(locationInfo);
                        }
                    });
                }

                @Override
                public void onLocationFailed(final String msg) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationFailed(msg);
                        }
                    });
                }
            };
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // On the worker thread the Looper check fails, so this recursive call goes
                    // straight to the conversion and geocoding below.
                    processLocation(location, mainListener);
                }
            }).start();
            return;
        }
        try {
            // 转换为GCJ02坐标系（中国常用坐标系）
            double[] gcj02 = GPSUtil.gps84_To_Gcj02(location.getLatitude(), location.getLongitude());
            // Index 0 of the converted array is latitude and index 1 is longitude.
            double latitude = gcj02[0];
            double longitude = gcj02[1];

            // 获取地址信息
            String address = getAddressFromLocation(latitude, longitude);

            // 创建LocationInfo对象
            LocationInfo locationInfo = new LocationInfo();
            // Latitude and longitude are the converted GCJ-02 values, while accuracy, provider and
            // time are copied unchanged from the original fix.
            locationInfo.setLatitude(latitude);
            locationInfo.setLongitude(longitude);
            locationInfo.setAddrStr(address);
            locationInfo.setAccuracy(location.getAccuracy());
            locationInfo.setProvider(location.getProvider());
            locationInfo.setTime(location.getTime());

            if (null != listener) {
                listener.onSuccess(locationInfo);
            }
        } catch (Exception e) {
            if (null != listener) {
                listener.onLocationFailed("处理定位结果失败：" + e.getMessage());
            }
        }
    }

    /**
     * 通过Geocoder获取地址信息
     */
    public final String getAddressFromLocation(double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // At most one result is requested, since only the first address is used.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // 构建地址字符串
                String addressString = address.getAddressLine(0);
                // Without a full address line, the admin area, locality and sub-locality are
                // joined with no separator; if all are empty the result is an empty string, not
                // the fallback text.
                if (!TextUtils.isEmpty(addressString)) {
                    return addressString;
                } else {
                    // 如果没有详细地址，使用省市区信息
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(address.getAdminArea())) {
                        sb.append(address.getAdminArea());
                    }
                    if (!TextUtils.isEmpty(address.getLocality())) {
                        sb.append(address.getLocality());
                    }
                    if (!TextUtils.isEmpty(address.getSubLocality())) {
                        sb.append(address.getSubLocality());
                    }
                    return sb.toString();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the lookup yields no results or throws.
        return "未知位置";
    }

    /**
     * 检查位置信息是否有效（不能太旧）
     */
    public final boolean isLocationValid(Location location) {
        if (location == null) {
            return false;
        }
        // 位置信息不能超过5分钟
        long timeDiff = System.currentTimeMillis() - location.getTime();
        // The limit is 5 * 60 * 1000 = 300,000 ms, so a fix 4 minutes old (240,000 ms) is valid
        // and one 6 minutes old is not; a timestamp in the future gives a negative difference and
        // also counts as valid.
        return timeDiff < 5 * 60 * 1000; // 5分钟
    }

    //结束定位
    public void stopLocation() {
        try {
            // Updates are removed only while some location permission is still granted; otherwise
            // activeLocationListener is left as it is.
            if (null != locationManager && context != null) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) 
                        == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) 
                        == PackageManager.PERMISSION_GRANTED) {
                    if (activeLocationListener != null) {
                        locationManager.removeUpdates(activeLocationListener);
                        activeLocationListener = null;
                    }
                }
            }
            // Cleared in every case, which also disarms any pending timeout for the current
            // request.
            locationListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //定位监听
    public interface CustomLocationListener {
        void onSuccess(LocationInfo locationInfo);
        void onLocationFailed(String msg);
    }
}
