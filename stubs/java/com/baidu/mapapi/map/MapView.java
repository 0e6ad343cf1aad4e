// Stand-in for the Baidu Map SDK (not served by any registry here): the map view. No tiles are
// rendered; the view owns a BaiduMap that keeps overlays and camera state in memory, and draws the
// polygons, circles and markers on a plain ground around the camera's target (Baidu's default centre,
// Beijing, while none is set), at the camera's zoom.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean resumed = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    /** Saves the camera state (target and zoom) under "baidu_map_*" keys. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        MapStatus s = map.status;
        if (s.target != null) {
            outState.putDouble("baidu_map_lat", s.target.latitude);
            outState.putDouble("baidu_map_lng", s.target.longitude);
        }
        outState.putFloat("baidu_map_zoom", s.zoom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(0xFFEDEAE2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Overlay overlay : map.overlays()) {
            OverlayOptions o = overlay.options;
            if (o instanceof PolygonOptions && ((PolygonOptions) o).points != null && !((PolygonOptions) o).points.isEmpty()) {
                Path path = new Path();
                for (LatLng point : ((PolygonOptions) o).points) {
                    PointF s = screen(point);
                    if (path.isEmpty()) path.moveTo(s.x, s.y);
                    else path.lineTo(s.x, s.y);
                }
                path.close();
                shape(canvas, paint, path, ((PolygonOptions) o).fillColor, ((PolygonOptions) o).stroke);
            } else if (o instanceof CircleOptions && ((CircleOptions) o).center != null) {
                PointF c = screen(((CircleOptions) o).center);
                Path path = new Path();
                path.addCircle(c.x, c.y, (float) (((CircleOptions) o).radius / metresPerDegree() * pixelsPerDegree()), Path.Direction.CW);
                shape(canvas, paint, path, ((CircleOptions) o).fillColor, ((CircleOptions) o).stroke);
            } else if (o instanceof MarkerOptions && ((MarkerOptions) o).position != null && ((MarkerOptions) o).visible) {
                PointF s = screen(((MarkerOptions) o).position);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFD32F2F);
                canvas.drawCircle(s.x, s.y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
        super.dispatchDraw(canvas);
    }

    private void shape(Canvas canvas, Paint paint, Path path, int fill, Stroke stroke) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawPath(path, paint);
        if (stroke == null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke.strokeWidth);
        paint.setColor(stroke.color);
        canvas.drawPath(path, paint);
    }

    private LatLng centre() {
        return map.status.target != null ? map.status.target : new LatLng(39.915, 116.404);
    }

    private double pixelsPerDegree() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.status.zoom) / 360;
    }

    private double metresPerDegree() {
        return 111320 * Math.cos(Math.toRadians(centre().latitude));
    }

    private PointF screen(LatLng point) {
        LatLng c = centre();
        double scale = pixelsPerDegree();
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - c.longitude) * scale),
                (float) (getHeight() / 2.0 - (point.latitude - c.latitude) * scale / Math.cos(Math.toRadians(c.latitude))));
    }
}
