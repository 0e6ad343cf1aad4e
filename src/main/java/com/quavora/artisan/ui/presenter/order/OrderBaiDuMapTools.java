/*
 * Draws order markers on a Baidu map and tracks which one is selected. Each order gets a
 * status-coloured icon marker plus a text label showing its appointment date, and the marker is
 * stored in mMarkerMap under the order id, which is also the marker's title. Selecting a marker,
 * whether by a map tap, selectMarker or addMarkerIfNotExists, hides that icon and shows one shared
 * pin marker over it whose icon depends on the order status. The previously hidden icon is
 * restored and the listener is notified. Icon descriptors are built in the constructor, rebuilt
 * lazily by the getters if null, and replaced by a drawn circle when a resource cannot be loaded.
 */
package com.quavora.artisan.ui.presenter.order;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.WaitingServeOrderVO;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.common.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：地图相关工具类
 */
public class OrderBaiDuMapTools implements BaiduMap.OnMarkerClickListener {

    /**
     * Font size for the date label under each order marker.
     */
    private static final int MARKER_TEXT_SIZE = 24;
    /**
     * Side length in pixels of the square bitmap drawn by createFallbackDescriptor.
     */
    private static final int MARKER_ICON_SIZE_PX = 48;

    public BaiduMap baiduMap;

    //上一个被选中的Marker
    public Marker mPrevSelectedMarker;

    //当前选中订单的图钉Marker
    public Marker mPickMarker;

    /**
     * Icons for the shared pin marker: the contact icon is used for WAITING_COMMUNICATE orders and
     * the sign icon for every other status.
     */
    public BitmapDescriptor mPickerContactDescriptor;
    public BitmapDescriptor mPickerSignDescriptor;

    /**
     * Per-status order icons chosen by getOrderDescriptor, plus the icon for the user's own
     * location.
     */
    public BitmapDescriptor mBlueDescriptor;
    public BitmapDescriptor mPurpleDescriptor;
    public BitmapDescriptor mOrangeDescriptor;
    public BitmapDescriptor mLocationDescriptor;

    /**
     * Marker dataSource
     */
    public Map<String, OrderMarker> mMarkerMap;

    /**
     * Receives the order id and marker every time onMarkerClick completes a selection; it is
     * called without a null check, so it must be non-null.
     */
    public OnMarkerSelectedListener onMarkerSelectedListener;

    public OrderBaiDuMapTools(BaiduMap baiduMap, OnMarkerSelectedListener listener) {
        this.baiduMap = baiduMap;
        this.onMarkerSelectedListener = listener;

        // Built eagerly here; each getter below also rebuilds its descriptor if this field is
        // later null.
        mPickerContactDescriptor = createDescriptor(R.drawable.icon_map_marker_selected_contact, Color.BLUE);
        mPickerSignDescriptor = createDescriptor(R.drawable.icon_map_marker_select_sign, Color.BLUE);
        mBlueDescriptor = createDescriptor(R.drawable.icon_map_marker_blue, Color.BLUE);
        mPurpleDescriptor = createDescriptor(R.drawable.icon_map_marker_purple, Color.rgb(128, 64, 180));
        mOrangeDescriptor = createDescriptor(R.drawable.icon_map_marker_organge, Color.rgb(255, 132, 0));
        mLocationDescriptor = createDescriptor(R.drawable.icon_map_location, Color.rgb(33, 150, 243));
    }

