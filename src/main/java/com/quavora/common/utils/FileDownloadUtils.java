package com.quavora.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file on OkHttp's thread; the listener is called on that thread. The
 * file only appears under its name once complete.
 */
public class FileDownloadUtils {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public interface ProgressListener {
        void onProgress(int percentage);

        void onComplete();

        void onFailure(Exception e);
    }

    public void downloadFile(String url, final String path, final ProgressListener listener) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(path);
                File temp = new File(path + ".tmp");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    target.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercentage = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percentage = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percentage != lastPercentage) {
                                lastPercentage = percentage;
                                listener.onProgress(percentage);
                            }
                        }
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot write " + path);
                    }
                } catch (IOException e) {
                    temp.delete();
                    listener.onFailure(e);
                    return;
                }
                listener.onComplete();
            }
        });
    }
}
