/*
 * Turns one JSON form element into its bean and view. The "type" string picks the bean class, Gson
 * fills the bean from the object, and the bean is appended to the caller's data list. The bean's
 * getView result is then returned. Input beans also get a delete hook that drops them from data
 * and passes their former index to the given listener. An unknown type returns null and adds
 * nothing. A missing "type" member throws, because get returns null there.
 */
package com.quavora.common.jsonview;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavora.common.jsonview.bean.AbsBaseJV;
import com.quavora.common.jsonview.bean.JCamera;
import com.quavora.common.jsonview.bean.JContainer;
import com.quavora.common.jsonview.bean.JInputText;
import com.quavora.common.jsonview.bean.JLinkText;
import com.quavora.common.jsonview.bean.JMultiChoice;
import com.quavora.common.jsonview.bean.JSelectNum;
import com.quavora.common.jsonview.bean.JSingleChoice;
import com.quavora.common.jsonview.bean.JVideo;

import java.util.List;

public class JVFactory {

    /**
     * One shared Gson without custom adapters, used for every element type.
     */
    public static Gson mGson = new Gson();

    /**
     * 解析json成见对应的视图
     *
     * @param jsonObject       json对象
     * @param deleteListener   删除监听器;若无不用传值
     * @param data             解析到数据成block放入
     */
    public static View produce(Context context, JsonObject jsonObject, final List<AbsBaseJV> data, final JContainer.OnItemDeleteListener deleteListener) {

        if ("single".equals(jsonObject.get("type").getAsString())) {
            JSingleChoice single = mGson.fromJson(jsonObject, JSingleChoice.class);
            // The bean is added to data before its view is built, so data order follows call order
            // even if getView throws.
            data.add(single);
            return single.getView(context);
        } else if ("multi".equals(jsonObject.get("type").getAsString())) {
            JMultiChoice multi = mGson.fromJson(jsonObject, JMultiChoice.class);
            data.add(multi);
            return multi.getView(context);
        } else if ("input".equals(jsonObject.get("type").getAsString())) {
            final JInputText inputText = mGson.fromJson(jsonObject, JInputText.class);
            data.add(inputText);
            // The hook is installed only when a listener is given; without one the bean's delete
            // does not touch data.
            if (deleteListener != null) {
                inputText.setOnDeleteListener(new JInputText.OnDeleteListener() {
                    @Override
                    public void onDelete(JInputText t) {
                        // The index is taken before removal so the listener gets the old position.
                        // Example: [a, t, b] reports 1 and leaves [a, b].
                        int i = data.indexOf(t);
                        if (i != -1) {
                            data.remove(t);
                            deleteListener.onItemDelete(t, i);
                        }
                    }
                });
            }
            return inputText.getView(context);
        } else if ("linkText".equals(jsonObject.get("type").getAsString())) {
            JLinkText linkText = mGson.fromJson(jsonObject, JLinkText.class);
            data.add(linkText);
            return linkText.getView(context);
        } else if ("img".equals(jsonObject.get("type").getAsString())) {
            JCamera camera = mGson.fromJson(jsonObject, JCamera.class);
            data.add(camera);
            return camera.getView(context);
        } else if ("camera".equals(jsonObject.get("type").getAsString())) {
            JCamera camera = mGson.fromJson(jsonObject, JCamera.class);
            data.add(camera);
            return camera.getView(context);
        } else if ("video".equals(jsonObject.get("type").getAsString())) {
            JVideo jVideo = mGson.fromJson(jsonObject, JVideo.class);
            data.add(jVideo);
            return jVideo.getView(context);
        } else if ("selectNum".equals(jsonObject.get("type").getAsString())) {
            JSelectNum jSelectNum = mGson.fromJson(jsonObject, JSelectNum.class);
            data.add(jSelectNum);
            return jSelectNum.getView(context);
        }

        return null;
    }
}
