/*
 * Builds a form view from a JSON string and reads the entered data back. getView parses the
 * container fields, hands the data array to JContainer and keeps the returned ViewGroup. commit
 * delegates to the container with JSonViewHandler, whose code-1 messages appear as toasts.
 * getJson, getData and getData2 read results out. Deleting an item removes its rendered view and
 * calls regenerateView, which saves input, rebuilds all item views in the same ViewGroup and
 * notifies the listener. getView must run first; commit and getJson tolerate a missing container,
 * while getData and getData2 do not.
 */
package com.quavora.common.jsonview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavora.common.CommonModule;
import com.quavora.common.jsonview.bean.AbsBaseJV;
import com.quavora.common.jsonview.bean.JContainer;
import com.quavora.common.jsonview.bean.JInputText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装成view和data相互转化的逻辑封装成一个类
 *
 */
public class JsonView {

    /**
     * Null until getView runs and replaced on every call.
     */
    public Context mContext;
    public JContainer mJContainer;

    /**
     * Created in the constructor, so it is bound to the looper of the thread that built this
     * object.
     */
    public JSonViewHandler mHandler;
    /**
     * Set only when the container's view is a ViewGroup; otherwise regenerateView does nothing.
     */
    public ViewGroup mCurrentViewGroup; // 保存当前渲染的ViewGroup
    public OnViewUpdateListener mOnViewUpdateListener; // 视图更新监听器

    public JsonView(Context context) {
        mContext = context;
        mHandler = new JSonViewHandler();
    }

    public View getView(String str) {
        // id, name, type and data are required; a missing one throws because get returns null for
        // it.
        JsonObject jsonObject = new JsonParser().parse(str).getAsJsonObject();
        mJContainer = new JContainer();
        mJContainer.id = jsonObject.get("id").getAsString();
        mJContainer.name = jsonObject.get("name").getAsString();
        mJContainer.type = jsonObject.get("type").getAsString();
// 可选字段解析
        if(jsonObject.has("code")) {  // 设置编码
            mJContainer.code = jsonObject.get("code").getAsString();
        }
        if(jsonObject.has("sampleLinkUrl")) { // 设置样例下载链接
            mJContainer.sampleLinkUrl = jsonObject.get("sampleLinkUrl").getAsString();
        }
        if(jsonObject.has("requiredType")) { // 设置必填类型
            mJContainer.requiredType = jsonObject.get("requiredType").getAsString();
        }
        if(jsonObject.has("nullable")) { // 设置是否可为null
            mJContainer.nullable = jsonObject.get("nullable").getAsBoolean();
        }
        if(jsonObject.has("canDel")) { // 设置可以删除
            mJContainer.canDel = jsonObject.get("canDel").getAsBoolean();
        }

        JsonArray data = jsonObject.get("data").getAsJsonArray();
        mJContainer.setJsonData(data);
        mJContainer.setOnItemDeleteListener(new JContainer.OnItemDeleteListener() {
            @Override
            public void onItemDelete(AbsBaseJV t, int i) {
                // The rendered view at i is dropped first, then regenerateView rebuilds every view
                // from data.
                mJContainer.removeRenderedItemView(i);
                // 重新生成视图
                regenerateView();
            }
        });

        View view = mJContainer.getView(mContext);
        if(view instanceof ViewGroup) {
            mCurrentViewGroup = (ViewGroup) view;
        }
        
        return view;
    }

    public boolean commit() {
        // With no container there is nothing to check, so the commit counts as passed.
        if(mJContainer == null){
            return true;
        }
        // Same as commit(true), which shows error prompts.
        return mJContainer.commit(mHandler, true);
    }

	/**
	 * 根据参数决定是否提交
	 * @param show true: 显示错误提示，false: 不显示错误提示(用于保存数据等场景)
	 */
	public boolean commit(boolean show) {
		if(mJContainer == null){
			return true;
		}
		return mJContainer.commit(mHandler, show);
	}


