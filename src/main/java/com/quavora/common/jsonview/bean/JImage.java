/*
 * Form field for picking images. getView inflates the layout and sets the label and the maximum
 * count on a SelectPicView. commit later reads the selected paths, uploads the local ones and
 * replaces them with the results. getView must run before commit, because commit uses the view
 * that getView stores.
 */
package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavora.common.R;
import com.quavora.common.file.FileUpload;
import com.quavora.common.file.UploadUtils;
import com.quavora.common.widget.SelectPicView;

import java.io.Serializable;
import java.util.List;

public class JImage extends AbsBaseJV implements Serializable {
    public int maxNum;

    public List<String> urls;
    /**
     * Marked transient, so serialization skips the view; after deserializing it is null until
     * getView runs again.
     */
    public transient SelectPicView mSelectPicView;

    @Override
    public View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.jv_layout_images, null);
        TextView textView = view.findViewById(R.id.name);
        mSelectPicView = view.findViewById(R.id.imgs);
        textView.setText(name);
        mSelectPicView.setMaxCount(maxNum);
        mSelectPicView.setSelectByCallback(true);
        return view;
    }

    @Override
    public boolean commit(Handler handler) {
        List<String> data = mSelectPicView.getSelectedPaths();
        // urls is overwritten even when the selection is empty.
        urls = data;
        if (data == null || data.isEmpty()) {
            toast(handler, "请" + name);
            return false;
        }

        List<String> result = FileUpload.addTaskSync(UploadUtils.getNeedUploadPaths(urls));

        // Whether commit succeeds depends on the result of replaceLocalPath.
        return UploadUtils.replaceLocalPath( urls, result);
    }
}
