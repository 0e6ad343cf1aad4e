// Stand-in for appcompat-v7's ContextThemeWrapper (Glide 4.8 names it; the app's appcompat is AndroidX): the AndroidX class.
package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends androidx.appcompat.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
