/*
 * Shows the user's order-receiving center and service radius on a Baidu map, and lets the user
 * change either one. Each onResume calls refresh, which fetches the center and radius from the
 * server, stores them in mResponse, mLatLng and mRadius, and redraws the map through initMapView.
 * A new center comes back from SelectLocationActivity through onActivityResult into setLocation,
 * and a new radius is entered in the bottom sheet built by modifyRadius. After either change
 * succeeds, refresh runs again so the map shows what the server holds. The drawing methods read
 * these shared fields, so they must be set before initMapView runs.
 */
package com.quavora.artisan.ui.activity.price;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.PriceService;
import com.quavora.artisan.request.price.ModifyServiceRadiusRequest;
import com.quavora.artisan.response.price.ReceiveOrderCenterResponse;
import com.quavora.artisan.ui.activity.SelectLocationActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class CooperationRangeActivity extends BaseActivity {

    public MapView mapView;
    public BaiduMap baiduMap;
    /**
     * Holds the point returned by SelectLocationActivity. onActivityResult assigns it and
     * setLocation reads it, including from its success callback.
     */
    public SelectLocationActivity.Location location;

    public LatLng mLatLng;
    /**
     * Service radius in kilometres. It stays null until the server reports one or the user enters
     * one. refresh returns before initMapView while it is null, because drawCircle and
     * setMapCenter unbox it.
     */
    public Integer mRadius;
    public ReceiveOrderCenterResponse mResponse;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map);
        // The map is fetched from the view only once, and every overlay method draws on this
        // instance.
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
        }
        initView();
    }

    public final void refresh() {
        showLoading(null);
        RetrofitManager.getInstance().create(PriceService.class)
                .getReceiveOrderCenter().enqueue(new ServiceCallBack<ReceiveOrderCenterResponse>() {

            @Override
            public void success(ReceiveOrderCenterResponse response) {
                hideLoading();
                // Bad data returns before any field changes, so the map keeps whatever it showed
                // last.
                if (response == null || response.latitude == null || response.longitude == null) {
                    ToastUtils.toast("数据错误");
                    return;
                }
                mResponse = response;
                // The center and response are stored even when no radius follows. This turns on
                // the center-change button, but the map is not redrawn.
                mLatLng = new LatLng(mResponse.latitude, mResponse.longitude);
                if (mResponse.serviceRadius == null) {
                    ToastUtils.toast("您暂未设置服务半径，请点击修改基础区域半径按钮进行设置");
                    return;
                }
                mRadius = mResponse.serviceRadius;
                initMapView();
            }
            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }

        });
    }

    public final void initView() {
        findViewById(R.id.btnModifyMapRadius).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyRadius();
            }
        });
        findViewById(R.id.btn_modifyMapLocationPoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker needs the city name and id from the last response, so the button does
                // nothing until refresh has succeeded once. A null city field is sent as an empty
                // string.
                if (mResponse == null) {
                    return;
                }
                // Request code 120 must match the check in onActivityResult.
                startActivityForResult(SelectLocationActivity.getIntent(CooperationRangeActivity.this,
                        mResponse.cityName == null ? "" : mResponse.cityName,
                        mResponse.cityId == null ? "" : mResponse.cityId), 120);
            }
        });
        // Default center until the server returns the order center
        mLatLng = new LatLng(Float.valueOf("40.065553"), Float.valueOf("116.314732"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent that carries a key_location extra is
        // taken as a new center.
        if (requestCode == 120
                && data != null) {
            location = (SelectLocationActivity.Location) data.getSerializableExtra("key_location");
            if (location != null) {
                setLocation();
            }
        }
    }

    public final void setLocation() {
        // Longitude is passed before latitude, following this call's parameter order.
        NetworkManager.getInstance().modifyReceiveOrderConfigCenter(
                location.longitude, location.latitude, location.detailAddress, location.districtId,
                new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toast("修改接单中心成功");
                        // The picked point is shown right away. The refresh that follows then
                        // replaces it with the center the server reports.
                        mLatLng = new LatLng(location.latitude, location.longitude);
                        refresh();
                    }
                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        NetworkManager.HandleNetworkException(CooperationRangeActivity.this, error);
                    }
                });
    }

    public final void modifyRadius() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_modify_workhour);
        EditText radiusET = bottomSheetDialog.findViewById(R.id.et_workhour);
        if (mRadius != null) {
            radiusET.setText(mRadius + "");
        }
        View confirmBtn = bottomSheetDialog.findViewById(R.id.iv_workHour_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = radiusET.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.toast("请输入区域半径");
                    return;
                }
                // The input must be a whole number from 5 to 100. For example, "50" passes, "3" is
                // out of range, and "12.5" or "abc" throw NumberFormatException and get the format
                // toast.
                int radius;
                try {
                    radius = Integer.valueOf(trim);
                    if (radius < 5 || radius > 100) {
                        ToastUtils.toast("请输入5-100公里内的数字");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.toast("输入格式必须为整数");
                    return;
                }
                // The radius is stored before the server confirms it. A later successful refresh
                // overwrites it with the server's value.
                mRadius = radius;
                showLoading(null);
                final ModifyServiceRadiusRequest request = new ModifyServiceRadiusRequest(mRadius);
                RetrofitManager.getInstance().create(PriceService.class).modifyReceiveOrderServiceRadius(request)
                        .enqueue(new ServiceCallBack<com.quavora.common.net.data.BaseResponse>() {
                            @Override
                            public void success(com.quavora.common.net.data.BaseResponse response) {
                                hideLoading();
                                ToastUtils.toast("修改成功");
                                refresh();
                            }
                            @Override
                            public void error(APIError error) {
                                hideLoading();
                                ToastUtils.toast(error.message);
                            }
                        });
                // The sheet closes as soon as the request is queued, without waiting for the
                // response. The result shows up only as a toast and a refresh.
                bottomSheetDialog.cancel();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * clear removes the previous marker, circle and info window, so repeated refreshes don't stack
     * overlays. The drawing steps then add a fresh set around mLatLng.
     */
    public final void initMapView() {
        baiduMap.clear();
        setMapCenter(mLatLng);
        drawMarker(mLatLng);
        addInfoWindow();
        drawCircle(mRadius);
    }

    public final void addInfoWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_map_cooperation, null);
        // With no radius, the info window appears without the radius text and without a working
        // cancel button.
        if (mRadius != null) {
            TextView radiusTV = view.findViewById(R.id.tv_radius);
            radiusTV.setText(mRadius + "公里");
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baiduMap.hideInfoWindow();
                }
            });
        }

        // The window is anchored at the center point and shifted -50 on the y axis so it doesn't
        // sit on the marker icon.
        InfoWindow infoWindow = new InfoWindow(view, mLatLng, -50);
        baiduMap.showInfoWindow(infoWindow);
    }

    public final void drawMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_me));
        baiduMap.addOverlay(markerOptions);
    }

    /**
     * The radius is in kilometres and the circle takes metres, so 50 becomes 50000. An alpha of 12
     * out of 255 gives an almost transparent fill.
     */
    public final void drawCircle(int radius) {
        CircleOptions circleOptions = new CircleOptions().center(mLatLng)
                .radius(radius * 1000)
                .fillColor(Color.argb(12, 1, 1, 1))
                .stroke(new Stroke(3, Color.GRAY));
        baiduMap.addOverlay(circleOptions);
    }

    public final void setMapCenter(LatLng latLng) {
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(update);
        // Zoom is picked from the radius so the circle fits on screen: 20 gives 10, 45 gives 9, 80
        // gives 8. Any value outside 5–60, such as 100, falls to 8. The first animation only moves
        // the center.
        if (mRadius >= 5 && mRadius <= 30) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(10.0f));
        } else if (mRadius > 30 && mRadius <= 60) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(9.0f));
        } else {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(8.0f));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_range;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView needs the activity's lifecycle events forwarded to it to release and resume its
        // rendering.
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches again, including the return from SelectLocationActivity, so the map
        // follows server state even if the user changed nothing.
        refresh();
        mapView.onResume();
    }
}
