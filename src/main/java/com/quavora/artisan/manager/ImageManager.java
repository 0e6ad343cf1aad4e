/*
 * Configures the process-wide image-loader library and shows images with a placeholder. Only the
 * context-taking getInstance runs init and sets imageLoader.
 */
package com.quavora.artisan.manager;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 负责异步加载图片的manager
 */
public class ImageManager {
    private ImageLoader imageLoader;

    private ImageManager() {

    }

    private static volatile ImageManager instance = null;

    private ImageManager(Context context) {
        init(context);
    }

    public static ImageManager getInstance() {
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager();
                }
            }
        }
        return instance;
    }

    public static ImageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The double-checked instance is shared by both overloads.
     */
    private static final String TAG = ImageManager.class.getSimpleName();

    public void displayCommonImage(String imgUrl, ImageView target, int defaultImg) {
        if ((imgUrl != null) && (!imgUrl.contains("x-oss-process"))){
            imgUrl += "?x-oss-process=image/resize,w_100,h_100";
        }
        // Built on every call: memory and disk caching, with one placeholder for loading, failure
        // and empty URI.
        DisplayImageOptions deliverAvatarOption = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(defaultImg)
                .showImageOnFail(defaultImg)
                .showImageForEmptyUri(defaultImg)
                .build();
        imageLoader.displayImage(imgUrl, target, deliverAvatarOption);
    }

    private void init(Context context){
        // All downloads for the loader go through AuthImageDownloader.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .imageDownloader(new AuthImageDownloader(context))
                .build();
        // Initialize ImageLoader with configuration.
        imageLoader = ImageLoader.getInstance();
        // Configures the library's global ImageLoader singleton, so this setup applies to every
        // user of ImageLoader in the process.
        imageLoader.init(config);
    }
}
