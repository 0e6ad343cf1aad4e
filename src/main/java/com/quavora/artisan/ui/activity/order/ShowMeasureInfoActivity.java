/*
 * Turns a JSON payload passed in the launching intent into a column of read-only, collapsible
 * measurement groups. `start` packs the string under "artisanAcceptJson". `afterCreate` reads it
 * back, lets ParseJsonUtils split it into one JSON string per group, and looks up the container.
 * Each string then goes with its index to `addMeasureView`, which renders it through JsonView,
 * wraps it in an item whose title toggles its data area, and strips editing with the recursive
 * `disableViewEditing`. `measureJsonContainer` is written by `afterCreate` and read by
 * `addMeasureView`, so groups reach the screen only after `afterCreate` has found the container.
 */
package com.quavora.artisan.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.utils.json.ParseJsonUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.jsonview.JsonView;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.widget.CameraPicView;

import java.util.List;

/**
 * 读取和显示序列化展示的测量信息
 */
public class ShowMeasureInfoActivity extends BaseActivity {

    /**
     * Opens this screen with request code 200, which the caller's onActivityResult has to match.
     */
    public static void start(Activity from, String artisanAcceptJson) {
        Intent intent = new Intent(from, ShowMeasureInfoActivity.class);
        intent.putExtra("artisanAcceptJson", artisanAcceptJson);
        from.startActivityForResult(intent, 200);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            String artisanAcceptJson = intent.getStringExtra("artisanAcceptJson");
            
            // A missing or empty extra leaves only the bare layout on screen; nothing is parsed or
            // added.
            if (TextUtils.isEmpty(artisanAcceptJson)) {
                Log.w("ShowMeasureInfoActivity", "artisanAcceptJson is empty");
                return;
            }
            
            // 解析json字符串为List<String>
            List<String> jsonList = ParseJsonUtils.parseArtisanAcceptJson(artisanAcceptJson);
            
            // A null or empty parse result also stops here, so no group items are inflated.
            if (CollectionUtils.isEmpty(jsonList)) {
                Log.w("ShowMeasureInfoActivity", "parsed jsonList is empty");
                return;
            }
            
            // 获取容器
            measureJsonContainer = findViewById(R.id.measure_json_container);
            // Without this early return every group would still be rendered, then silently dropped
            // at the final addView guard in addMeasureView.
            if (measureJsonContainer == null) {
                Log.e("ShowMeasureInfoActivity", "measureJsonContainer not found");
                return;
            }
            
            // 遍历每个json字符串，使用JsonView转换为View并添加到容器
            for (int i = 0; i < jsonList.size(); i++) {
                String jsonString = jsonList.get(i);
                addMeasureView(i, jsonString);
            }
        } catch (Exception e) {
            // Reaching here aborts the remaining groups, but groups already added stay on screen.
            Log.e("ShowMeasureInfoActivity", "Error in afterCreate: " + e.getMessage(), e);
        }
    }
    
    /**
     * 添加一个测量信息视图
     * @param index 索引
     * @param jsonString JSON字符串
     */
    public final void addMeasureView(int index, String jsonString) {
        try {
            // 1. 使用JsonView转换json为View
            JsonView jsonView = new JsonView(this);
            // If getView returns null, the wrapper is still added with its title, but its
            // json_container stays empty because of the check before container.addView.
            View measureView = jsonView.getView(jsonString);
            
            // 2. 创建包装布局
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflating with the parent but attachToRoot false gives the item the container's
            // layout params without attaching it; step 6 attaches it explicitly.
            View containerView = inflater.inflate(R.layout.show_measure_deal_item, measureJsonContainer, false);
            
            // 3. 隐藏内嵌数据栏，只保留标题栏（点击折叠展示）
            View nestedDataBar = containerView.findViewById(R.id.show_other_data);
            if (nestedDataBar != null) {
                nestedDataBar.setVisibility(View.GONE);
            }
            // Captured by the title's click lambda below, so the same view is both collapsed by
            // default and toggled on tap.
            View dataContainer = containerView.findViewById(R.id.data_container);
            // 设置标题栏
            TextView titleView = containerView.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText("第" + (index + 1) + "组数据");
                // 折叠按钮
                titleView.setOnClickListener(v -> {
                    // 切换折叠状态
                    if (dataContainer != null) {
                        // VISIBLE flips to GONE; GONE or INVISIBLE flips to VISIBLE, so the first
                        // tap after the default collapse expands the group.
                        dataContainer.setVisibility(dataContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
            }
            
            // 4. 默认折叠
            if (dataContainer != null) {
                dataContainer.setVisibility(View.GONE);
            }
            
            // 5. 将JsonView生成的View添加到包装布局中
            LinearLayout container = containerView.findViewById(R.id.json_container);
            if (container != null && measureView != null) {
                // 禁用所有可编辑的控件
                disableViewEditing(measureView);
                container.addView(measureView);
            }
            
            // 6. 将包装布局添加到主容器
            if (measureJsonContainer != null) {
                measureJsonContainer.addView(containerView);
            }
        } catch (Exception e) {
            // Catching here only skips this one group; the loop in afterCreate moves on to the
            // next index.
            Log.e("ShowMeasureInfoActivity", "Error in addMeasureView: " + e.getMessage(), e);
        }
    }
    
    /**
     * 禁用view及其所有子view的编辑功能
     * @param view 要禁用的view
     */
    public final void disableViewEditing(View view) {
        // Needed because the recursion below passes every child, including null ones.
        if (view == null) return;
        
        try {
            // 禁用EditText
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setEnabled(false);
                editText.setFocusable(false);
                editText.setClickable(false);
                editText.setCursorVisible(false);
                // setTextColor(int) replaces any color state list with the single color
                // getCurrentTextColor reports at this point, so later state changes no longer swap
                // the text color.
                editText.setTextColor(editText.getCurrentTextColor());
            } 
            // 禁用RadioButton
            else if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                radioButton.setEnabled(false);
                radioButton.setClickable(false);
            }
            // ImageView：隐藏删除按钮
            else if (view instanceof ImageView) {
                try {
                    // getResourceEntryName throws for views without a resource id, which sends
                    // them to the catch. The name test is a substring match, so an id named
                    // "del_iv" is hidden.
                    String resName = getResources().getResourceEntryName(view.getId());
                    if (resName != null && (resName.contains("del") || resName.contains("delete"))) {
                        view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // 取不到资源名时直接通过id判断
                    int delId = R.id.del_iv;
                    if (view.getId() == delId) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
            // 禁用CameraPicView中的删除按钮
            else if (view instanceof CameraPicView) {
                try {
                    ((CameraPicView) view).setEditable(false);
                    // 同时查找并隐藏删除按钮
                    String resName = getResources().getResourceEntryName(view.getId());
                    if (resName != null && (resName.contains("del") || resName.contains("delete"))) {
                        view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // 出错时直接通过id隐藏删除按钮
                    int delIvId = R.id.del_iv;
                    if (view.getId() == delIvId) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
            
            // 递归处理子view
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    disableViewEditing(viewGroup.getChildAt(i));
                }
            }
        } catch (Exception e) {
            // Each recursive call has its own try, so a failure in one child is logged there and
            // the parent's loop continues with the next sibling.
            Log.w("ShowMeasureInfoActivity", "Error disabling view editing: " + e.getMessage());
        }
    }

    /**
     * Assigned in afterCreate; null until then, and addMeasureView skips attaching while it is
     * null.
     */
    public LinearLayout measureJsonContainer;

    /**
     * 获取当前页面的布局
     *
     * @return 当前页面的布局资源ID
     */
    @Override
    public int getLayoutId() {
        // This layout must contain measure_json_container, or afterCreate returns without showing
        // any group.
        return R.layout.activity_view_measure_info;
    }
}
