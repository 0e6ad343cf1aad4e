/*
 * Starts file downloads described by Config objects and reports the saved path or a failure
 * through the Config's callback. enqueueTask checks that url, dir and name are set, builds the
 * target path from the directory for dir plus name, and hands the transfer to FileDownloadUtils,
 * ignoring progress. getInstance returns one shared instance, but it keeps no per-task state.
 */
package com.quavora.artisan.manager;

import android.os.Environment;

import com.quavora.artisan.utils.FileUtils;
import com.quavora.artisan.utils.LogUtils;
import com.quavora.common.utils.FileDownloadUtils;

public class Downloader {
    public static final String TAG = LogUtils.makeLogTag("Downloader");

    public static final String DIR_VIDEO_STR = Environment.DIRECTORY_MOVIES;
    public static final String DIR_FILE_STR = Environment.DIRECTORY_DOCUMENTS;

    public static volatile Downloader sDownloader;

    public static Downloader getInstance(){
        if(sDownloader == null){
            synchronized (Downloader.class){
                if(sDownloader == null){
                    sDownloader = new Downloader();
                }
            }
        }
        return sDownloader;
    }


    /**
     * The name is appended directly to the returned directory path, with no separator added here.
     */
    public static String getDownloadPath(Config config){
        return FileUtils.getLocalSpecialTypePath(config.dir) + config.name;
    }


    /**
     * 添加下载任务
     * @param config
     */
    public void enqueueTask(Config config){

        // 合法判断
        if(config.url == null || config.dir == null || config.name == null){
            // A missing url, dir or name reports failure synchronously, before any download
            // starts.
            if(config.callback != null){
                config.callback.failed();
            }
            return;
        }

        int taskId = hashCode() % 65536;

        final String path = getDownloadPath(config);
        LogUtils.LOGI(TAG, "url:" + config.url +" path:" + path);

        new FileDownloadUtils().downloadFile(config.url,path,new FileDownloadUtils.ProgressListener() {
            @Override
            public void onComplete() {
                LogUtils.LOGI(TAG,"task completed -" + config.name);
                if (config.callback != null){
                    // The success callback receives the same path computed before the download
                    // began.
                    config.callback.success(path);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.LOGI(TAG,"task error - : " + e.getMessage());
                if (config.callback != null){
                    config.callback.failed();
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        });


    }


    public interface DownloadCallback{
        public void success(String path);
        public void failed();
    }



    /**
     * Describes one download; url, dir and name are required by enqueueTask, and the callback is
     * optional.
     */
    public static class Config{
        public String url;
        public String dir;
        public String name;
        public DownloadCallback callback;

        public Config(String url, String dir, String name) {
            this.url = url;
            this.dir = dir;
            this.name = name;
        }

        /**
         * Returns this so the callback can be chained onto the constructor.
         */
        public Config setCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }
    }

}