    /**
     * Shows the built-in my-location layer in NORMAL mode with direction enabled and the location
     * icon.
     */
    public void setLocationDefaultConfig() {
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, getLocationDescriptor());
        baiduMap.setMyLocationConfiguration(configuration);
    }

    /**
     * Builds a visible marker at the point, with no icon set if the resource yields no descriptor;
     * it does not touch any map, so the caller must add it.
     */
    public static MarkerOptions getLocMarkerOption(LatLng point) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(point);
        markerOption.visible(true);
        BitmapDescriptor descriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.orange_location_point);
        if (descriptor != null) {
            markerOption.icon(descriptor);
        }
        return markerOption;
    }

    /**
     * Selects an order's marker as a tap would; returns false if nothing has been stored yet or
     * the id is unknown.
     */
    public boolean selectMarker(String orderId) {
        OrderMarker marker = mMarkerMap == null ? null : mMarkerMap.get(orderId);
        if (marker != null) {
            onMarkerClick(marker.marker);
            return true;
        }
        return false;
    }

    /**
     * Adds a marker for an order only when its id is not already stored, then selects it at once,
     * so a newly added order becomes the current selection.
     */
    public void addMarkerIfNotExists(WaitingServeOrderVO order) {
        OrderMarker mMarker = mMarkerMap == null ? null : mMarkerMap.get(order.orderId);
        if (mMarker != null) {
            return;
        }

        OrderMarker marker = addNewMarker(order);
        // A null result means no icon could be set, so the order is neither stored nor selected.
        if (marker == null) {
            return;
        }
        // 数据保存起来
        if (mMarkerMap == null) {
            mMarkerMap = new HashMap<>();
        }

        mMarkerMap.put(order.orderId, marker);

        onMarkerClick(marker.marker);
    }

    @Override
    public boolean onMarkerClick(Marker ayMarker) {
        if (ayMarker == null) {
            return false;
        }

        // Tapping the pin itself, or any marker without a title such as the one from
        // addLocationMarker, is consumed without changing the selection.
        if (ayMarker.equals(mPickMarker)
                || TextUtils.isEmpty(ayMarker.getTitle())) {
            return true;
        }

        // Restores the icon hidden by the last selection before this marker is hidden in turn.
        if (mPrevSelectedMarker != null) {
            mPrevSelectedMarker.setVisible(true);
        }
        mPrevSelectedMarker = ayMarker; // 记录为上一次打开的

        ayMarker.setZIndex(1);
        ayMarker.setVisible(false); // 选中时不显示原来的图标
        // The title is the order id, which setPickMarker uses to look up the status and choose the
        // pin icon.
        setPickMarker(ayMarker.getPosition(), ayMarker.getTitle());

        onMarkerSelectedListener.onOrderSelected(ayMarker.getTitle(), ayMarker);

        return true;
    }

    // 设置图钉
    public Marker setPickMarker(LatLng point, String id) {

        String statusCode = "WAITING_COMMUNICATE";
        OrderMarker marker = mMarkerMap.get(id);
        if (marker != null && !TextUtils.isEmpty(marker.statusCode)) {
            statusCode = marker.statusCode;
        }

        if (mPickMarker == null) {
            MarkerOptions option = new MarkerOptions();
            option.position(point);
            option.draggable(false);
            if (!setMarkerIcon(option, getPickDescriptor(statusCode))) {
                return null;
            }
            mPickMarker = (Marker) baiduMap.addOverlay(option);
        } else {
            BitmapDescriptor selectIcon = getPickDescriptor(statusCode);
            if (selectIcon != null) {
                mPickMarker.setIcon(selectIcon);
            }

            mPickMarker.setVisible(true);
            mPickMarker.setPosition(point);
        }

        if (mPickMarker == null) {
            return null;
        }

        // Z-index 10 keeps the pin above the selected order marker, which was raised to 1.
        mPickMarker.setZIndex(10);
        return mPickMarker;
    }

    /**
     * After clear() the old pin and map entries no longer belong to the map, so all selection
     * state is reset and the next setPickMarker creates a new pin.
     */
    public void removeAllMarker() {
        baiduMap.clear();
        if (mPickMarker != null) {
            mPickMarker.setVisible(false);
        }
        mPrevSelectedMarker = null;
        mPickMarker = null;
        mMarkerMap = null;
    }

    /**
     * Replaces the stored map with markers for this list; an empty or null list returns early and
     * keeps the old map. Existing overlays are not removed here. With a repeated orderId only the
     * last marker stays in the map, while the overlays for each one stay drawn.
     */
    public void showAllMarker(List<WaitingServeOrderVO> orders) {
        if (CollectionUtils.isEmpty(orders)) {
            return;
        }

        Map<String, OrderMarker> mSaveMap = new HashMap<>();
        for (WaitingServeOrderVO order : orders) {
            OrderMarker marker = addNewMarker(order);
            if (marker != null) {
                mSaveMap.put(order.orderId, marker);
            }
        }

        mMarkerMap = mSaveMap;
    }


    /**
     * Adds the icon marker and its date label as two separate overlays. Only the marker is titled
     * with the order id, so only it can be selected by a tap.
     */
    public final OrderMarker addNewMarker(WaitingServeOrderVO wdOrder) {
        MarkerOptions markerOption = getIconMarker(wdOrder);
        if (markerOption == null) {
            return null;
        }

        markerOption.title(wdOrder.orderId);
        Marker marker = (Marker) baiduMap.addOverlay(markerOption);

        TextOptions textOption = getTextMarker(wdOrder);
        Text text = (Text) baiduMap.addOverlay(textOption);

        return new OrderMarker(wdOrder.orderId, wdOrder.orderStatusCode, marker, text);
    }

    public MarkerOptions getIconMarker(WaitingServeOrderVO wdOrder) {
        LatLng point = new LatLng(wdOrder.latitude, wdOrder.longitude);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(point);
        if (!setMarkerIcon(markerOption, getOrderDescriptor(wdOrder.orderStatusCode))) {
            return null;
        }
        return markerOption;
    }

    /**
     * The label shows the midpoint of the appointment window, for example begin 1000 and end 3000
     * give 2000, formatted by DataUtils.formatMD.
     */
    public TextOptions getTextMarker(WaitingServeOrderVO order) {

        LatLng point = new LatLng(order.latitude, order.longitude);

        long markerTime = (order.appointmentTimeBegin + order.appointmentTimeEnd) / 2;
        String strTime = DataUtils.formatMD(markerTime);

        return new TextOptions()
                .text(strTime)
                .fontColor(Color.BLACK)
                .fontSize(MARKER_TEXT_SIZE)
                .position(point)
                .align(1, 0);
    }

    public void addLocationMarker(LatLng point) {
        MarkerOptions option = new MarkerOptions().position(point)
                .anchor(0.5f, 0.5f);
        if (!setMarkerIcon(option, getLocationDescriptor())) {
            return;
        }
        baiduMap.addOverlay(option);
    }

    /**
     * WAITING_COMMUNICATE maps to blue and WAITING_SERVE to purple; any other code, null included,
     * maps to orange.
     */
    public final BitmapDescriptor getOrderDescriptor(String action) {
        if ("WAITING_COMMUNICATE".equals(action)) {
            if (mBlueDescriptor == null) {
                mBlueDescriptor = createDescriptor(R.drawable.icon_map_marker_blue, Color.BLUE);
            }
            return mBlueDescriptor;
        } else if ("WAITING_SERVE".equals(action)) {
            if (mPurpleDescriptor == null) {
                mPurpleDescriptor = createDescriptor(R.drawable.icon_map_marker_purple, Color.rgb(128, 64, 180));
            }
            return mPurpleDescriptor;
        } else {
            if (mOrangeDescriptor == null) {
                mOrangeDescriptor = createDescriptor(R.drawable.icon_map_marker_organge, Color.rgb(255, 132, 0));
            }
            return mOrangeDescriptor;
        }
    }

    public final BitmapDescriptor getPickDescriptor(String action) {
        if (TextUtils.equals(action, "WAITING_COMMUNICATE")) {
            if (mPickerContactDescriptor == null) {
                mPickerContactDescriptor = createDescriptor(R.drawable.icon_map_marker_selected_contact, Color.BLUE);
            }
            return mPickerContactDescriptor;
        } else {
            if (mPickerSignDescriptor == null) {
                mPickerSignDescriptor = createDescriptor(R.drawable.icon_map_marker_select_sign, Color.BLUE);
            }
            return mPickerSignDescriptor;
        }
    }

    public final BitmapDescriptor getLocationDescriptor() {
        if (mLocationDescriptor == null) {
            mLocationDescriptor = createDescriptor(R.drawable.icon_map_location, Color.rgb(33, 150, 243));
        }
        return mLocationDescriptor;
    }

    /**
     * Covers both failure modes of the resource lookup, a thrown exception or a null result, by
     * drawing a coloured circle instead.
     */
    public final BitmapDescriptor createDescriptor(int resId, int fallbackColor) {
        BitmapDescriptor descriptor = null;
        try {
            descriptor = BitmapDescriptorFactory.fromResource(resId);
        } catch (Exception ignored) {
            descriptor = null;
        }

        if (descriptor == null) {
            return createFallbackDescriptor(fallbackColor);
        }
        return descriptor;
    }

    /**
     * Draws a white disc of radius 24 px and then a coloured disc of radius 48 × 0.38 = 18.24 px
     * on top, leaving a white ring about 5.76 px wide. Returns null if drawing fails.
     */
    public final BitmapDescriptor createFallbackDescriptor(int color) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(MARKER_ICON_SIZE_PX, MARKER_ICON_SIZE_PX, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            float radius = MARKER_ICON_SIZE_PX / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            paint.setColor(color);
            canvas.drawCircle(radius, radius, MARKER_ICON_SIZE_PX * 0.38f, paint);
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns false instead of throwing when either argument is null or the SDK rejects the icon,
     * so callers can skip that marker.
     */
    public final boolean setMarkerIcon(MarkerOptions markerOption, BitmapDescriptor descriptor) {
        if (markerOption == null || descriptor == null) {
            return false;
        }
        try {
            markerOption.icon(descriptor);
            return true;
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    /**
     * Map entry for one order: the status code decides the pin icon, and the marker is what
     * selectMarker taps.
     */
    public class OrderMarker { //订单信息类

        public String statusCode;
        public Marker marker;

        public OrderMarker(String id, String statusCode, Marker marker, Text text) {
            this.statusCode = statusCode;
            this.marker = marker;
        }
    }

    /**
     * Implemented by the screen that owns the map, so it can react to the order chosen on it.
     */
    public interface OnMarkerSelectedListener {
        void onOrderSelected(String orderId, Marker marker);
    }

}
