package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quavora.artisan.ui.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.RandomAccessFile;

/** A downloaded video (the list shows files of 640 MB and more) is played, then deleted after a long press. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalVideoJobTest extends JobSupport {

    @Test
    public void downloadedVideoIsPlayedAndDeleted() throws Exception {
        File movies = RuntimeEnvironment.getApplication().getExternalFilesDir("Movies");
        File video = new File(movies, "lesson.mp4");
        try (RandomAccessFile f = new RandomAccessFile(video, "rw")) {
            f.setLength(700L << 20);   // sparse: no disk space taken
        }
        new File(movies, "small.mp4").createNewFile();
        home("13800019005", "190105");
        host.tap("师傅帮");
        host.waitFor(1000);
        host.tap("#login_container");
        host.tap("本地视频");
        assertEquals("[lesson.mp4#name, 下载完成#status, 播放#pause_or_start]", host.texts(host.top().findViewById(com.quavora.artisan.R.id.recycler_view)).toString());
        host.tap("播放");
        assertEquals(VideoActivity.class, host.top().getClass());
        host.back();
        host.hold("lesson.mp4");
        host.tap("是");
        assertFalse(video.exists());
        assertEquals("还没有内容", host.texts(host.top().findViewById(com.quavora.artisan.R.id.layout_empty_view)).get(0).replace("#emptyview_text", ""));
    }
}
