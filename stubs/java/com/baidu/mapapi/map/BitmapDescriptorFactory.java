// Stand-in for the Baidu Map SDK (not served by any registry here): icon factory. Resources are
// referenced by id (no SDK context to decode them); bitmaps are kept as given. Null/0 gives null.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return resId == 0 ? null : new BitmapDescriptor(resId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(0, bitmap);
    }
}
