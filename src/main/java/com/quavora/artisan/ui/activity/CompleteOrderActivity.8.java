package com.quavora.artisan.ui.activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.TempSaveAcceptanceJsonRequest;
import com.quavora.artisan.response.GetMeasureFormResponse;
import com.quavora.artisan.response.ModifyReplacementPartsRequest;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.SparePartUsedRequest;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.ScreenMeasureFormField;
import com.quavora.artisan.response.vo.ScreenWindowTypeOptionVO;
import com.quavora.artisan.sparepart.net.vo.AddFittingVO;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.jsonview.JsonView;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Completion screen for one order: spare-part SN entry, the spare-part-used choice and the
 * measurement forms. The index of a form in mJsonViews is the same as its child position in
 * measureJsonContainer and its key in needAddMeasureDataMap and measureDataResponseMap, so all
 * four must be kept in step.
 */
public class CompleteOrderActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public ActivityCompleteOrderBinding mBinding;
    public List<JsonView> mJsonViews = new ArrayList<>();

    public Order mOrder;

    // 需要添加到测量表单的字段数据 - 按照measureJSon的索引进行分组
    public Map<Integer, List<ScreenMeasureFormField>> needAddMeasureDataMap = new HashMap<>();

    // 存储每个measureJSon对应的测量表单数据，用于在用户选择字段时使用
    public Map<Integer, GetMeasureFormResponse> measureDataResponseMap = new HashMap<>();

    public View mClickItemView;

    public List<AddFittingVO> addSpareParts = new ArrayList<>();
    public AlertDialog mFittingTipDialog;

    /**
     * The dialog is built once and reused; only the message is rebuilt on each call, so calling
     * this again with the other flag replaces the earlier text.
     */
    public final void showFittingTipDialog(boolean needFittings) {
        if (mFittingTipDialog == null) {
            mFittingTipDialog = new AlertDialog.Builder(this)
                    .setTitle("备件选择提示")
                    .setPositiveButton("确认",null)
                    .create();
        }

        // The calls below must run in this order because together they build one sentence: lead
        // text, the red keyword, then "选择备件".
        SpannableStringBuilder ss = new SpannableStringBuilder("当前选择的产品故障和处理方法");

        // 添加"需要"/"不需要"，设置红色显示
        String keyword = needFittings ? "需要" : "不需要";
        StyleUtils.textColor(ss, keyword, Color.RED);

        ss.append("选择备件\n");

        // 根据needFittings值清晰提示操作逻辑
        if (needFittings) {
            // 需要备件时提示未使用处理
            ss.append("如果实际未使用备件，请重新选择产品故障和处理方法");
        } else {
            // 不需要备件时提示使用处理
            ss.append("如果实际使用了备件，请重新选择产品故障和处理方法");
        }

        // 无论哪种情况都添加红色的结尾提示
        StyleUtils.textColor(ss, "未按照提示操作，将核销失败！", Color.RED);

        mFittingTipDialog.setMessage(ss);
        mFittingTipDialog.show();
    }

    public void showCamera() {
    }

    /**
     * The SN is sent to the server only after the picture upload succeeds, using the URL the
     * upload returns; on upload failure nothing is sent.
     */
    public final void uploadSnPic(final OrderLogisticsTrajectoryVO vo, final String sn, String picPath) {
        FileUpload.addTask(picPath, new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(String url) {
                modifySn(vo, sn, url);
            }

            @Override
            public void onFailed() {
                ToastUtils.toast("SN图片上传失败，请重新上传");
            }
        });
    }

    /**
     * An empty SN is rejected before the loading indicator is shown. The local vo changes only
     * after the server accepts, so a failed request leaves the shown SN unchanged.
     */
    public final void modifySn(final OrderLogisticsTrajectoryVO vo, final String sn, final String picPath) {
        if (TextUtils.isEmpty(sn)) {
            ToastUtils.toast("请输入正确的sn");
            return;
        }
        showLoading(null);
        ModifyReplacementPartsRequest request = new ModifyReplacementPartsRequest();
        request.id = vo.id;
        request.partsSnCode = sn;
        request.partsSnPicture = picPath;
        RetrofitManager.getInstance().create(OrderService.class)
                .modifyFittingSn(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toast("修改成功");
                        // Update the local copy first so that dealResponse renders the new SN and
                        // picture.
                        vo.partsSnCode = sn;
                        vo.partsSnPicture = picPath;
                        dealResponse(mBinding.getVm().order);
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio group's tag carries the record it edits; a group without a tag is ignored.
        OrderLogisticsTrajectoryVO vo = (OrderLogisticsTrajectoryVO) group.getTag();
        if (vo == null)
            return;
        // -1 is the cleared state. The error path below clears the group, which calls this
        // listener again with -1, and this check stops that from posting a second request.
        if (checkedId != -1) {
            vo.sparePartUsed = checkedId == R.id.fittings_sure;
            SparePartUsedRequest request = new SparePartUsedRequest();
            request.id = vo.id;
            request.sparePartUsed = vo.sparePartUsed;
            showLoading(null);
            RetrofitManager.getInstance().create(OrderService.class)
                    .postFittingUsed(request).enqueue(new ServiceCallBack<BaseResponse>() {
                @Override
                public void success(BaseResponse response) {
                    hideLoading();
                }

                @Override
                public void error(APIError error) {
                    hideLoading();
                    ToastUtils.toastMiddle(error.message);
                    // Clearing the selection shows that the server did not record the choice.
                    group.check(-1);
                }
            });
            // The reissue dialog opens at once for "not used", without waiting for the request
            // result.
            if (checkedId == R.id.fittings_no_sure) {
                DialogUtil dialogUtil = new DialogUtil(this);
                dialogUtil.setCancelable(false);
                dialogUtil.reissuePartsDialog(null);
                dialogUtil.show();
            }
        }
    }

    /**
     * Adds one spare-part row and records its VO in addSpareParts. The row and the list entry are
     * always added and removed together.
     */
    public final void addFittingView(AddFittingVO vo) {
        LayoutInflater inflater = LayoutInflater.from(mBinding.sparePartsContainer.getContext());
        View view = inflater.inflate(R.layout.item_spare, mBinding.sparePartsContainer,
                false);
        ImageView imageView = view.findViewById(R.id.img);
        TextView nameView = view.findViewById(R.id.name);
        TextView numView = view.findViewById(R.id.num);
        View remove = view.findViewById(R.id.remove);
        TextView sn = view.findViewById(R.id.sn);
        TextView tvHintForSnRecommend = view.findViewById(R.id.tv_hint_for_sn_recommend);

        nameView.setText(vo.sparePartsName);
        String num = "x" + vo.sparePartsNum;
        numView.setText(num);
        if (vo.needSn) {
            imageView.setVisibility(View.VISIBLE);
            sn.setVisibility(View.VISIBLE);
            tvHintForSnRecommend.setVisibility(View.VISIBLE);
            // Only rows that need an SN are clickable; the click leads to handleData, which reads
            // the VO back from the row's tag.
            view.setOnClickListener(this);
        } else {
            imageView.setVisibility(View.GONE);
            sn.setVisibility(View.GONE);
            tvHintForSnRecommend.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.serialNumber)) {
            sn.setText("SN:" + vo.serialNumber);
        } else {
            sn.setText("SN:" + "待上传");
        }
        if (!TextUtils.isEmpty(vo.serialNumberPictureUrl)) {
            Glide.with(imageView).load(vo.serialNumberPictureUrl).into(imageView);
        }
        // Removal drops both the row and its list entry, so addSpareParts lists exactly the rows
        // on screen.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.sparePartsContainer.removeView(view);
                addSpareParts.remove(vo);
            }
        });
        addSpareParts.add(vo);
        mBinding.sparePartsContainer.addView(view);
        view.setTag(vo);
    }

    /**
     * Works on the row last clicked (mClickItemView). The VO gets the SN and picture URL only
     * after the upload succeeds; on failure both stay as they were.
     */
    public final void handleData(final String sn, String picPath) {
        if (mClickItemView == null) {
            return;
        }
        final AddFittingVO vo = (AddFittingVO) mClickItemView.getTag();
        if (mClickItemView == null || vo == null) {
            return;
        }
        showLoading(null);
        FileUpload.addTask(picPath, new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(String picPath) {
                hideLoading();
                TextView sns = mClickItemView.findViewById(R.id.sn);
                ImageView img = mClickItemView.findViewById(R.id.img);
                sns.setText("SN:" + sn);
                Glide.with(img).load(picPath).into(img);
                vo.serialNumber = sn;
                vo.serialNumberPictureUrl = picPath;
            }

            @Override
            public void onFailed() {
                hideLoading();
                ToastUtils.toast("扫描失败，请重试");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    /**
     * If loading the order fails, the page closes because it cannot be shown without order data.
     */
    public final void getOrderDetail() {
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getOrderItem(mOrder.orderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                    @Override
                    public void success(OrderDetailV2Response response) {
                        dealResponse(response.orderVO);
                    }

                    @Override
                    public void error(APIError error) {
                        ToastUtils.toast("获取工单详情失败");
                        finish();
                    }
                });
    }

    // ========= 生命周期/核心方法 =========

    /**
     * 页面停止时自动保存数据
     */
    @Override
    public void onStop() {
        super.onStop();
        commitTempSave();
    }

    /**
     * 提交暂存数据
     */
    public final void commitTempSave() {
        // 1. 检查JsonViews是否为空
        if (CollectionUtils.isEmpty(mJsonViews)) {
            return;
        }

        // 2. 获取JsonView的数据
        List<String> jsonDataList = new ArrayList<>();
        for (JsonView jsonView : mJsonViews) {
            if (jsonView != null) {
                try {
                    jsonView.commit(false);
                    String json = jsonView.getJson();
                    if (json != null && !json.isEmpty()) {
                        jsonDataList.add(json);
                    }
                } catch (Exception e) {
                    // 如果获取JSON失败，记录日志并添加默认空对象
                    Log.e("CompleteOrderActivity", "获取JsonView数据失败: " + e.getMessage());
                    jsonDataList.add("{}");
                }
            }
        }

        showLoading("开始保存数据");

        // 3. 使用Retrofit保存数据
        TempSaveAcceptanceJsonRequest request = new TempSaveAcceptanceJsonRequest();
        request.orderId = mOrder.orderId;
        // List.toString joins the items with ", " inside brackets. Each item is already JSON text,
        // so the result is a JSON array: ["{\"a\":1}", "{}"] becomes [{"a":1}, {}].
        request.artisanAcceptanceJson = jsonDataList.toString();

        RetrofitManager
                .getInstance()
                .create(OrderService.class)
                .tempSaveAcceptanceJson(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toastMiddle("保存成功");
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toastMiddle("保存失败");
                    }
                });
    }


    /**
     * 添加字段到网格布局
     */
    public final void addFieldToGrid(GridLayout gridLayout, ScreenMeasureFormField field, int viewIndex) {
        LayoutInflater inflater = LayoutInflater.from(this);
        Button fieldButton = (Button) inflater.inflate(R.layout.item_measure_field_option, gridLayout, false);

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Width 0 together with a column weight of 1f makes the buttons in a row share the width
        // equally.
        params.width = 0;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        fieldButton.setLayoutParams(params);

        fieldButton.setText(field.name);
        fieldButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // 判断字段是否已选择
        if (field.isSelected) {
            // 已选择的字段设置为禁用状态
            fieldButton.setEnabled(false);
        } else {
            // 未选择的字段可以点击
            fieldButton.setEnabled(true);
            fieldButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleFieldSelection(field, fieldButton, viewIndex);
                }
            });
        }

        gridLayout.addView(fieldButton);
    }

    /**
     * 处理字段选择
     */
    public final void handleFieldSelection(ScreenMeasureFormField field, Button fieldButton, int viewIndex) {
        // 标记字段为已选择
        field.isSelected = true;

        // 添加到待添加列表，按照视图索引分组
        List<ScreenMeasureFormField> fieldList = needAddMeasureDataMap.get(viewIndex);
        if (fieldList == null) {
            fieldList = new ArrayList<>();
            needAddMeasureDataMap.put(viewIndex, fieldList);
        }
        fieldList.add(field);

        // 设置按钮为禁用状态
        fieldButton.setEnabled(false);

        ToastUtils.toast("已选择：" + field.name);
    }

    /**
     * 添加选中的字段到测量表单
     */
    public final void addSelectedFieldsToMeasureForm(List<ScreenMeasureFormField> fields, int viewIndex, boolean includeDefaultFields) {
        // Nothing happens when there are no fields or the index is past the last form. Pending
        // selections stay queued when the form has no JSON.
        if (CollectionUtils.isEmpty(fields) || viewIndex >= mJsonViews.size()) {
            return;
        }



        try {
            // 获取当前测量表单数据
            JsonView currentJsonView = mJsonViews.get(viewIndex);
            String currentJson = currentJsonView.getJson();

            if (TextUtils.isEmpty(currentJson)) {
                return;
            }

            // 解析当前JSON并添加新字段
            String newJson = buildNewJsonWithFields(currentJson, fields, includeDefaultFields);

            // 更新UI中的测量表单
            updateMeasureViewWithNewFields(viewIndex, newJson);

            // 清除已添加的字段记录
            needAddMeasureDataMap.remove(viewIndex);


        } catch (Exception e) {
            ToastUtils.toast("添加字段失败：" + e.getMessage());
        }
    }





    /**
     * 更新UI中的测量表单视图
     * @param viewIndex 视图索引
     * @param newJson 新的JSON数据
     */
    public final void updateMeasureViewWithNewFields(int viewIndex, String newJson) {
        if (viewIndex >= mJsonViews.size()) {
            return;
        }

        try {
            // 获取测量表单容器
            View measureItemView = mBinding.measureJsonContainer.getChildAt(viewIndex);
            if (measureItemView == null) {
                return;
            }

            LinearLayout jsonViewContainer = measureItemView.findViewById(R.id.jv);
            if (jsonViewContainer == null) {
                return;
            }

            // 清空现有视图
            jsonViewContainer.removeAllViews();

            // 创建新的JsonView并添加到容器
            JsonView newJsonView = new JsonView(this);
            // 设置删除监听器
            newJsonView.setOnViewUpdateListener(new JsonView.OnViewUpdateListener() {
                @Override
                public void onViewUpdated(JsonView view) {
                    // 当JsonView视图更新时，更新测量字段选择状态显示
                    updateMeasureFieldSelectionStatus(viewIndex);
                    ToastUtils.toast("测量字段已删除");
                };
            });

            View renderedView = newJsonView.getView(newJson);
            jsonViewContainer.addView(renderedView);

            // 更新JsonView列表
            mJsonViews.set(viewIndex, newJsonView);

            // 为新创建的JsonView设置必填字段监听器
            setupRequiredFieldsListener(newJsonView, viewIndex);

            ToastUtils.toastMiddle("测量表单已更新");

        } catch (Exception e) {
            ToastUtils.toastMiddle("更新UI失败：" + e.getMessage());
        }
    }

    /**
     * 更新测量字段选择状态显示
     * 调用getCurrentJsonViewCodes()获取当前JsonView已有的字段code
     * @param viewIndex 视图索引
     */
    public final void updateMeasureFieldSelectionStatus(int viewIndex) {
        try {
            // 获取对应索引的测量表单响应数据
            GetMeasureFormResponse measureFormResponse = measureDataResponseMap.get(viewIndex);
            if (measureFormResponse == null) {
                return;
            }

            // 获取当前JsonView已选择的字段codes
            Set<String> selectedCodes = getCurrentJsonViewCodes(viewIndex);

            // 更新recommendedFieldList中所有字段的选择状态
            if (measureFormResponse.recommendedFieldList != null) {
                for (ScreenMeasureFormField field : measureFormResponse.recommendedFieldList) {
                    field.isSelected = selectedCodes.contains(field.code);
                }
            }

            // 更新otherFieldList中所有字段的选择状态
            if (measureFormResponse.otherFieldList != null) {
                for (ScreenMeasureFormField field : measureFormResponse.otherFieldList) {
                    field.isSelected = selectedCodes.contains(field.code);
                }
            }

        } catch (Exception e) {
            ToastUtils.toast("CompleteOrderActivity", "更新测量字段选择状态失败: " + e.getMessage());
        }
    }



    /**
     * 获取当前JsonView的所有字段code集合
     * @param viewIndex JsonView索引
     * @return Set<String> 包含所有JsonView字段code的集合
     */
    public final Set<String> getCurrentJsonViewCodes(int viewIndex) {
        Set<String> allCodes = new HashSet<>();
        
        try {
            // 检查索引有效性
            if (viewIndex < 0 || viewIndex >= mJsonViews.size()) {
                return allCodes;
            }

            // 获取当前JsonView
            JsonView jsonView = mJsonViews.get(viewIndex);
            if (jsonView == null) {
                return allCodes;
            }

            // 先调用commit方法，成功后从getData2获取数据并提取key作为codes
            if (jsonView.commit(false)) {
                Map<String, String> viewData = jsonView.getData2();
                if (viewData != null && !viewData.isEmpty()) {
                    // 将data2的key添加到结果集合
                    allCodes.addAll(viewData.keySet());
                }
            }

        } catch (Exception e) {
            ToastUtils.toast("CompleteOrderActivity", "获取JsonView字段codes失败: " + e.getMessage());
        }
        
        return allCodes;
    }

    /**
     * 回调接口：获取测量数据
     */
    public interface MeasureDataCallback {
        void onSuccess(GetMeasureFormResponse response);
        void onError(String error);
    }

    /**
     * 回调接口：获取窗型选项
     */
    public interface ScreenWindowTypeCallback {
        void onSuccess(List<ScreenWindowTypeOptionVO> options);
        void onError(String error);
    }

    /**
     * Returns null when requiredType is missing, JSON null or empty, so callers can treat all
     * three as "no requiredType".
     */
    public final String getRequiredType(JsonObject jsonField) {
        if (jsonField.has("requiredType")) {
            JsonElement requiredTypeElement = jsonField.get("requiredType");
            if (!requiredTypeElement.isJsonNull()) {
                String requiredType = requiredTypeElement.getAsString();
                if (!TextUtils.isEmpty(requiredType)) {
                    return requiredType;
                }
            }
        }
        return null;
    }

    /**
     * 构建包含新字段的JSON
     * 支持处理JSONArray格式，直接返回添加字段后的JSONArray
     */
    public final String buildNewJsonWithFields(String currentJson, List<ScreenMeasureFormField> newFields, boolean includeDefaultFields) {
        try {
            // 解析当前JSON，支持JSONObject和JSONArray两种格式
            JsonElement parsedJson = JsonParser.parseString(currentJson);
            
            // 如果是JSONObject，按原逻辑处理
            if (parsedJson.isJsonObject()) {
                JsonObject currentJsonObject = parsedJson.getAsJsonObject();
                
                // 遍历现有字段 - 区分默认字段和非默认字段
                Map<String, JsonObject> defaultFieldsMap = new HashMap<>();
                
                        // An object with no "data" array falls through and comes back unchanged.
                        if (currentJsonObject.has("data") && currentJsonObject.get("data").isJsonArray()) {
                    JsonArray dataArray = currentJsonObject.get("data").getAsJsonArray();
                    JsonArray updatedDataArray = new JsonArray();

                    // 遍历现有字段 - includeDefaultFields为false，保留所有字段
                    // includeDefaultFields为true，只保留没有requiredType的字段，默认字段先记录下来
                    for (JsonElement fieldElement : dataArray) {
                        if (fieldElement.isJsonObject()) {
                            JsonObject fieldJson = fieldElement.getAsJsonObject();
                            
                            // 检查字段是否是默认字段
                            String requiredType = getRequiredType(fieldJson);

                            if (TextUtils.isEmpty(requiredType)) {
                                // 如果没有requiredType，直接保留
                                updatedDataArray.add(fieldElement);
                                continue;
                            }

                            boolean isDefaultField = "默认".equals(requiredType);
                            
                            if (includeDefaultFields && isDefaultField) {
                                // 如果需要包含默认字段且是默认字段，记录它
                                JsonElement codeElement = fieldJson.get("code");
                                if (!codeElement.isJsonNull()) {
                                    defaultFieldsMap.put(codeElement.getAsString(), fieldJson);
                                }
                            } else if (!includeDefaultFields) {
                              // 保留字段
                                updatedDataArray.add(fieldElement);
                            }
                        }
                    }
                    
                    // 添加新字段
                    for (ScreenMeasureFormField field : newFields) {
                        if (includeDefaultFields && defaultFieldsMap.containsKey(field.code)) {
                            // 如果是默认字段且需要包含，使用原来的字段定义
                            updatedDataArray.add(defaultFieldsMap.get(field.code));
                        } else {
                            // 使用buildFieldJsonObject构建新字段
                            JsonObject newFieldJson = buildFieldJsonObject(field, includeDefaultFields);
                            updatedDataArray.add(newFieldJson);
                        }
                    }
                    
                    // 构建新的JSON对象
                    JsonObject newJsonObject = new JsonObject();
                    // Copies the other keys in their original order and swaps in only the rebuilt
                    // "data".
                    for (Map.Entry<String, JsonElement> entry : currentJsonObject.entrySet()) {
                        if ("data".equals(entry.getKey())) {
                            newJsonObject.add("data", updatedDataArray);
                        } else {
                            newJsonObject.add(entry.getKey(), entry.getValue());
                        }
                    }
                    
                    return newJsonObject.toString();
                }
            }
            // 如果是JSONArray，直接添加字段并返回更新后的JSONArray
            else if (parsedJson.isJsonArray()) {
                JsonArray result = new JsonArray();
                
                // 遍历现有字段 - 区分默认字段和非默认字段
                JsonArray dataArray = parsedJson.getAsJsonArray();
                Map<String, JsonObject> defaultFieldsMap = new HashMap<>();

                for (JsonElement fieldElement : dataArray) {
                    if (fieldElement.isJsonObject()) {
                        JsonObject fieldJson = fieldElement.getAsJsonObject();

                        // 检查字段是否是默认字段
                        String requiredType = getRequiredType(fieldJson);
                        if (TextUtils.isEmpty(requiredType)) {
                            // 如果没有requiredType，直接保留
                            result.add(fieldElement);
                            continue;
                        }

                        boolean isDefaultField = "默认".equals(requiredType);
                        
                        if (includeDefaultFields && isDefaultField) {
                            // 如果需要包含默认字段且是默认字段，记录它
                            JsonElement codeElement = fieldJson.get("code");
                            if (!codeElement.isJsonNull()) {
                                defaultFieldsMap.put(codeElement.getAsString(), fieldJson);
                            }
                        } else if (!includeDefaultFields) {
                          // 保留字段
                            result.add(fieldElement);
                        }
                    }
                }

                // 添加新字段
                for (ScreenMeasureFormField field : newFields) {
                    if (includeDefaultFields && defaultFieldsMap.containsKey(field.code)) {
                        // 如果是默认字段且需要包含，使用原来的字段定义
                        result.add(defaultFieldsMap.get(field.code));
                    } else {
                        // 使用buildFieldJsonObject构建新字段
                        JsonObject newField = buildFieldJsonObject(field, includeDefaultFields);
                        result.add(newField);
                    }
                }
                
                return result.toString();
            }
            
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "构建新JSON失败: " + e.getMessage());
        }
        
        // Reached on any parse or build error, and for an object without "data" or JSON that is
        // not an object or array. The caller then renders the old form again.
        return currentJson;
    }
    
    /**
     * 构建字段JSON
     */
    public final JsonObject buildFieldJsonObject(ScreenMeasureFormField field, boolean isDefaultField) {
        JsonObject fieldJson = new JsonObject();
        
        // 基础字段信息
        String id = field.code != null ? field.code : "field_" + System.currentTimeMillis();
        String fieldType = field.type != null ? field.type : "input";
        String inputType = field.inputType != null ? field.inputType : "text";
        boolean nullable = field.nullable != null ? field.nullable : true;

        
        fieldJson.addProperty("id", id);
        fieldJson.addProperty("name", field.name);
        fieldJson.addProperty("code", field.code);
        fieldJson.addProperty("type", fieldType);
        fieldJson.addProperty("inputType", inputType);
        fieldJson.addProperty("nullable", nullable);
        // 根据requiredType设置canDel属性：非默认字段可删除，默认字段不可删除
        boolean canDelete = field.requiredType == null || !"默认".equals(field.requiredType);
        fieldJson.addProperty("canDel", canDelete);
        fieldJson.addProperty("requiredType", field.requiredType);

        // 添加采样链接URL
        if (!TextUtils.isEmpty(field.sampleLinkUrl)) {
            fieldJson.addProperty("sampleLinkUrl", field.sampleLinkUrl);
        }
        
        return fieldJson;
    }

}
