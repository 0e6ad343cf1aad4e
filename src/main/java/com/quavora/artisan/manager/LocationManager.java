/*
 * Takes one location fix with the AMap client and turns its city code into the server's city id.
 * The context-taking getInstance builds the client and attaches locationListener. startLocation
 * stores the caller's callback and starts a fix. On a fix, onSuccess fires right away and a
 * getCityInfo request follows. If the request succeeds, cityId is replaced and onLocationSucceeded
 * fires; if it fails, onLocationFailed fires. getCityId returns "" before any fix, then the AMap
 * city code, then the server id.
 */
package com.quavora.artisan.manager;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.quavora.artisan.response.CityInfoResponse;
import com.quavora.network.library.RequestListener;

public class LocationManager {
    private Context context;

    private LocationManager() {}

    private static volatile LocationManager instance = null;

    private LocationManager(Context context) {
        init(context.getApplicationContext());
    }

    private AMapLocationClient locationClient = null; //定位客户端
    private AMapLocationClientOption locationOption = null; //定位相关参数设置对象
    /**
     * ArtisanManager.logout reads this value through getCityId to pick the push tag.
     */
    private String cityId = ""; // 定位城市Id


    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Must run before startLocation, because the client that startLocation uses is created only
     * here.
     */
    public void init(Context context) {
        this.context = context;
        initLocation();
    }

    /**
     * 初始化定位
     */
    private void initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(context);
        // Kept in a field so startLocation can apply it again on each start.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // A static call, so the protocol applies to every AMap location client in the process, not
        // only this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议为HTTPS
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位

        return mOption;
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is dropped with no callback and no log.
            if (amapLocation != null) {
                // 拼接定位结果信息
                StringBuffer sb = new StringBuffer();
                // Error code 0 means success; any other code goes to the failure branch with its
                // details.
                if (amapLocation.getErrorCode() == 0) {
                    // This text is used only for the verbose log below and, on failure, as the
                    // failure message.
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                    // Fires with the raw fix before the city id is resolved.
                    if (null != listener){
                        listener.onSuccess(amapLocation);
                    }
                    // Set to the AMap code first, so getCityId returns the code while the request
                    // is in flight.
                    cityId = amapLocation.getCityCode();
                    NetworkManager.getInstance(context).getCityInfo(cityId, new RequestListener<CityInfoResponse>() {
                        @Override
                        public void onSuccess(CityInfoResponse cityInfoResponse) {
                            // The server id replaces the code, and only after that does
                            // onLocationSucceeded fire.
                            cityId = cityInfoResponse.cityId;
                            if (null != listener){
                                listener.onLocationSucceeded(amapLocation);
                            }
                        }

                        @Override
                        public void onFailed(VolleyError exception) {
                            if (null != listener){
                                // A fixed message, while an AMap failure passes its composed
                                // details; callers can tell the two apart only by the text.
                                listener.onLocationFailed("获取CityCode失败");
                            }
                        }
                    });
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                    if (null != listener){
                        listener.onLocationFailed(sb.toString());
                    }
                }
                String result = sb.toString();
                // Logged in both branches under the tag "result".
                Log.v("result" , result);
            }
        }
    };


    /**
     * Only one callback is held, and it is read when the fix arrives, so a later startLocation
     * call redirects an earlier start's results to the newer listener.
     */
    private onLocationListener listener;
    /**
     * 启动定位
     * @param listener 定位后的回调
     */
    public void startLocation(onLocationListener listener) {
        this.listener = listener;
        // Applies the stored option again before each start.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    public String getCityId(){
        return cityId;
    }

    /**
     * On success, onSuccess comes first, then exactly one of onLocationSucceeded or
     * onLocationFailed; on an AMap error, only onLocationFailed fires.
     */
    public interface onLocationListener {
        void onLocationFailed(String result);
        void onSuccess(AMapLocation location);
        void onLocationSucceeded(AMapLocation location);
    }
}
