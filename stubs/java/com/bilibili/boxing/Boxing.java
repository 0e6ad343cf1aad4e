// Stand-in for the Boxing image picker (not served by any registry here): builds the picker intent.
// Intent extras: "com.bilibili.boxing.config" (BoxingConfig, Serializable), "...selected_media"
// (ArrayList of BaseMedia, Serializable), "...start_pos" (int), "...view_mode" (BoxingConfig.ViewMode).
// A picker activity returns its picks under "com.bilibili.boxing.result" as an ArrayList of
// BaseMedia (media are Serializable).
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Boxing {
    private static final String EXTRA_CONFIG = "com.bilibili.boxing.config";
    private static final String EXTRA_SELECTED = "com.bilibili.boxing.selected_media";
    private static final String EXTRA_START_POS = "com.bilibili.boxing.start_pos";
    private static final String EXTRA_VIEW_MODE = "com.bilibili.boxing.view_mode";
    private static final String EXTRA_RESULT = "com.bilibili.boxing.result";
    private static BoxingConfig lastConfig;

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        lastConfig = config;
        return new Boxing(config);
    }

    /** Uses the config last given to of(), if any. */
    public static Boxing get() {
        return new Boxing(lastConfig);
    }

    @SuppressWarnings("unchecked")
    public static List<BaseMedia> getResult(Intent data) {
        Serializable result = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return result instanceof List ? (List<BaseMedia>) result : null;
    }

    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> selected) {
        return withIntent(context, cls, selected, 0);
    }

    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> selected, int startPos) {
        intent = new Intent(context, cls);
        if (config != null) intent.putExtra(EXTRA_CONFIG, config);
        if (selected != null && !selected.isEmpty()) intent.putExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_START_POS, startPos);
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public void start(Activity activity, int requestCode) {
        if (activity != null && intent != null) activity.startActivityForResult(intent, requestCode);
    }

    /** Starts a viewer (no result); the view mode goes in the "...view_mode" extra. */
    public void start(Activity activity, BoxingConfig.ViewMode viewMode) {
        if (activity == null || intent == null) return;
        intent.putExtra(EXTRA_VIEW_MODE, viewMode);
        activity.startActivity(intent);
    }
}
