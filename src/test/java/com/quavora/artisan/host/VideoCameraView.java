package com.quavora.artisan.host;

import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The device's camera when the otaliastudios CameraView records (registered in
 * robolectric.properties): its engine can't open a camera here, so takeVideo keeps the file the app
 * asks for and the recording starts; stopVideo writes what the camera filmed (the clip of the
 * `video` step) into that file and hands it to the view's listeners as the taken video, as the
 * device's engine does: on the main thread, after stopVideo has returned.
 */
@Implements(value = CameraView.class, isInAndroidSdk = false)
public class VideoCameraView extends ShadowViewGroup {
    /** What the camera films: set by the `video` step. */
    static File clip;

    @RealObject
    private CameraView camera;
    private File target;

    @Implementation
    protected void takeVideo(File file) throws Exception {
        target = file;
        dispatch("dispatchOnVideoRecordingStart");
    }

    @Implementation
    protected void stopVideo() throws Exception {
        if (target == null) return;
        if (clip == null) throw new AssertionError("the camera films nothing: give a `video FILE` step first");
        File file = target;
        target = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                file.getParentFile().mkdirs();
                Files.copy(clip.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Constructor<VideoResult.Stub> make = VideoResult.Stub.class.getDeclaredConstructor();
                make.setAccessible(true);
                VideoResult.Stub stub = make.newInstance();
                stub.file = file;
                stub.facing = camera.getFacing();
                dispatch("dispatchOnVideoRecordingEnd");
                dispatch("dispatchOnVideoTaken", stub);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Implementation
    protected boolean isTakingVideo() {
        return target != null;
    }

    private void dispatch(String name, Object... args) throws Exception {
        dispatch(camera, name, args);
    }

    /** Calls the view's engine callback NAME (dispatchOnPictureTaken, dispatchOnVideoTaken, ...) as its engine would. */
    static void dispatch(CameraView camera, String name, Object... args) throws Exception {
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object cb = callbacks.get(camera);
        for (java.lang.reflect.Method m : cb.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(cb, args);
                return;
            }
        }
    }
}
