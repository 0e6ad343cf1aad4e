/*
 * Renders an image-capture field and turns the chosen images into a comma-separated result.
 * getView first builds a CameraPicView from jv_layout_camera. If any step throws, it falls back to
 * a SelectPicView from jv_layout_images, so at most one of the two view fields is set afterwards.
 * Both widgets report changes through a listener that overwrites urls. commit re-reads the live
 * widget, validates the paths, uploads the ones UploadUtils flags through FileUpload, and joins
 * the final list into result.
 */
package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavora.common.R;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.widget.CameraPicView;
import com.quavora.common.widget.SelectPicView;

import java.io.Serializable;
import java.util.List;

public class JCamera extends AbsBaseJV implements Serializable {
    /**
     * Capacity handed to the widget; in commit it also caps how many labelled slots are checked.
     */
    public int maxNum;
    /**
     * One label per photo slot; a non-empty list turns on the per-slot check in commit, and the
     * prompt names the missing slot's label. Only the camera widget receives it.
     */
    public List<String> imageLabels;
    /**
     * Selected image paths or URLs, seeded from the JSON and kept in step with the widget by the
     * change listener.
     */
    public List<String> urls;
    public transient CameraPicView mCameraPicView;
    public transient SelectPicView mSelectPicView;

    @Override
    public View getView(Context ctx) {
        try {

            View itemView = LayoutInflater.from(ctx).inflate(R.layout.jv_layout_camera, null);
            TextView tv = itemView.findViewById(R.id.name);
            mCameraPicView = itemView.findViewById(R.id.imgs);

            tv.setText(name);
            bindFieldHeader(itemView, tv);
            mCameraPicView.setMaxCount(maxNum);
            mCameraPicView.setImageLabels(imageLabels);
            mCameraPicView.setSelectByCallback(true);
            if (!CollectionUtils.isEmpty(urls)) {
                mCameraPicView.setShowImags(urls);
                mCameraPicView.setEditable(true);
            } else {
                mCameraPicView.setEditable(true);
            }

            // Set up callback
            mCameraPicView.setOnItemChangedListener(new CameraPicView.OnItemChangedListener() {
                @Override
                public void onItemChanged(List<String> pathList) {
                    // 记录旧数量
                    int oldCount = (urls != null) ? urls.size() : 0;
                    int newCount = (pathList != null) ? pathList.size() : 0;

                    // 更新数据
                    urls = pathList;

                    // 明确的删除检测逻辑
                    if (newCount < oldCount) {
                        String deletedInfo = "检测到图片删除: 旧数量=" + oldCount + ", 新数量=" + newCount;
                    } else if (newCount > oldCount) {
                        String addedInfo = "检测到图片添加: 旧数量=" + oldCount + ", 新数量=" + newCount;
                    } else {
                        String changedInfo = "图片已更新: " + newCount + " 张";
                    }
                }
            });
            return itemView;
        } catch (Exception e) {
            // Cleared so that commit reads the fallback widget rather than a camera widget left
            // from the failed attempt.
            mCameraPicView = null;
            View itemView = LayoutInflater.from(ctx).inflate(R.layout.jv_layout_images, null);
            TextView tv = itemView.findViewById(R.id.name);
            mSelectPicView = itemView.findViewById(R.id.imgs);

            tv.setText(name);
            bindFieldHeader(itemView, tv);
            // The fallback widget gets no image labels, though commit still checks labelled slots
            // whenever imageLabels is set.
            mSelectPicView.setMaxCount(maxNum);
            mSelectPicView.setSelectByCallback(true);
            if (!CollectionUtils.isEmpty(urls)) {
                mSelectPicView.setShowImags(urls);
                mSelectPicView.setEditable(true);
            } else {
                mSelectPicView.setEditable(true);
            }

            // Set up callback
            mSelectPicView.setOnItemChangedListener(new SelectPicView.OnItemChangedListener() {
                @Override
                public void onItemChanged(List<String> pathList) {
                    // 记录旧数量
                    int oldCount = (urls != null) ? urls.size() : 0;
                    int newCount = (pathList != null) ? pathList.size() : 0;

                    // 更新数据
                    urls = pathList;

                    // 明确的删除检测逻辑
                    if (newCount < oldCount) {
                        String deletedInfo = "检测到图片删除: 旧数量=" + oldCount + ", 新数量=" + newCount;
                    } else if (newCount > oldCount) {
                        String addedInfo = "检测到图片添加: 旧数量=" + oldCount + ", 新数量=" + newCount;
                    } else {
                        String changedInfo = "图片已更新: " + newCount + " 张";
                    }
                }
            });
            return itemView;
        }
    }

