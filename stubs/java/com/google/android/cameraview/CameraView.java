// Stand-in for Google's sample CameraView (never published to a registry here). No camera is opened:
// start()/stop() switch an "opened" state and call the callbacks; takePicture() on an opened view
// delivers what the camera sees: the JPEG in `scene` (the start command's camera step sets it), else a
// placeholder (a dark grey image of the view's size).
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_AUTO = 3;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    /** What the camera sees (a JPEG), or null. */
    public static byte[] scene;

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int facing = FACING_BACK;
    private int flash = FLASH_AUTO;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCallback(Callback callback) {
        if (callback != null) callbacks.add(callback);
    }

    public void start() {
        if (opened) return;
        opened = true;
        for (Callback c : new ArrayList<>(callbacks)) c.onCameraOpened(this);
    }

    public void stop() {
        if (!opened) return;
        opened = false;
        for (Callback c : new ArrayList<>(callbacks)) c.onCameraClosed(this);
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void takePicture() {
        if (!opened) return;
        if (scene != null) {
            for (Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(this, scene.clone());
            return;
        }
        Bitmap placeholder = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.RGB_565);
        placeholder.eraseColor(Color.DKGRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        placeholder.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        placeholder.recycle();
        byte[] data = jpeg.toByteArray();
        for (Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(this, data);
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        if (this.facing == facing) return;
        this.facing = facing;
        if (opened) {
            stop();
            start();
        }
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }
}
