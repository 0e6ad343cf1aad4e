package com.quavora.artisan.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hand-writing pad. Strokes are drawn into a bitmap of the view's size, which save() writes to a
 * PNG file.
 */
public class SignatureView extends View {

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path mPath = new Path();
    public Bitmap mCacheBitmap;
    public Canvas mCacheCanvas;
    public int mBackColor = Color.TRANSPARENT;
    /** True once a stroke has been drawn since the last clear. */
    public boolean mTouched;
    public float mLastX, mLastY;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mCacheBitmap);
        mCacheCanvas.drawColor(mBackColor);
        mTouched = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCacheBitmap != null) {
            canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the stroke through the midpoint of the last two touch points.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                if (mCacheCanvas != null) {
                    mCacheCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    public boolean getTouched() {
        return mTouched;
    }

    public void setPaintWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setPenColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * Fills the pad with the colour; save() also trims margins of this colour.
     */
    public void setBackColor(int color) {
        mBackColor = color;
        if (mCacheCanvas != null) {
            mCacheCanvas.drawColor(color);
        }
        invalidate();
    }

    public void clear() {
        mPath.reset();
        mTouched = false;
        if (mCacheBitmap != null) {
            mCacheBitmap.eraseColor(mBackColor);
        }
        invalidate();
    }

    /**
     * Writes the signature as PNG to the cache folder and returns the file path. With clearBlank
     * the picture is cropped to the strokes plus a margin of blank pixels on each side.
     */
    public String save(boolean clearBlank, int blank) throws IOException {
        if (mCacheBitmap == null) {
            throw new IOException("signature is empty");
        }
        Bitmap bitmap = clearBlank ? clearBlank(mCacheBitmap, blank) : mCacheBitmap;
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        File file = new File(dir, "signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    public final Bitmap clearBlank(Bitmap bitmap, int blank) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int left = w, top = h, right = -1, bottom = -1;
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                if (row[x] != mBackColor) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = y;
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