    /**
     * Returns null before getView. Otherwise Gson serialises the whole container, skipping View
     * fields, and falls back to getJsonFallback if Gson throws.
     */
    public String getJson() {
        if (mJContainer == null) {
            return null;
        }
        
        try {
            // 使用自定义的 ExclusionStrategy 来排除 Android View 对象
            Gson gson = new GsonBuilder()
                .addSerializationExclusionStrategy(new ViewExclusionStrategy())
                .create();
            return gson.toJson(mJContainer);
        } catch (Exception e) {
            android.util.Log.e("JsonView", "序列化失败，使用备用方案: " + e.getMessage());
            // 备用方案：手动构建JSON
            return getJsonFallback();
        }
    }

    // 自定义的排除策略，用于排除 View 对象
    public static class ViewExclusionStrategy implements ExclusionStrategy {
        private ViewExclusionStrategy() {
        }

        /**
         * Besides View-typed fields this skips by name, and the match is case-sensitive.
         * "mEditState" is skipped, since it starts with m and contains "Edit". "isChecked" and
         * "previewUrl" are kept.
         */
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // 排除所有继承自 View 的字段
            Class<?> clazz = f.getDeclaredClass();
            String fieldName = f.getName();
            
            if (android.view.View.class.isAssignableFrom(clazz)) {
                return true;
            }
            
            // 额外的安全措施：排除可能包含 View 的字段
            if (fieldName.contains("View") || 
                fieldName.contains("Button") || 
                fieldName.contains("EditText") || 
                fieldName.contains("TextView") || 
                fieldName.contains("ImageView") || 
                fieldName.contains("CheckBox") ||
                fieldName.startsWith("m") && (fieldName.contains("View") || fieldName.contains("Button") || fieldName.contains("Edit") || fieldName.contains("Check"))) {
                return true;
            }
            
            return false;
        }

