// Stand-in for appcompat-v7's AppCompatResources (Glide 4.8 names it; the app's appcompat is AndroidX): the AndroidX lookup.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
