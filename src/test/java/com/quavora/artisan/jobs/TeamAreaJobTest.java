package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.map.BaiduMap;
import com.quavora.artisan.ui.activity.MapActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamAreaJobTest extends JobSupport {

    /** The leader's team area, two polygons and his position, on the map. */
    @Test
    public void teamAreaPolygonsAreOnTheMap() {
        home("13800025002", "250026");
        host.menu("#my_team");
        host.tap("责任区域");
        MapActivity map = (MapActivity) host.top();
        until(() -> overlays(map.mBaiDuMap).size() == 3);
        assertEquals("[PolygonOptions 4, PolygonOptions 3, MarkerOptions]", overlays(map.mBaiDuMap).toString());
    }

    /** The map stand-in's overlays, by the kind of options they were made from (polygons with their corners). */
    static List<String> overlays(BaiduMap map) {
        try {
            return kinds(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> kinds(BaiduMap map) throws ReflectiveOperationException {
        Field overlays = BaiduMap.class.getDeclaredField("overlays"), options = Class.forName("com.baidu.mapapi.map.Overlay").getDeclaredField("options");
        Field points = Class.forName("com.baidu.mapapi.map.PolygonOptions").getDeclaredField("points");
        overlays.setAccessible(true);
        options.setAccessible(true);
        points.setAccessible(true);
        List<String> kinds = new ArrayList<>();
        for (Object o : (List<?>) overlays.get(map)) {
            Object opt = options.get(o);
            String kind = opt.getClass().getSimpleName();
            kinds.add(kind.equals("PolygonOptions") ? kind + " " + ((List<?>) points.get(opt)).size() : kind);
        }
        return kinds;
    }
}
