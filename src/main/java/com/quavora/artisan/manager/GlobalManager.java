/*
 * Builds, on the first getInstance call, a path for temporary images under external storage, made
 * from the package name.
 */
package com.quavora.artisan.manager;

import android.content.Context;
import android.os.Environment;

/**
 * 这个manager主要保存一些全局的路径信息
 */
public class GlobalManager {
    /**
     * For example, external storage "/storage/emulated/0" and package "com.quavora.artisan" give
     * "/storage/emulated/0/com.quavora.artisan/images".
     */
    private String tempFilePath;

    private GlobalManager(Context context) {
        init(context);
    }

    private static volatile GlobalManager ourInstance = null;

    /**
     * Only the first call's context is used for the path.
     */
    public static GlobalManager getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (GlobalManager.class) {
                if (ourInstance == null) {
                    ourInstance = new GlobalManager(context);
                }
            }
        }
        return ourInstance;
    }

    private void init(Context context) {
        tempFilePath = Environment.getExternalStorageDirectory().toString()+"/" + context.getPackageName() +"/images";
    }
}
