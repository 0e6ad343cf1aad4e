package com.quavora.artisan.ui.activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.GetMeasureFormRequest;
import com.quavora.artisan.response.GetScreenTypeResponse;
import com.quavora.artisan.response.ServingAcceptanceItemResponse;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.ScreenWindowTypeOptionVO;
import com.quavora.artisan.utils.json.ParseJsonUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.jsonview.JsonView;
import com.quavora.common.jsonview.bean.JSingleChoice;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完成订单
 */
public class CompleteOrderActivity extends BaseActivity implements View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    public ActivityCompleteOrderBinding mBinding;
    public JsonView mHaiKangAcceptJsonView;
    /**
     * 测量表单（每组数据一个JsonView）
     */
    public List<JsonView> mJsonViews = new ArrayList<>();

    public Order mOrder;

    /**
     * 纱窗类型选项请求回调
     */
    public interface ScreenWindowTypeCallback {
        /**
         * Receives a message that is never null, either from the API or a fixed fallback.
         */
        void onError(String error);

        /**
         * Called only with a non-null list, which may be empty.
         */
        void onSuccess(List<ScreenWindowTypeOptionVO> options);
    }

    public final void processForAcceptJson(final ServingAcceptanceItemResponse acceptanceItemResponse) {
        // The HaiKang form is added whenever it is present, independently of the forms below.
        if (mOrder.isHaiKangMerchant() && !TextUtils.isEmpty(acceptanceItemResponse.haiKangAcceptJson)) {
            mBinding.acceptContentContainer.setVisibility(View.VISIBLE);
            mHaiKangAcceptJsonView = new JsonView(this);
            View jsonView = mHaiKangAcceptJsonView.getView(acceptanceItemResponse.haiKangAcceptJson);
            mBinding.contentJsonContainer.addView(jsonView);
        }

        // Orders from Mi, LuKe or YingShi get neither the normal form nor the looped measurement
        // form.
        if (!mBinding.getVm().isMi() && !mBinding.getVm().isLuKe() && !mBinding.getVm().isYingShi()) {
            // With no form JSON there is nothing to build, so no form or buttons are set up.
            if (TextUtils.isEmpty(acceptanceItemResponse.acceptJsonToView)) {
                return;
            }
            if (!mOrder.isWindowOrDoorMeasurement()) {
                // 不是门窗组件的就是普通样式
                final JsonView jsonView = new JsonView(this);
                jsonView.setOnViewUpdateListener(new JsonView.OnViewUpdateListener() {
                    @Override
                    public void onViewUpdated(JsonView jsonView) {
                        ToastUtils.toast("表单字段已删除");
                    }
                });
                View contentJsonView = jsonView.getView(acceptanceItemResponse.acceptJsonToView);
                mBinding.jvContainer.addView(contentJsonView);
                mJsonViews.add(jsonView);
            } else {
                // 门窗组件 - 循环表单
                if (mOrder.isWindowOrDoorMeasurement()) {
                    mBinding.measureContainer.setVisibility(View.VISIBLE);

                    // Uploading saves the current groups temporarily through commitTempSave.
                    mBinding.uploadMeasureDataBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commitTempSave();
                        }
                    });

                    mBinding.delMeasureDataBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 检查是否还可以删除
                            if (mJsonViews.size() <= 1) {
                                ToastUtils.toast("至少需要保留一组数据");
                                return;
                            }

                            // 显示确认删除对话框
                            new androidx.appcompat.app.AlertDialog.Builder(
                                CompleteOrderActivity.this)
                                .setTitle("确认删除")
                                .setMessage("确定要删除最后一组测量数据吗？此操作不可撤销。")
                                .setPositiveButton("确定删除",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 获取要删除的索引
                                            int deleteIndex = mJsonViews.size() - 1;

                                            // 从容器中移除 UI
                                            mBinding.measureJsonContainer.removeViewAt(
                                                deleteIndex);

                                            // 从 JsonView 列表中移除数据
                                            mJsonViews.remove(deleteIndex);

                                            // 显示删除成功提示
                                            ToastUtils.toast("已删除第" + (deleteIndex + 1) + "组数据");
                                        }
                                    })
                                .setNegativeButton("取消", null)
                                .show();
                        }
                    });

                    mBinding.addMeasureDataBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new group takes the next index, so index 2 follows two existing
                            // groups. The toast reads the list size after the call.
                            int index = mJsonViews.size();
                            addMeasureView(index, acceptanceItemResponse.acceptJsonToView);
                            ToastUtils.toast("已添加第" + mJsonViews.size() + "组数据");
                        }
                    });

                    List<String> parsedArtisanAcceptJsonList = new ArrayList<>();
                    // The number of groups starts from the first product's quantity, so
                    // order.products must hold at least one entry here.
                    int productNumber = mBinding.getVm().order.products.get(0).number;
                    String artisanAcceptanceJson = mBinding.getVm().order.artisanAcceptanceJson;
                    // Saved groups are reused only when the stored JSON contains "hava_hole" or a
                    // "\"mcl_" key. The group count is the larger of the saved and product counts.
                    // For example, 3 products with 1 saved group give 3 groups, and 2 products
                    // with 4 saved groups give 4 groups.
                    if (StringUtils.isNotEmpty(artisanAcceptanceJson) &&
                            (artisanAcceptanceJson.contains("hava_hole")||artisanAcceptanceJson.contains("\"mcl_"))) {
                        parsedArtisanAcceptJsonList = ParseJsonUtils.parseArtisanAcceptJson(
                                artisanAcceptanceJson);
                        productNumber = Math.max(parsedArtisanAcceptJsonList.size(), productNumber);
                    }
                    for (int index = 0; index < productNumber; index++) {
                        String currentAcceptJson;
                        // Groups beyond the saved ones fall back to the blank template. With 1
                        // saved group and 3 groups in total, groups 2 and 3 open empty.
                        if (!parsedArtisanAcceptJsonList.isEmpty() &&
                                index < parsedArtisanAcceptJsonList.size()) {
                            currentAcceptJson = parsedArtisanAcceptJsonList.get(index);
                        } else {
                            currentAcceptJson = acceptanceItemResponse.acceptJsonToView;
                        }
                        addMeasureView(index, currentAcceptJson);
                    }
                }
            }
        }
    }

    public void addMeasureView(final int index, String acceptJson) {
        JsonView jsonView = new JsonView(this);
        jsonView.setOnViewUpdateListener(new JsonView.OnViewUpdateListener() {
            @Override
            public void onViewUpdated(JsonView jsonView) {
                // The group index is fixed when the group is created, so deleting only the last
                // group keeps it valid.
                updateMeasureFieldSelectionStatus(index);
                ToastUtils.toast("addMeasureView-测量字段已删除");
            }
        });
        View contentJsonView = jsonView.getView(acceptJson);

        View loopCheckContainer = LayoutInflater.from(this).inflate(
            com.quavora.artisan.R.layout.item_if_is_loop_need_order_form, mBinding.measureJsonContainer, false);
        final View loopDataContainer = loopCheckContainer.findViewById(com.quavora.artisan.R.id.loopDataContainer);
        final TextView hideOrShowTitle = loopCheckContainer.findViewById(R.id.title);
        // Group titles are 1-based, so index 0 is shown as "第1组数据".
        hideOrShowTitle.setText("第" + (index + 1) + "组数据");
        hideOrShowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loopDataContainer.getVisibility() == View.VISIBLE) {
                    loopDataContainer.setVisibility(View.GONE);
                } else {
                    loopDataContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        createMeasureViewUI(loopCheckContainer, contentJsonView, jsonView, index);

        // Runs after getView. If the reflected container is still null, no required field is found
        // and no listener is attached.
        setupRequiredFieldsListener(jsonView, index);
    }

    /**
     * 设置必填项监听器
     */
    public final void setupRequiredFieldsListener(JsonView jsonView, int index) {
        // A null form has nothing to watch.
        if (jsonView == null) return;
        
        // 获取表单中的必填JSingleChoice字段
        List<JSingleChoice> singleChoices = getRequiredSingleChoices(jsonView);
        
        // 为每个JSingleChoice设置控制逻辑
        for (JSingleChoice singleChoice : singleChoices) {
            setupSingleChoiceListener(singleChoice, index, jsonView, singleChoices);
        }
    }

    /**
     * 获取必须选择单选字段
     */
    public final List<JSingleChoice> getRequiredSingleChoices(JsonView jsonView) {
        List<JSingleChoice> singleChoices = new ArrayList<>();
        
        // 使用反射获取JsonView中的JSingleChoice列表
        List<JSingleChoice> allSingleChoices = getJSingleChoicesFromJsonView(jsonView);
        // An empty list here means either no single-choice fields or a failed reflective lookup.
        if (allSingleChoices.isEmpty()) {
            return singleChoices;
        }
        
        // 筛选出必须选择单选字段
        for (JSingleChoice singleChoice : allSingleChoices) {
            if (isRequiredSingleChoice(singleChoice)) {
                singleChoices.add(singleChoice);
            }
        }
        
        return singleChoices;
    }

    /**
     * 获取未完成的必填项提示信息
     */
    public final String getUncompletedRequiredFieldsMessage(int index) {
        try {
            // 检查索引是否有效
            if (index >= mJsonViews.size()) {
                return "无法获取测量数据";
            }
            
            JsonView jsonView = mJsonViews.get(index);
            if (jsonView == null) {
                return "无法获取测量数据";
            }
            
            // 获取必须选择单选字段
            List<JSingleChoice> requiredChoices = getRequiredSingleChoices(jsonView);
            // An empty string means nothing is missing, so forms without required choices always
            // pass.
            if (requiredChoices.isEmpty()) {
                return ""; // 如果没有必填项，返回空字符串
            }
            
            // 获取表单数据
            jsonView.commit(false);
            Map<String, String> data = jsonView.getData2();
            // An empty data map is reported before any single field is checked.
            if (data == null || data.isEmpty()) {
                return "请先填写基本信息";
            }
            
            // 检查必填项完成状态
            List<String> uncompletedFields = new ArrayList<>();
            for (JSingleChoice choice : requiredChoices) {
                String result = data.get(choice.code);
                // A required field counts as missing when its code has no value or an empty one in
                // the data.
                if (TextUtils.isEmpty(result)) {
                    uncompletedFields.add(choice.name);
                }
            }
            
            // 生成合适的提示信息
            if (uncompletedFields.isEmpty()) {
                return "";
            } else {
                // Missing names are joined with "、". For example, two missing fields give
                // "请先完成必填项：A、B".
                StringBuilder message = new StringBuilder("请先完成必填项：");
                for (int i = 0; i < uncompletedFields.size(); i++) {
                    message.append(uncompletedFields.get(i));
                    if (i < uncompletedFields.size() - 1) {
                        message.append("、");
                    }
                }
                return message.toString();
            }
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "检查必填项完成状态失败: " + e.getMessage());
            // Any exception becomes a retry message, so callers always get a string back.
            return "检查必填项时出现错误，请重试";
        }
    }

    /**
     * 使用反射从JsonView获取JSingleChoice字段列表
     */
    public final List<JSingleChoice> getJSingleChoicesFromJsonView(JsonView jsonView) {
        List<JSingleChoice> singleChoices = new ArrayList<>();
        try {
            // 使用反射获取JSON容器
            java.lang.reflect.Field containerField = JsonView.class.getDeclaredField("mJContainer");
            containerField.setAccessible(true);
            Object containerObj = containerField.get(jsonView);
            
            if (containerObj != null) {
                // 从JsonContainer对象获取data列表
                java.lang.reflect.Field dataField = containerObj.getClass().getDeclaredField("data");
                dataField.setAccessible(true);
                List<Object> allData = (List<Object>) dataField.get(containerObj);
                
                if (allData != null) {
                    // 遍历所有元素并找出JSingleChoice
                    for (Object item : allData) {
                        if (item instanceof JSingleChoice) {
                            singleChoices.add((JSingleChoice) item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 静默处理异常，不输出日志
        }
        return singleChoices;
    }

    /**
     * 判断是否为必须选择单选字段
     */
    public final boolean isRequiredSingleChoice(JSingleChoice singleChoice) {
        // A choice without a code is never treated as required.
        if (singleChoice == null || TextUtils.isEmpty(singleChoice.code)) {
            return false;
        }
        
        // 根据固定的必填字段集合来判断，不考虑动态选项
        // 这些字段是：hava_hole, sccl_0003, screen_window_type
        String[] requiredCodes = getRequiredCodesInOrder();
        for (String requiredCode : requiredCodes) {
            if (requiredCode.equals(singleChoice.code)) {
                return true;
            }
        }
        
        return false;
    }


    /**
     * 设置单选项监听器
     */
    public final void setupSingleChoiceListener(JSingleChoice singleChoice, int index, 
                                          JsonView jsonView, List<JSingleChoice> allChoices) {
        try {
            // 使用反射获取radioButtons字段
            java.lang.reflect.Field radioField = JSingleChoice.class.getDeclaredField("radioButtons");
            radioField.setAccessible(true);
            List<RadioButton> radioButtons = (List<RadioButton>) radioField.get(singleChoice);
            
                            if (radioButtons != null) {
                    for (final RadioButton radioButton : radioButtons) {
                        // This replaces any existing checked-change listener on each button. Calls
                        // to setChecked(false) below fire the listener again with isChecked false,
                        // and those calls are ignored.
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    // 检查选择是否允许（校验前面字段的选择状态）
                                    if (!isSelectionAllowed(singleChoice, index, jsonView, allChoices)) {
                                        // A rejected choice is unchecked and its result is
                                        // cleared, so the form data does not keep a value that was
                                        // chosen out of order.
                                        radioButton.setChecked(false);
                                        singleChoice.result = "";
                                        return;
                                    }
                                    
                                    // 互斥：取消其他选项的选中状态
                                    for (RadioButton other : radioButtons) {
                                        if (other != buttonView) {
                                            other.setChecked(false);
                                        }
                                    }
                                    
                                    // 处理选项选择后的逻辑
                                    handleSingleChoiceSelection(singleChoice, index, jsonView, allChoices);
                                }
                            }
                        });
                    }
                }
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "设置单选监听器失败: " + e.getMessage());
        }
    }

    /**
     * 检查字段选择是否被允许
     */
    public final boolean isSelectionAllowed(JSingleChoice singleChoice, int index, 
                                     JsonView jsonView, List<JSingleChoice> allChoices) {
        try {
            // 获取当前字段在序列中的位置
            String[] requiredCodes = getRequiredCodesInOrder();
            int currentIndex = -1;
            for (int i = 0; i < requiredCodes.length; i++) {
                if (requiredCodes[i].equals(singleChoice.code)) {
                    currentIndex = i;
                    break;
                }
            }
            
            // 如果不是必填单选字段，直接允许操作
            if (currentIndex == -1) {
                return true;
            }
            
            jsonView.commit(false);
            Map<String, String> data = jsonView.getData2();
            if (data == null) {
                // 无数据时只允许选择第一个必填字段
                return currentIndex == 0;
            }

            // 检查前面的字段是否都已选择
            for (int i = 0; i < currentIndex; i++) {
                String previousField = requiredCodes[i];
                if (TextUtils.isEmpty(data.get(previousField))) {
                    ToastUtils.toastMiddle("请先选择：" + getFieldNameByCode(previousField, allChoices));
                    return false;
                }
            }
            
            return true;
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "检查选择权限失败: " + e.getMessage());
            // Any error while checking lets the selection go through instead of blocking input.
            return true; // 出错时默认允许
        }
    }

    /**
     * 获取必填项代码列表（按顺序）
     * 选择顺序：hava_hole -> sccl_0003 -> screen_window_type
     */
    public final String[] getRequiredCodesInOrder() {
        // The array order sets both which single-choice fields are required and the order in which
        // they must be picked. A new array is returned on each call.
        return new String[]{
            "hava_hole",         // 第一步
            "sccl_0003",         // 第二步
            "screen_window_type" // 第三步
        };
    }

    /**
     * 根据字段代码获取字段名称
     */
    public final String getFieldNameByCode(String fieldCode, List<JSingleChoice> allChoices) {
        for (JSingleChoice choice : allChoices) {
            if (fieldCode.equals(choice.code)) {
                return choice.name;
            }
        }
        // Returns the raw code when no choice carries that code, so the toast still names
        // something.
        return fieldCode; // 如果找不到，返回代码作为备用
    }

    /**
     * 处理单选项选择后的逻辑
     */
    public final void handleSingleChoiceSelection(JSingleChoice singleChoice, int index, JsonView jsonView, List<JSingleChoice> allChoices) {
        try {
            // A change to sccl_0003 fetches new screen_window_type options from the server; any
            // other required choice only triggers the full check.
            if ("sccl_0003".equals(singleChoice.code)) {
                // sccl_0003选择变化：调用接口获取screen_window_type选项
                updateScreenWindowTypeOptions(index, jsonView, allChoices);
            } else {
                // 其他单选项变化：校验所有必填项
                checkAllRequiredChoicesAndTriggerRequest(index, jsonView, allChoices);
            }
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "处理单选项选择失败: " + e.getMessage());
        }
    }

    /**
     * 更新screen_window_type选项并更新界面
     */
    public final void updateScreenWindowTypeOptions(int index, JsonView jsonView, List<JSingleChoice> allChoices) {
        try {
            // 获取当前表单数据
            jsonView.commit(false);
            Map<String, String> data = jsonView.getData2();
            if (data == null) return;
            
            String hava_hole = data.get("hava_hole");
            String sccl_0003 = data.get("sccl_0003");
            
            // 只有hava_hole和sccl_0003都选择了才能获取screen_window_type选项
            if (TextUtils.isEmpty(hava_hole) || TextUtils.isEmpty(sccl_0003)) {
                return;
            }

            // 显示加载状态
            showLoading("正在获取纱窗/纱门选项...");

            // 调用接口获取选项
            requestScreenWindowTypeOptions(sccl_0003, new ScreenWindowTypeCallback() {
                @Override
                public void onSuccess(List<ScreenWindowTypeOptionVO> options) {
                    hideLoading();
                    // Options are applied to the group and form that were captured when the
                    // request was sent.
                    updateJsonViewScreenWindowTypeOptions(index, jsonView, options, allChoices);
                }

                @Override
                public void onError(String error) {
                    hideLoading();
                    ToastUtils.toastMiddle("获取纱窗/纱门选项失败：" + error);
                }
            });

        } catch (Exception e) {
            hideLoading();
            Log.e("CompleteOrderActivity", "更新screen_window_type选项失败: " + e.getMessage());
        }
    }

    /**
     * 调用接口获取纱窗类型选项
     */
    public final void requestScreenWindowTypeOptions(String windowType, ScreenWindowTypeCallback callback) {
        GetMeasureFormRequest request = new GetMeasureFormRequest();
        // The request sends the chosen sccl_0003 value as the window type, together with the order
        // id.
        request.orderId = mOrder.orderId;
        request.windowType = windowType;
        
        RetrofitManager.getInstance()
            .create(OrderService.class)
            .getScreenTypeByWindowType(request)
            .enqueue(new ServiceCallBack<GetScreenTypeResponse>() {
                @Override
                public void success(GetScreenTypeResponse response) {
                    // A null response or a null option list is reported as an error. An empty list
                    // still counts as success and clears the options.
                    if (response != null && response.screenWindowTypeOptions != null) {
                        callback.onSuccess(response.screenWindowTypeOptions);
                    } else {
                        callback.onError("获取选项数据为空");
                    }
                }

                @Override
                public void error(APIError e) {
                    // Falls back to a generic message when the API error carries no text.
                    callback.onError(e.message != null ? e.message : "网络请求失败");
                }
            });
    }

    /**
     * 更新JsonView中的screen_window_type选项并动态更新界面
     */
    public final void updateJsonViewScreenWindowTypeOptions(int index, JsonView jsonView, 
                                                       List<ScreenWindowTypeOptionVO> options, 
                                                       List<JSingleChoice> allChoices) {
        try {
            // 找到screen_window_type字段
            JSingleChoice screenWindowTypeChoice = null;
            for (JSingleChoice choice : allChoices) {
                if ("screen_window_type".equals(choice.code)) {
                    screenWindowTypeChoice = choice;
                    break;
                }
            }

            // Without a screen_window_type field in this group, nothing is updated and the user is
            // told.
            if (screenWindowTypeChoice == null) {
                ToastUtils.toastMiddle("未找到纱窗类型选择项");
                return;
            }

            // 更新JSingleChoice数据
            updateJSingleChoiceOptions(screenWindowTypeChoice, options);

            // 更新JsonView（通过修改JSON并重新创建View）
            String updatedJson = updateJsonWithNewOptions(jsonView.getJson(), "screen_window_type", options);
            updateMeasureViewWithNewFields(index, updatedJson);

            ToastUtils.toastMiddle("纱窗类型选项已更新");

        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "更新JsonView选项失败: " + e.getMessage());
            ToastUtils.toastMiddle("更新界面失败");
        }
    }

    /**
     * 更新JSingleChoice的选项数据
     */
    public final void updateJSingleChoiceOptions(JSingleChoice screenWindowTypeChoice, 
                                           List<ScreenWindowTypeOptionVO> options) {
        try {
            // 使用反射更新options字段
            java.lang.reflect.Field optionsField = JSingleChoice.class.getDeclaredField("options");
            optionsField.setAccessible(true);
            
            // 转换为期望的Map格式
            List<Object> newOptions = new ArrayList<>();
            for (ScreenWindowTypeOptionVO option : options) {
                Map<String, Object> optionMap = new HashMap<>();
                optionMap.put("id", option.id);
                optionMap.put("name", option.name);
                optionMap.put("type", option.type);
                newOptions.add(optionMap);
            }
            
            optionsField.set(screenWindowTypeChoice, newOptions);
            
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "更新JSingleChoice选项数据失败: " + e.getMessage());
        }
    }

    /**
     * 更新JSON字符串中的选项
     */
    public final String updateJsonWithNewOptions(String originalJson, String fieldCode, 
                                          List<ScreenWindowTypeOptionVO> options) {
        try {
            JsonElement jsonElement = JsonParser.parseString(originalJson);
            
            // Accepts either an object with a "data" array or a bare array. Any other JSON shape,
            // or a parse failure, returns the input unchanged.
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                
                // 更新data数组中的选项
                if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                    JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                    JsonArray updatedDataArray = updateDataArrayOptions(dataArray, fieldCode, options);
                    // Puts the updated array back under "data", replacing the original.
                    jsonObject.add("data", updatedDataArray);
                }
                
                return jsonObject.toString();
            } else if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = updateDataArrayOptions(jsonElement.getAsJsonArray(), fieldCode, options);
                return jsonArray.toString();
            }
            
            return originalJson;
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "更新JSON选项失败: " + e.getMessage());
            // On any failure the original JSON is returned, so the rebuild still shows the old
            // form.
            return originalJson;
        }
    }

}
