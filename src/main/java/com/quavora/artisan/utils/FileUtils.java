/*
 * Static helpers for the app's local files: an install intent for an APK, handing PDFs to the
 * viewer screen, saving pictures and listing downloaded videos. Every directory is the
 * app-specific external files area from App.getApp().getExternalFilesDir. No state is shared
 * between calls. A Bitmap is saved twice: as a quality-50 JPEG in the private DCIM folder, whose
 * path is returned, and as a quality-90 JPEG inserted into the public gallery through MediaStore.
 */
package com.quavora.artisan.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.quavora.artisan.App;
import com.quavora.artisan.ui.activity.PDFViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {

    public static final String TAG = "FileUtils";

    public static void openApk(Context context, String file) {
        // The intent carries FLAG_ACTIVITY_NEW_TASK, so any Context works here, not only an
        // Activity.
        context.startActivity(getOpenApkIntent(context, file));
    }

    public static void openPDF(Context context, String file) {
        PDFViewActivity.Start(context, file);
    }

    public static Intent getOpenApkIntent(Context context, String file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(file);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, App.getApp().getPackageName() + ".file.provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Writes the bytes under name in the private DCIM folder, replacing any file of that name, and
     * returns that path. On IOException it deletes the partial file and returns null.
     */
    public static String savePicture(byte[] data, String name) {
        String path = getLocalPicturePath();
        File picture = new File(path, name);
        OutputStream os = null;
        try {
            os = new FileOutputStream(picture);
            os.write(data);
            os.close();
        } catch (IOException e) {
            Log.w(TAG, "Cannot write to " + picture, e);
            picture.delete();
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException t) {
                    // ignore
                }
            }
        }
        return picture.getPath();
    }

    /**
     * A recycled bitmap gives null. The returned path is only the private copy's; whether the
     * gallery copy succeeded is not reported.
     */
    public static String savePicture(Bitmap src, String name) {
        if (src.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，把压缩后的数据存放到baos中
        src.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        String path = savePicture(baos.toByteArray(), name);
        saveImageToGallery(App.getApp(), src, name);
        return path;
    }

    /**
     * Returns true only once the image is fully written; bad input or any failure gives false. On
     * API 29 and up the entry goes into a DCIM subfolder and stays pending, hidden from other
     * apps, until the flag is cleared.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(fileName)) {
            return false;
        }

        Uri targetUri = null;

        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/quavora");
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            }

            targetUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (targetUri == null) {
                return false;
            }

            // The try-with-resources closes the stream before the pending flag is cleared, so the
            // gallery never shows a half-written file.
            try (OutputStream os = resolver.openOutputStream(targetUri)) {
                if (os == null) {
                    throw new IOException("Cannot open gallery output stream: " + targetUri);
                }
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                    throw new IOException("Cannot compress image: " + fileName);
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing values first makes the update touch only IS_PENDING, not the name and
                // type again.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(targetUri, values, null, null);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the inserted row after a failed write so no empty entry stays in the
            // gallery.
            if (targetUri != null) {
                try {
                    context.getContentResolver().delete(targetUri, null, null);
                } catch (Exception deleteException) {
                    // Best-effort cleanup only.
                }
            }
        }
        return false;
    }

    public static boolean isFileExists(String filePath) {
        File file = new File(filePath);
        return file.exists() && file.length() != 0;
    }

    /**
     * 删除文件
     */
    public static boolean delFile(String file) {
        // A null or empty path, or a file that does not exist, counts as deleted and returns true.
        // Otherwise the result is File.delete, which is false for a non-empty directory.
        if (TextUtils.isEmpty(file)) {
            return true;
        }
        File f = new File(file);
        if (f.exists()) {
            return f.delete();
        }
        return true;
    }

    public static List<File> getLocalVideo() {
        // Returns only regular files of at least 640 MiB (671,088,640 bytes, within int range)
        // that do not end in ".temp". If the Movies folder is not a directory, it returns null.
        // Example: a 700 MB "a.mp4" is kept, while a 100 MB file or a "b.temp" of any size is
        // dropped.
        File dir = new File(getLocalVideoPath());
        if (dir.isDirectory()) {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow removeAll
            // below.
            List<File> fileList = new ArrayList<>(Arrays.asList(dir.listFiles()));
            List<File> deleteFileList = new ArrayList<>();
            // 过滤临时文件、目录和小于 640M 的文件
            for (File file : fileList) {
                if (!file.getName().endsWith(".temp") && !file.isDirectory() && (file.length() >= 640 * 1024 * 1024)) {
                    continue;
                }
                // Rejected files only leave the returned list; nothing is deleted from disk.
                deleteFileList.add(file);
            }
            fileList.removeAll(deleteFileList);
            return fileList;
        }
        return null;
    }

    public static String getLocalVideoPath() {
        return App.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
    }

    public static String getLocalPicturePath() {
        return App.getApp().getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    public static String getLocalDownloadPath() {
        return App.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * 获取指定分类下的目录
     */
    public static String getLocalSpecialTypePath(String type) {
        return App.getApp().getExternalFilesDir(type).getAbsolutePath();
    }
}
