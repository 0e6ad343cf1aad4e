/*
 * Picks images from the system gallery and turns the returned URIs into local file paths wrapped
 * as ImageMedia. getIntent and SendIntent build and launch the pick intent: the photo picker on
 * Android 13+ for single selection, otherwise the legacy ACTION_PICK intent. getSystemAlbumResult
 * then handles the result Intent: each URI goes through getImagePathByUri, which branches on
 * document authority or scheme and falls back through getImagePath's query, stream-copy and
 * DocumentFile steps. Each resolved path is passed to updateMediaStore, which rescans it unless it
 * lies in an app-private directory.
 */
package com.quavora.common.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SystemImageSelector {
    /**
     * 返回系统图库路由对象
     *
     * @param maxCount
     * @return
     */
    public static Intent getIntent(Context context, int maxCount) {
        // On Android 13+ with maxCount 1 this is the photo picker intent; in every other case it
        // is already the legacy intent.
        Intent intent = createImagePickIntent(maxCount);

        // 只有单选调用新 API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && maxCount == 1) {
            return intent;
        } else {
            // A null context skips the check; if nothing can handle the intent, a newly built
            // legacy intent is returned.
            if (context != null &&
                    intent.resolveActivity(context.getPackageManager()) == null) {
                return createLegacyImagePickIntent(maxCount);
            }
        }
        return intent;
    }

    /**
     * The photo picker is used only for single selection on API 33+; its grant-read flag lets the
     * result URI be opened.
     */
    public static Intent createImagePickIntent(int maxCount) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && maxCount == 1) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        } else {
            // Android 13以下版本或多选使用传统方式
            return createLegacyImagePickIntent(maxCount);
        }
    }

    /**
     * EXTRA_ALLOW_MULTIPLE is set only when maxCount exceeds 1, so maxCount 0 or 1 asks for a
     * single image.
     */
    public static Intent createLegacyImagePickIntent(int maxCount) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Multi-select results arrive as ClipData, a single pick as getData(); URIs that resolve to an
     * empty path are skipped, so the list may be shorter than the selection or empty.
     */
    public static List<BaseMedia> getSystemAlbumResult(Context activity, Intent data) {
        List<BaseMedia> result = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                String picturePath = getImagePathByUri(activity, data.getClipData().getItemAt(i).getUri());
                if (!TextUtils.isEmpty(picturePath)) {
                    result.add(getBaseMedia(picturePath));
                }
            }
        } else {
            String picturePath = getImagePathByUri(activity, data.getData());
            if (!TextUtils.isEmpty(picturePath)) {
                result.add(getBaseMedia(picturePath));
            }

        }
        return result;
    }

    /**
     * The name is the text after the last '/', so "/sdcard/DCIM/a.jpg" gives "a.jpg"; path and
     * compress path are both the original path, and size is a fixed "1" rather than the file
     * length.
     */
    public static BaseMedia getBaseMedia(String uri) {
        ImageMedia tempMedia = new ImageMedia(uri.substring(uri.lastIndexOf("/") + 1), uri);
        tempMedia.setPath(uri);
        tempMedia.setCompressPath(uri);
        tempMedia.setSize("1");
        return tempMedia;
    }

    public static String getImagePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String imagePath = null;

        // 处理 DocumentProvider 类型的 Uri
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document URIs are checked first, because they also have the content scheme and would
            // otherwise take the generic branch below.
            String docId = DocumentsContract.getDocumentId(uri);

            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form "image:42", so index 1 is "42" and the
                // selection becomes "_id=42" against the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are parsed as a long. A non-numeric id queries the
                // document URI itself.
                Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    contentUri = uri;
                }
                imagePath = getImagePath(context, contentUri, null);
            }
        }
        // 处理 content 类型的 Uri
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Plain content URIs are queried directly with no selection.
            imagePath = getImagePath(context, uri, null);
        }
        // 处理 file 类型的 Uri
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URIs already carry the filesystem path, so no query is needed.
            imagePath = uri.getPath();
        }

        // Every resolved path is rescanned, including temp copies made by getImagePath; those sit
        // in the cache directory and are skipped as app-private.
        if (!TextUtils.isEmpty(imagePath)) {
            updateMediaStore(context, imagePath);
        }

        return imagePath;
    }

    /**
     * Returns without scanning if context or path is missing or the file is empty; a missing or
     * empty file is only logged.
     */
    public static void updateMediaStore(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        File imageFile = new File(filePath);
        if (imageFile.exists() && imageFile.length() > 0) {
            if (isAppPrivateFile(context, imageFile)) {
                // 应用私有目录下的图片不做媒体扫描
                return;
            }
            // The MIME type is always passed as image/jpeg, and with a null callback the scan's
            // completion is not reported.
            MediaScannerConnection.scanFile(context,
                    new String[]{imageFile.getAbsolutePath()},
                    new String[]{"image/jpeg"}, null);
        } else {
            Log.e("SystemImageSelector", "Image file not found: " + filePath);
        }
    }

    /**
     * Paths are compared in canonical form, so symlinks and ".." cannot hide a private file. The
     * appended separator stops ".../files2" from matching ".../files".
     */
    public static boolean isAppPrivateFile(Context context, File file) {
        String filePath = getCanonicalPath(file);
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File[] privateDirs = new File[]{
                context.getFilesDir(),
                context.getCacheDir(),
                context.getExternalFilesDir(null),
                context.getExternalCacheDir()
        };
        for (File privateDir : privateDirs) {
            // getExternalFilesDir and getExternalCacheDir can return null when external storage is
            // unavailable; getCanonicalPath then gives null and that directory is skipped.
            String privatePath = getCanonicalPath(privateDir);
            if (!TextUtils.isEmpty(privatePath)
                    && filePath.startsWith(privatePath + File.separator)) {
                return true;
            }
        }
        return false;
    }

    public static String getCanonicalPath(File file) {
        if (file == null) {
            return null;
        }
        try {
            // getCanonicalPath resolves symlinks and can fail with IOException; the absolute path
            // is used then, so a result is still returned.
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /**
     * Tries three sources in turn: the DATA column of a query, a copy of the stream into the cache
     * directory, then the DocumentFile URI path. The later steps run only after the query path
     * fails with an exception.
     */
    public static String getImagePath(Context context, Uri uri, String selection) {
        String imagePath = null;

        // 尝试从媒体库中获取文件路径
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
            // A null cursor returns null at once, without the stream copy or DocumentFile steps.
            if (cursor == null) {
                return null;
            }
            try {
                // An empty cursor, or a null DATA value, returns null from the return below, with
                // no fallback.
                if (cursor.moveToFirst()) {
                    try {
                        imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Without a data column there is no file path, so the stream copy below is used.
                        throw e;
                    }
                }
            } finally {
                // The cursor is closed in finally even when the column lookup rethrows, so it does
                // not leak on the fallback path.
                cursor.close();
            }
            return imagePath;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 查询失败时，尝试从输入流中读取图片数据并将其保存到临时文件中
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            if (is != null) {
                // A null suffix gives a ".tmp" file with a unique name, so each call makes a new
                // cache file; nothing here deletes it.
                File tempFile = File.createTempFile("temp", null, context.getCacheDir());
                fos = new FileOutputStream(tempFile);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                // Closing explicitly before returning ensures the copy is complete when the path
                // is used; the later close in finally does nothing more.
                is.close();
                fos.close();
                return tempFile.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
        }

        // 如果仍然无法获取到文件路径，则尝试从 DocumentProvider 中获取文件路径
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Returns the path part of the document URI, which is not necessarily a path on disk.
            DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
            if (documentFile != null && documentFile.exists()) {
                return documentFile.getUri().getPath();
            }
        }

        return imagePath;
    }



    /**
     * Close failures are only printed, so cleanup in finally cannot replace the method's result or
     * earlier exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Context must be an Activity, since it is cast for startActivityForResult; the current
     * selection goes in the intent under "system.image.selected_media" only when it is non-empty.
     */
    public static void SendIntent(Context context, ArrayList<ImageMedia> mSelectedImages, int mSelectCount, int REQUEST_CODE) {
        Intent intent = SystemImageSelector.getIntent(context
                , mSelectCount);
        if (!CollectionUtils.isEmpty(mSelectedImages)) {
            intent.putExtra("system.image.selected_media", mSelectedImages);
        }
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
