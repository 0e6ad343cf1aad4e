/*
 * Shows the team leader's responsibility area on a Baidu map. Once the activity is created, it
 * requests the area polygons and draws each one as a translucent filled overlay. It adds a
 * location marker when a position comes back, then zooms and recentres on the polygons. The
 * MapView is held for the activity's whole life and receives the resume, pause, save and destroy
 * callbacks so the map follows the activity lifecycle. The title bar text comes from the "title"
 * extra that start puts into the intent.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ArtisanTeamAreaPolygonResponse;
import com.quavora.artisan.response.vo.ArtisanPositionVO;
import com.quavora.artisan.ui.presenter.order.OrderBaiDuMapTools;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;
import com.quavora.network.library.RequestListener;

import java.util.List;

public class MapActivity extends BaseActivity {
  public MapView mMapView;
  public BaiduMap mBaiDuMap;

  /**
   * A null or empty title leaves the layout's default title in place, because afterCreate sets the
   * title only when the extra has text.
   */
  public static void start(Context context, String title) {
    Intent intent = new Intent(context, MapActivity.class);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override
  public void afterCreate(Bundle savedInstanceState) {
    mMapView = (MapView) findViewById(R.id.map_view);
    // mBaiDuMap must be assigned before getResponseArea runs, because the success callback draws
    // through it.
    mBaiDuMap = mMapView.getMap();

    String title = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(title)) {
      TitleBar titleBar = findViewById(R.id.title_bar);
      titleBar.setTitle(title);
    }
    getResponseArea();
  }

  public void getResponseArea() {
    NetworkManager.getInstance().getTeamLeaderResponseArea(new RequestListener<ArtisanTeamAreaPolygonResponse>() {
      @Override
      public void onSuccess(ArtisanTeamAreaPolygonResponse response) {

        // A null response or an empty polygon list stops here with a toast, so nothing is drawn
        // and the camera does not move.
        if (response == null || CollectionUtils.isEmpty(response.polygons) ) {
          ToastUtils.toast("还没有设置责任区域");
          return;
        }
        ArtisanPositionVO artisanPosition = response.artisanPosition;
        // The position is optional: a missing artisanPosition passes null, and showMarker then
        // adds no marker.
        drawArea(response.toAmapPoints(), artisanPosition == null?null:artisanPosition.getAmapPosion());

      }

      @Override
      public void onFailed(VolleyError error) {
        NetworkManager.HandleNetworkException(MapActivity.this, error);
      }
    });
  }

  /**
   * Each inner list holds the vertices of one polygon, and the outer list can hold several
   * separate areas, all drawn on the same map.
   */
  public void drawArea(final List<List<LatLng>> points, LatLng location) {
    for (List<LatLng> pointList : points) {
      PolygonOptions polygonOption = new PolygonOptions();
      // The fill #4000a5da is ARGB, and its leading 0x40 gives about 25% opacity (64 of 255), so
      // the map stays visible under the area; the outline is 2 pixels wide in base_blue.
      polygonOption.points(pointList).fillColor(Color.parseColor("#4000a5da")).stroke(new Stroke(2, getResources().getColor(R.color.base_blue)));
      mBaiDuMap.addOverlay(polygonOption);
    }
    showMarker(location);
    // The zoom to level 9 below starts at once, while the recentering is posted to the view and
    // runs about 500 ms later, so the map ends at zoom 9 centred on the areas.
    mMapView.postDelayed(new Runnable() {
      @Override
      public void run() {
        moveCameraShowPolygon(points);

      }
    }, 500);
    mBaiDuMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(9.0f));
  }

  public void moveCameraShowPolygon(List<List<LatLng>> locationList) {
    // The bounding box is built from every vertex of every polygon, with clng holding the smallest
    // longitude seen.
    double maxLatitude = 0.0d, clng = 180.0d, minLatitude = 100.0d, maxLongitude = 0;
    for (List<LatLng> list : locationList) {
      for (LatLng location : list) {
        if (location.latitude > maxLatitude) {
          maxLatitude = location.latitude;
        }
        if (location.latitude < minLatitude) {
          minLatitude = location.latitude;
        }
        if (location.longitude < clng) {
          clng = location.longitude;
        }
        if (location.longitude > maxLongitude) {
          maxLongitude = location.longitude;
        }
      }
    }
    if (!(maxLatitude < 0) && !(minLatitude < 0) && !(maxLongitude < 0) && !(clng < 0)
        || !(minLatitude > maxLatitude) || !(clng > maxLongitude)) {
      // center of the bounding box of all polygons
      LatLng center = new LatLng((maxLatitude + minLatitude) / 2, (maxLongitude + clng) / 2);
      // For example, vertices spanning latitude 30 to 32 and longitude 120 to 122 give a centre of
      // (31, 121); only the centre moves and the zoom level is kept.
      mBaiDuMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(center));
    }
  }

  public void showMarker(LatLng location) {
    if (location == null) {
      return;
    }
    // The marker's look comes from OrderBaiDuMapTools, and it is added as another overlay after
    // the polygons.
    MarkerOptions option = OrderBaiDuMapTools.getLocMarkerOption(location);
    mBaiDuMap.addOverlay(option);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_map;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The map view stores its own state in the same bundle, after the activity has saved its
    // state.
    mMapView.onSaveInstanceState(outState);
  }

  @Override
  public void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mMapView.onDestroy();
  }
}
