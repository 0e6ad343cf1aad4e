// Stand-in for the Boxing image picker (not served by any registry here): an image with an
// optional compressed copy (see utils.CompressTask).
package com.bilibili.boxing.model.entity.impl;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;

public class ImageMedia extends BaseMedia {
    private static final String[] PRIVATE_TAGS = {ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_DATETIME};
    private String compressPath;

    public ImageMedia(File file) {
        super(String.valueOf(file.getAbsolutePath().hashCode()), file.getAbsolutePath());
        size = String.valueOf(file.length());
    }

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /** Strips location, device and time tags from the compressed copy (never from the original). */
    public void removeExif() {
        if (TextUtils.isEmpty(compressPath) || compressPath.equals(path) || !new File(compressPath).isFile()) return;
        try {
            ExifInterface exif = new ExifInterface(compressPath);
            for (String tag : PRIVATE_TAGS) exif.setAttribute(tag, null);
            exif.saveAttributes();
        } catch (Exception ignored) {
            // not a JPEG or not writable: nothing to strip
        }
    }
}
