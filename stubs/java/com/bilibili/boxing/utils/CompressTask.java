// Stand-in for the Boxing image picker (not served by any registry here): compresses an ImageMedia's
// file and records the copy as its compress path. Returns false (path left unchanged) on failure,
// e.g. for a remote URL.
package com.bilibili.boxing.utils;

import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;

public class CompressTask {
    public static boolean compress(ImageCompressor compressor, ImageMedia media, long maxSize) {
        if (compressor == null || media == null || media.getPath() == null || maxSize <= 0) return false;
        try {
            media.setCompressPath(compressor.compress(new File(media.getPath()), maxSize).getAbsolutePath());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
