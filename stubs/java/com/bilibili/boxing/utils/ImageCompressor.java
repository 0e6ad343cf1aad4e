// Stand-in for the Boxing image picker (not served by any registry here): writes a copy of an image
// no larger than a byte limit into <cache>/boxing_compress. Small files are copied as they are;
// larger ones are decoded, turned upright from their EXIF orientation, and re-encoded as JPEG at
// falling quality, halving the size when quality alone is not enough.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCompressor {
    private final File outDir;

    public ImageCompressor(Context context) {
        outDir = new File(context.getCacheDir(), "boxing_compress");
    }

    File compress(File src, long maxSize) throws IOException {
        if (!src.isFile()) throw new IOException("no such file: " + src);
        if (!outDir.isDirectory() && !outDir.mkdirs()) throw new IOException("cannot create " + outDir);
        File out = new File(outDir, "compress_" + Integer.toHexString(src.getAbsolutePath().hashCode()) + ".jpg");
        if (src.length() <= maxSize) {
            try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            }
            return out;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        Bitmap bitmap = null;
        while (bitmap == null && opts.inSampleSize <= 64) {
            try {
                bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
                if (bitmap == null) throw new IOException("not an image: " + src);
            } catch (OutOfMemoryError e) {
                opts.inSampleSize *= 2;
            }
        }
        if (bitmap == null) throw new IOException("image too large: " + src);
        bitmap = upright(bitmap, src);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int quality = 90; ; quality -= 10) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= maxSize || (quality <= 30 && bitmap.getWidth() <= 64)) break;
            if (quality <= 30) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, Math.max(1, bitmap.getHeight() / 2), true);
                quality = 100;
            }
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out;
    }

    private static Bitmap upright(Bitmap bitmap, File src) {
        int degrees;
        try {
            switch (new ExifInterface(src.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