    @Override
    public boolean commit(Handler handler, boolean isTips) {
        // When getView was never called, both fields are null and the deserialized urls are used
        // as they are.
        if (mCameraPicView != null) {
            urls = mCameraPicView.getSelectedPaths();
        } else if (mSelectPicView != null) {
            urls = mSelectPicView.getSelectedPaths();
        }

        // True as soon as one entry is non-empty, so a list of only empty strings counts as no
        // images.
        boolean hasUrl = false;
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    hasUrl = true;
                    break;
                }
            }
        }

        // With labels of size 2 and maxNum 3, slots 0 and 1 must each hold a non-empty path: urls
        // of ["a.jpg", ""] fails at slot 1, and the prompt names the second label.
        if (null != imageLabels && !imageLabels.isEmpty()) {
            if (!hasUrl) {
                result = null;
                // Without tips, or for a nullable field, missing images are accepted with result
                // set to null.
                if (isTips && !nullable) {
                    toast(handler, "请拍照上传" + imageLabels.get(0));
                    return false;
                }
                return true;
            }

            for (int i = 0; i < Math.min(imageLabels.size(), maxNum); i++) {
                if (urls == null || i >= urls.size() || TextUtils.isEmpty(urls.get(i))) {
                    result = null;
                    // This slot check does not consult nullable; without tips it still returns
                    // true with result null.
                    if (isTips) {
                        toast(handler, "请拍照上传" + imageLabels.get(i));
                        return false;
                    }
                    return true;
                }
            }
        }
        if (!hasUrl) {
            result = null;
            if (isTips && !nullable) {
                toast(handler, "请拍照上传" + name);
                return false;
            }
            return true;
        }

        // 上传新增的本地图片
        java.util.List<String> needUploadPaths = com.quavora.common.file.UploadUtils.getNeedUploadPaths(urls);
        // Upload runs inline in commit. FileUpload.addTaskSync returns network URLs that
        // replaceLocalPath swaps into urls, and a false from the swap fails the whole commit.
        if (needUploadPaths != null && !needUploadPaths.isEmpty()) {
            String uploadingInfo = "发现本地路径，需要上传: " + needUploadPaths.size() + " 张";
            java.util.List<String> networkUrls = com.quavora.common.file.FileUpload.addTaskSync(needUploadPaths);
            boolean ok = com.quavora.common.file.UploadUtils.replaceLocalPath(urls, networkUrls);
            if (!ok) {
                android.util.Log.e("JCamera", "替换本地路径失败");
                return false;
            }
            
            // 重新读取控件中的路径
            if (mCameraPicView != null) {
                urls = mCameraPicView.getSelectedPaths();
            } else if (mSelectPicView != null) {
                urls = mSelectPicView.getSelectedPaths();
            }
        }

        // 最终检查，确保没有本地路径
        needUploadPaths = com.quavora.common.file.UploadUtils.getNeedUploadPaths(urls);
        if (needUploadPaths != null && !needUploadPaths.isEmpty()) {
            android.util.Log.e("JCamera", "仍然存在本地路径，上传失败: " + needUploadPaths.size() + " 张");
            return false;
        }

        // Joins every entry, empty ones included: ["u1", "", "u2"] becomes "u1,,u2".
        StringBuilder builder = new StringBuilder();
        for (String str : urls) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(str);
        }
        result = builder.toString();
        return true;
    }
}
