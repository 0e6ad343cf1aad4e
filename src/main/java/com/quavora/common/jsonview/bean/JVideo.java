package com.quavora.common.jsonview.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavora.common.R;
import com.quavora.common.file.FileUpload;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ViewUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Video field. Tapping the thumbnail opens the in-app recorder, which returns the file under the
 * "PATH" extra. With needUpload, commit uploads a local file and keeps the returned URL in url.
 */
public class JVideo extends AbsBaseJV implements Serializable {

    public String url;
    public boolean needUpload;

    public transient ImageView mVideoImg;

    @Override
    public View getView(final Context ctx) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.jv_layout_video, null);
        TextView tv = itemView.findViewById(R.id.name);
        tv.setText(name);
        bindFieldHeader(itemView, tv);
        mVideoImg = itemView.findViewById(R.id.img);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(ctx).load(url).into(mVideoImg);
        }
        mVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ViewUtils.getActivityFromContext(ctx);
                Intent intent = new Intent("jy.intent.action.content_video_record");
                intent.setPackage(ctx.getPackageName());
                new AvoidOnResult(activity).startForResult(intent, 1003, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        String path = data == null || resultCode != Activity.RESULT_OK ? null : data.getStringExtra("PATH");
                        if (!TextUtils.isEmpty(path)) {
                            url = path;
                            Glide.with(mVideoImg).load(path).into(mVideoImg);
                        }
                    }
                });
            }
        });
        return itemView;
    }

    /**
     * Uploads synchronously, so call it off the main thread when needUpload is set.
     */
    @Override
    public boolean commit(Handler handler, boolean isTips) {
        if (TextUtils.isEmpty(url)) {
            result = null;
            if (isTips && !nullable) {
                toast(handler, "请" + name);
                return false;
            }
            return true;
        }
        if (needUpload && !url.startsWith("http")) {
            List<String> urls = FileUpload.addTaskSync(Collections.singletonList(url));
            if (CollectionUtils.isEmpty(urls)) {
                return false;
            }
            url = urls.get(0);
        }
        result = url;
        return true;
    }
}
