package com.quavora.artisan.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.RecordVideo2Activity;
import com.quavora.artisan.ui.activity.order.OrderInterruptActivity;
import com.quavora.artisan.ui.activity.order.OrderInterruptFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** The interrupt form's video is recorded in the app: a new take replaces the last one, cancel returns nothing, confirm returns the take. */
public class RecordVideoJobTest extends JobSupport {

    @Test
    public void newTakeReplacesTheLastAndIsReturned() throws Exception {
        File clip = interruptFormWithCameraOn();

        host.tap("#video_img");
        host.tap("开始");
        host.tap("停止");
        RecordVideo2Activity recorder = (RecordVideo2Activity) host.top();
        File first = new File(recorder.currentVideoFilePath);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(first.toPath()));
        host.tap("取消");
        assertFalse(first.exists());
        assertSame(OrderInterruptActivity.class, host.top().getClass());

        host.tap("#video_img");
        host.tap("开始");
        host.tap("停止");
        recorder = (RecordVideo2Activity) host.top();
        first = new File(recorder.currentVideoFilePath);
        Thread.sleep(1000);   // the names have one-second resolution, on the wall clock: the user takes a second before 重拍
        host.tap("重拍");
        host.tap("停止");
        assertFalse(first.exists());
        String taken = recorder.currentVideoFilePath;
        host.tap("确认");
        assertSame(OrderInterruptActivity.class, host.top().getClass());
        assertEquals(taken, formVideoPath());
    }

    @Test
    public void confirmShowsOnceTheCameraHasHandedOverTheTake() throws Exception {
        File clip = interruptFormWithCameraOn();

        host.tap("#video_img");
        host.tap("开始");
        RecordVideo2Activity recorder = (RecordVideo2Activity) host.top();
        recorder.findViewById(R.id.mbtn_re_record).performClick();   // 停止, and the camera is still finishing the file
        assertNotEquals(View.VISIBLE, recorder.mConfirmBtn.getVisibility());
        host.settle();
        host.tap("确认");
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(formVideoPath()).toPath()));
    }

    @Test
    public void confirmReturnsAtOnceAndTheTakeIsCompressedUnderTheLoadingDialog() throws Exception {
        interruptFormWithCameraOn();

        host.tap("#video_img");
        host.tap("开始");
        host.tap("停止");
        RecordVideo2Activity recorder = (RecordVideo2Activity) host.top();
        String taken = recorder.currentVideoFilePath;
        recorder.mConfirmBtn.performClick();   // 确认: the tap returns at once, the loading dialog covers the compression
        assertFalse(recorder.isFinishing());
        assertTrue(recorder.mLoadingDialog.isShowing());
        host.settle();
        assertEquals(taken, formVideoPath());
    }

    /** Logged in, the interrupt form of 冯女士's order is open and the device's camera films a clip, which is returned. */
    private File interruptFormWithCameraOn() throws Exception {
        home("13800013002", "130022");
        host.tap("待施工");
        host.waitFor(300);
        row("冯女士");
        host.tap("无法完工反馈问题");
        host.tap("我已知晓");
        File clip = OrderInterruptJobsTest.clip();
        host.video(clip);
        return clip;
    }

    /** The video path that the interrupt form on top holds. */
    private String formVideoPath() {
        OrderInterruptFragment form = (OrderInterruptFragment) ((OrderInterruptActivity) host.top()).getSupportFragmentManager().getFragments().get(0);
        return form.mBinding.getVm().videoPath;
    }
}
