/*
 * Wraps the Baidu location SDK's LocationClient in a shared instance that forwards each received
 * BDLocation to the LocationListener currently set. initLocation agrees to the privacy policy,
 * creates the client with default options, and registers one SDK callback that reads
 * locationListener each time a result arrives. startLocation sets the listener and options, then
 * starts the client and requests a fix. stopLocation stops the client and clears the listener, so
 * any later deliveries are dropped.
 */
package com.quavora.artisan.manager;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;

/**
 * @Description: 获取百度地图定位信息
 */
public class BaiDuLocationManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile com.quavora.artisan.manager.BaiDuLocationManager instance = null;
    public LocationClient mLocationClient = null;
    public LocationClientOption mLocationOption = null;
    
    public Context context;
    public LocationListener locationListener;


    public BaiDuLocationManager(Context context) {
        init(context.getApplicationContext());
    }


    /**
     * The context argument is used only when the instance is first created.
     */
    public static BaiDuLocationManager getInstance(Context context) {
        if (null == instance) {
            synchronized (com.quavora.artisan.manager.BaiDuLocationManager.class) {
                if (null == instance) {
                    instance = new BaiDuLocationManager(context);
                }
            }
        }
        return instance;
    }

    public BaiDuLocationManager() {

    }

    //初始化
    public void init(Context context) {
        this.context = context;
        initLocation();
    }

    //初始化
    public final void initLocation() {
        try {
            //同意隐私政策规范，主动调用百度地图同意隐私政策接口
            LocationClient.setAgreePrivacy(true);

            // Created after the privacy agreement call; if anything here throws, mLocationClient
            // stays null and startLocation tries again.
            mLocationClient = new LocationClient(context);
            mLocationOption = getLocationOption();
            //该回调在主线程执行
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {

                    // Results arriving after stopLocation, or before any start, are dropped
                    // because no listener is set.
                    if(locationListener == null) return;

                    if (location != null) {
                        locationListener.onSuccess(location);
                    } else {
                        locationListener.onLocationFailed("定位失败，请检查定位权限是否开启！");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //默认配置
    public final LocationClientOption getLocationOption() {
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        option.setOpenGps(true);
        option.setCoorType(CoordType.GCJ02.name());
        // 设置返回经纬度坐标类型，默认gcj02
        // gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType(CoordType.GCJ02.name());
        // Asks for an address with the result, GCJ-02 coordinates, accuracy-first positioning on
        // the first fix, high-accuracy mode and GNSS.
        option.setIsNeedAddress(true);
        option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //当GPS成功获取卫星定位且有效时，按照1 / span的频率输出定位结果；
        option.setOpenGnss(true);
        return option;
    }


    //开始定位
    public void startLocation(LocationClientOption option, final LocationListener listener) {

        try {
            if (null == mLocationClient) {
                initLocation();
            }

            locationListener = listener;

            // A non-null option replaces the stored one and is reused by later calls without an
            // option; null keeps the stored option, or falls back to the default.
            if(null != option){
                mLocationOption = option;
            }
            if (null == mLocationOption) {
                mLocationOption = getLocationOption();
            }
            mLocationClient.setLocOption(mLocationOption);
            //启动定位
            mLocationClient.start();
            // Asks for a fix right after start; the result comes through the callback registered
            // in initLocation.
            mLocationClient.requestLocation();

        } catch (Exception e) {
            // Failures from setup or start are reported with the exception message.
            if (null != listener) {
                listener.onLocationFailed(e.getMessage());
            }
        }

    }

    //开始定位
    public void startLocation(LocationListener listener) {
        // Reuses whatever option was stored by an earlier call, or the default.
        startLocation(mLocationOption, listener);
    }

    //结束定位
    public void stopLocation() {
        //关闭定位
        mLocationClient.stop();
        // Clearing the listener makes any result still in flight get ignored by the callback.
        locationListener = null;
    }


    //定位监听
    public interface LocationListener {
        void onSuccess(BDLocation location);
        void onLocationFailed(String msg);
    }

}