        /**
         * Skips View subclasses anywhere in the object graph, not only as declared field types.
         */
        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // 排除所有 View 类
            return android.view.View.class.isAssignableFrom(clazz);
        }
    }

    /**
     * Keys are item names, so a duplicate name keeps only the last value; a null result becomes
     * "". It throws when getView has not run.
     */
    public Map<String,String> getData() {
        Map<String,String> dataMap = new HashMap<>();
        List<AbsBaseJV> data = mJContainer.data;
        if(data != null && !data.isEmpty()) {
            for (AbsBaseJV v : data) {
                String key = v.name;
                String value = v.result;
                if(value == null){
                    value = "";
                }
                dataMap.put(key, value);
            }
        }
        return dataMap;
    }
    
    /**
     * 根据 code 字段构建数据映射
     * @return Map<code, 数据> 键为 code 值，值为对应的 result
     */
    public Map<String,String> getData2() {
        Map<String,String> dataMap = new HashMap<>();
        List<AbsBaseJV> data = mJContainer.data;
        if(data != null && !data.isEmpty()) {
            for (AbsBaseJV v : data) {
                // Items without a code all share the null key, which HashMap allows, so only the
                // last of them survives.
                String key = v.code; // 使用 code 作为键
                String value = v.result;
                if(value == null){
                    value = "";
                }
                dataMap.put(key, value);
            }
        }
        return dataMap;
    }

    public static class JSonViewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 1 is acted on, and its obj must be a String; other codes are ignored.
            if (msg.what == 1) {
                CommonModule.getInstance().showToast((String) msg.obj);
            }
        }
    }

    /**
     * 设置视图更新监听器
     */
    public void setOnViewUpdateListener(OnViewUpdateListener listener) {
        this.mOnViewUpdateListener = listener;
    }

    /**
     * 视图更新监听器接口
     */
    public interface OnViewUpdateListener {
        void onViewUpdated(JsonView jsonView);
    }

    /**
     * 重新生成视图
     */
    public final void regenerateView() {
        // Nothing to rebuild until getView has produced a ViewGroup.
        if (mCurrentViewGroup == null || mJContainer == null) {
            return;
        }

        // 先保存当前的数据状态
        try {
            // Runs with show false to write current input into the beans before their views are
            // discarded. An error is only logged and the rebuild continues.
            mJContainer.commit(mHandler, false);
        } catch (Exception e) {
            android.util.Log.w("JsonView", "保存当前数据时出错: " + e.getMessage());
        }

        // 清空所有子视图
        mCurrentViewGroup.removeAllViews();
        
        // 重新生成所有组件视图
        List<AbsBaseJV> data = mJContainer.data;
        List<View> renderedViews = new ArrayList<>(); // 收集渲染出的视图
        
        if (data != null) {
            for (AbsBaseJV jv : data) {
                try {
                    // A failing item is logged and skipped, so renderedViews can end up shorter
                    // than data.
                    View itemView = jv.getView(mContext);
                    if (itemView != null) {
                        mCurrentViewGroup.addView(itemView);
                        renderedViews.add(itemView); // 添加到渲染列表
                        
                        if (jv instanceof JInputText) {
                            JInputText inputText = (JInputText) jv;
                            String restoreInfo = "恢复输入框数据: " + inputText.name + " = " + inputText.result;
                        }
                    }
                } catch (Exception e) {
                    android.util.Log.e("JsonView", "重新生成组件视图时出错: " + e.getMessage());
                }
            }
        }
        
        // 更新JContainer中的渲染视图列表
        mJContainer.setRenderedItemViews(renderedViews);

        // 通知监听器视图已更新
        if (mOnViewUpdateListener != null) {
            // Called after setRenderedItemViews, so the listener sees the rebuilt list.
            mOnViewUpdateListener.onViewUpdated(this);
        }
    }
    
    /**
     * Gson quotes and escapes the string, then the outer quotes are cut off. a"b becomes "a\"b"
     * and then a\"b. null becomes "", so null fields come out as empty strings.
     */
    private static String escapeJson(String s) {
        if (s == null) {
            return "";
        }
        String quoted = new Gson().toJson(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * 备用序列化方案：手动构建JSON
     */
    public final String getJsonFallback() {
        try {
            StringBuilder json = new StringBuilder();
            json.append("{");
            
            // 添加 JContainer 的基本字段
            if (mJContainer != null && mJContainer.data != null) {
                // This branch runs only when data is non-null; otherwise the result is "{}".
                // sampleLinkUrl and requiredType are not written.
                json.append("\"id\":\"").append(escapeJson(mJContainer.id)).append("\",");
                json.append("\"name\":\"").append(escapeJson(mJContainer.name)).append("\",");
                json.append("\"type\":\"").append(escapeJson(mJContainer.type)).append("\",");
                json.append("\"code\":\"").append(escapeJson(mJContainer.code)).append("\",");
                // Booleans are written unquoted as JSON literals.
                json.append("\"nullable\":").append(mJContainer.nullable).append(",");
                json.append("\"canDel\":").append(mJContainer.canDel).append(",");
                
                // 添加 data 数组
                json.append("\"data\":[");
                if (mJContainer.data != null && !mJContainer.data.isEmpty()) {
                    for (int i = 0; i < mJContainer.data.size(); i++) {
                        AbsBaseJV item = mJContainer.data.get(i);
                        // Each item writes only id, name, type, code, result, nullable and canDel;
                        // other bean fields are dropped.
                        if (item != null) {
                            json.append("{");
                            json.append("\"id\":\"").append(escapeJson(item.id)).append("\",");
                            json.append("\"name\":\"").append(escapeJson(item.name)).append("\",");
                            json.append("\"type\":\"").append(escapeJson(item.type)).append("\",");
                            json.append("\"code\":\"").append(escapeJson(item.code)).append("\",");
                            json.append("\"result\":\"").append(escapeJson(item.result)).append("\",");
                            json.append("\"nullable\":").append(item.nullable).append(",");
                            json.append("\"canDel\":").append(item.canDel);
                            json.append("}");
                            
                            // The comma is decided by the index, with none after the last
                            // position.
                            if (i < mJContainer.data.size() - 1) {
                                json.append(",");
                            }
                        }
                    }
                }
                json.append("]");
            }
            
            json.append("}");
            return json.toString();
        } catch (Exception e) {
            android.util.Log.e("JsonView", "备用序列化方案也失败: " + e.getMessage());
            // If even this fails, callers get an empty JSON object rather than null.
            return "{}";
        }
    }
}
