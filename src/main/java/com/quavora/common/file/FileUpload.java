/*
 * Static entry points for uploading local files: each async addTask builds a FileUploaderThread
 * for the given paths and starts it, so every call runs on its own new thread and reports through
 * its callback. addTaskSync runs the same work on the calling thread with no callback and returns
 * the uploaded urls, or null if any step failed. init must run first because the upload thread
 * builds its storage client with the stored Application. SingleFileUploadCallBack narrows the list
 * result to its first url for single-file calls.
 */
package com.quavora.common.file;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件上传工具类
 */
public class FileUpload {

    /**
     * 初始化  在app oncreate 中调用  application 上下文
     */
    public static void init(Application application) {
        FileUploaderThread.init(application);
    }

    /**
     * 上传单张图片
     * @param localPath  本地路径
     * @param singleFileUploadCallBack 回调
     */
    public static void addTask(String localPath, SingleFileUploadCallBack singleFileUploadCallBack) {
        FileUploaderThread thread = new FileUploaderThread(new ArrayList<String>() {{
            add(localPath);
        }}, singleFileUploadCallBack);
        thread.start();
    }
    /**
     * 上传单张图片
     * @param localPath  本地路径
     * @param singleFileUploadCallBack 回调
     */
    public static void addTask(String localPath,boolean isJD, SingleFileUploadCallBack singleFileUploadCallBack) {
        // 京东上传
        if (isJD) {
            // When the flag is set the path goes to JDFileUploadThread instead, and the default
            // thread is not started.
            JDFileUploadThread thread = new JDFileUploadThread(Arrays.asList(localPath), singleFileUploadCallBack);
            thread.start();
            return;
        }
        FileUploaderThread thread = new FileUploaderThread(new ArrayList<String>() {{
            add(localPath);
        }}, singleFileUploadCallBack);
        thread.start();
    }

    /**
     * 添加上传任务，异步
     */
    public static void addTask(List<String> filePaths, FileUploadCallBack fileUploadCallBack) {
        FileUploaderThread thread = new FileUploaderThread(filePaths, fileUploadCallBack);
        thread.start();
    }


    /**
     * 添加上传任务，同步
     *
     * @return 上传后的 url 列表，失败时为 null
     */
    public static List<String> addTaskSync(List<String> filePaths) {
        FileUploaderThread thread = new FileUploaderThread(filePaths, null);
        // run is called directly, not start, so the network calls happen on the caller's thread
        // and this blocks until every file finishes or one fails; it cannot be called from the
        // main thread, where Android rejects network access.
        thread.run();
        return thread.isSuccess();
    }


    public static abstract class SingleFileUploadCallBack implements FileUploadCallBack {
        @Override
        public void onSuccess(List<String> urlList) {
            // A null or empty list calls neither onSuccess overload, so the single-url callback
            // never fires for it.
            if (urlList != null && !urlList.isEmpty()) {
                onSuccess(urlList.get(0));
            }
        }

        public abstract void onSuccess(String url);

        @Override
        public void onStepSuccess(int currentIndex, int size) {

        }
    }

    public interface FileUploadCallBack {
        /**
         * 上传成功
         */
        void onSuccess(List<String> urlList);

        /**
         * 上传失败
         */
        void onFailed();

        /**
         * 在上传列表中第几个上传成功了
         *
         * @param currentIndex 第几个
         * @param size         总长度
         */
        void onStepSuccess(int currentIndex, int size);
    }


}
