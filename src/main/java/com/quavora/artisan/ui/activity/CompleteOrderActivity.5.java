package com.quavora.artisan.ui.activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.quavora.artisan.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.GetMeasureFormRequest;
import com.quavora.artisan.response.GetMeasureFormResponse;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.ScreenMeasureFormField;
import com.quavora.artisan.response.vo.ScreenWindowTypeOptionVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.jsonview.JsonView;
import com.quavora.common.jsonview.bean.JSingleChoice;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompleteOrderActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public ActivityCompleteOrderBinding mBinding;
    public Order mOrder;
    public List<JsonView> mJsonViews = new ArrayList<>();
    /**
     * Fields picked in the dialog but not yet added, keyed by the same index used for mJsonViews
     * and the container children. Cancel removes the entry for that index.
     */
    public Map<Integer, List<ScreenMeasureFormField>> needAddMeasureDataMap = new HashMap<>();
    /**
     * Cached server response per form index. A cached entry stops clickShowOtherDataBtnMethod from
     * requesting again, so the dialog reuses it until the entry is replaced.
     */
    public Map<Integer, GetMeasureFormResponse> measureDataResponseMap = new HashMap<>();

    /**
     * Required fields must be complete before anything else happens. After that, the first click
     * for an index fetches from the server and later clicks reuse the cached response.
     */
    public final void clickShowOtherDataBtnMethod(int i) {
        String uncompletedRequiredFieldsMessage = getUncompletedRequiredFieldsMessage(i);
        if (!TextUtils.isEmpty(uncompletedRequiredFieldsMessage)) {
            ToastUtils.toastMiddle(uncompletedRequiredFieldsMessage);
            return;
        }
        GetMeasureFormResponse getMeasureFormResponse = this.measureDataResponseMap.get(Integer.valueOf(i));
        if (getMeasureFormResponse == null) {
            requestMeasureDataAndShowDialog(i);
        } else {
            if (hasSelectableFields(getMeasureFormResponse)) {
                showMeasureDataDialog(i, getMeasureFormResponse);
                return;
            }
            ToastUtils.toastMiddle("暂无更多测量数据可选择");
        }
    }

    /**
     * A null response counts as having nothing to choose. One non-empty list out of the two is
     * enough.
     */
    public final boolean hasSelectableFields(GetMeasureFormResponse getMeasureFormResponse) {
        return getMeasureFormResponse != null && (!CollectionUtils.isEmpty(getMeasureFormResponse.recommendedFieldList) || !CollectionUtils.isEmpty(getMeasureFormResponse.otherFieldList));
    }

    public final void requestMeasureDataAndShowDialog(int i) {
        if (!isValidIndex(i)) {
            ToastUtils.toastMiddle("无法获取测量数据");
            return;
        }
        JsonView measureJsonView = this.mJsonViews.get(i);
        // A null result means a toast has already been shown, so nothing more is reported here.
        final Map<String, String> selectedValuesFromJsonView = getSelectedValuesFromJsonView(measureJsonView);
        if (selectedValuesFromJsonView == null) {
            return;
        }
        final int finalI = i;
        requestMeasureFormDataWithCallback(i, measureJsonView, selectedValuesFromJsonView, new MeasureDataCallback() {
            @Override
            public void onSuccess(GetMeasureFormResponse getMeasureFormResponse) {
                if (hasSelectableFields(getMeasureFormResponse)) {
                    showMeasureDataDialog(finalI, getMeasureFormResponse);
                } else {
                    ToastUtils.toastMiddle("暂无更多测量数据可选择");
                }
            }

            @Override
            public void onError(String str) {
                ToastUtils.toastMiddle(str);
            }
        });
    }

    public final boolean isValidIndex(int i) {
        return i >= 0 && i < this.mJsonViews.size() && this.mJsonViews.get(i) != null;
    }

    /**
     * Returns only the codes of the required single choices, each with a non-empty value, or null
     * after showing a toast. An empty required list also returns null.
     */
    public final Map<String, String> getSelectedValuesFromJsonView(JsonView jsonView) {
        if (jsonView == null) {
            ToastUtils.toastMiddle("无法获取测量数据");
            return null;
        }
        List<JSingleChoice> requiredSingleChoices = getRequiredSingleChoices(jsonView);
        if (requiredSingleChoices.isEmpty()) {
            ToastUtils.toastMiddle("请先填写基本信息");
            return null;
        }
        try {
            // commit(false) runs before getData2 is read. A failure in either one is caught below
            // and reported as a retry toast.
            jsonView.commit(false);
            Map<String, String> data2 = jsonView.getData2();
            if (data2 == null || data2.isEmpty()) {
                ToastUtils.toastMiddle("请先填写基本信息");
                return null;
            }
            HashMap hashMap = new HashMap();
            for (JSingleChoice jSingleChoice : requiredSingleChoices) {
                String str = data2.get(jSingleChoice.code);
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.toastMiddle("请先完成必填项");
                    return null;
                }
                hashMap.put(jSingleChoice.code, str);
            }
            if (hashMap.isEmpty()) {
                return null;
            }
            return hashMap;
        } catch (Exception unused) {
            ToastUtils.toastMiddle("获取测量数据失败，请重试");
            return null;
        }
    }

    /**
     * The response is cached before the view is updated and before the callback runs. Both the
     * view update and the callback can then read it from measureDataResponseMap.
     */
    public final void requestMeasureFormDataWithCallback(int i, JsonView jsonView, Map<String, String> map, final MeasureDataCallback measureDataCallback) {
        GetMeasureFormRequest getMeasureFormRequest = new GetMeasureFormRequest();
        getMeasureFormRequest.orderId = this.mOrder.orderId;
        populateMeasureFormRequestWithParams(getMeasureFormRequest, jsonView, map);
        final int i2 = i;
        showLoading("获取更多测量数据中...");
        RetrofitManager.getInstance().create(OrderService.class).getMeasureForm(getMeasureFormRequest).enqueue(new ServiceCallBack<GetMeasureFormResponse>() {
            @Override
            public void success(GetMeasureFormResponse getMeasureFormResponse) {
                hideLoading();
                if (getMeasureFormResponse == null) {
                    measureDataCallback.onError("获取测量数据失败");
                    return;
                }
                measureDataResponseMap.put(Integer.valueOf(i2), getMeasureFormResponse);
                updateMeasureFieldSelectionStatus(i2);
                // false keeps default fields from being auto-added on this path. Only the
                // automatic request adds them.
                updateMeasureViewWithMoreData(i2, false);
                measureDataCallback.onSuccess(getMeasureFormResponse);
            }

            @Override
            public void error(APIError aPIError) {
                hideLoading();
                MeasureDataCallback measureDataCallback2 = measureDataCallback;
                String str = aPIError.message;
                if (str == null) {
                    str = "获取测量数据失败";
                }
                measureDataCallback2.onError(str);
            }
        });
    }

    public final void showMeasureDataDialog(final int i, final GetMeasureFormResponse getMeasureFormResponse) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_add_measure_data, null);
        // The dialog is not cancelable, so it closes only through the confirm or cancel buttons
        // below.
        final AlertDialog show = new AlertDialog.Builder(this).setCancelable(false).setView(inflate).show();
        inflate.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ScreenMeasureFormField> list = needAddMeasureDataMap.get(Integer.valueOf(i));
                if (!CollectionUtils.isEmpty(list)) {
                    addSelectedFieldsToMeasureForm(list, i, false);
                }
                show.dismiss();
                // Reports the size of the pending list for this index, or 0 when there is none.
                ToastUtils.toast("已添加 " + (list != null ? list.size() : 0) + " 个测量字段");
            }
        });
        inflate.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                needAddMeasureDataMap.remove(Integer.valueOf(i));
                show.dismiss();
            }
        });
        GridLayout gridLayout = (GridLayout) inflate.findViewById(R.id.recommended_fields_grid_layout);
        GridLayout gridLayout2 = (GridLayout) inflate.findViewById(R.id.other_fields_grid_layout);
        gridLayout.removeAllViews();
        gridLayout2.removeAllViews();
        if (!CollectionUtils.isEmpty(getMeasureFormResponse.recommendedFieldList)) {
            for (ScreenMeasureFormField screenMeasureFormField : getMeasureFormResponse.recommendedFieldList) {
                addFieldToGrid(gridLayout, screenMeasureFormField, i);
            }
        }
        if (!CollectionUtils.isEmpty(getMeasureFormResponse.otherFieldList)) {
            for (ScreenMeasureFormField screenMeasureFormField2 : getMeasureFormResponse.otherFieldList) {
                addFieldToGrid(gridLayout2, screenMeasureFormField2, i);
            }
        }
    }

    public interface MeasureDataCallback {
        void onError(String str);

        void onSuccess(GetMeasureFormResponse getMeasureFormResponse);
    }


    /**
     * Builds a new array. Non-object elements are copied as they are. Objects whose required type
     * is neither empty nor "默认" are dropped. The object whose code matches str gets its options
     * replaced and its result cleared. For example, with [{code:a}, {code:b, required type X},
     * "s"] and str a, the result is [{code:a, new options, result ""}, "s"].
     */
    public final JsonArray updateDataArrayOptions(JsonArray jsonArray, String str, List<ScreenWindowTypeOptionVO> list) {
        JsonArray jsonArray2 = new JsonArray();
        try {
            boolean z = false;
            Iterator<JsonElement> it = jsonArray.iterator();
            while (it.hasNext()) {
                JsonElement next = it.next();
                if (next.isJsonObject()) {
                    // This is the same object held by the input array, so edits made below are
                    // visible through both arrays.
                    JsonObject asJsonObject = next.getAsJsonObject();
                    String requiredType = getRequiredType(asJsonObject);
                    // Objects with a non-default required type are left out of the result
                    if (TextUtils.isEmpty(requiredType) || "默认".equals(requiredType)) {
                        if (asJsonObject.has("code") && str.equals(asJsonObject.get("code").getAsString())) {
                            z = true;
                            JsonArray jsonArray3 = new JsonArray();
                            for (ScreenWindowTypeOptionVO screenWindowTypeOptionVO : list) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("id", screenWindowTypeOptionVO.id);
                                jsonObject.addProperty("name", screenWindowTypeOptionVO.name);
                                jsonObject.addProperty("type", screenWindowTypeOptionVO.type);
                                jsonArray3.add(jsonObject);
                            }
                            // Each option copies only id, name and type from the VO.
                            asJsonObject.add("options", jsonArray3);
                            asJsonObject.addProperty("result", "");
                            String str2 = "更新字段选项: code=" + str + ", 选项数量=" + list.size() + ", result已清空";
                        }
                        jsonArray2.add(asJsonObject);
                    }
                } else {
                    jsonArray2.add(next);
                }
            }
            if (!z) {
                Log.w("CompleteOrderActivity", "未找到目标字段进行更新: " + str);
            }
        } catch (Exception e) {
            Log.e("CompleteOrderActivity", "更新数组选项失败: " + e.getMessage());
            // On any exception the input array is returned. Objects visited before the failure may
            // already have been changed in place.
            return jsonArray;
        }
        return jsonArray2;
    }

    /**
     * The request is sent only when every required choice has a non-empty value. A missing value,
     * empty data or an exception ends the method without a toast.
     */
    public final void checkAllRequiredChoicesAndTriggerRequest(final int i, final JsonView jsonView, List<JSingleChoice> list) {
        try {
            jsonView.commit(false);
            Map<String, String> data2 = jsonView.getData2();
            if (data2 != null && !data2.isEmpty()) {
                boolean z = true;
                HashMap hashMap = new HashMap();
                Iterator<JSingleChoice> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    JSingleChoice next = it.next();
                    String str = data2.get(next.code);
                    if (TextUtils.isEmpty(str)) {
                        z = false;
                        break;
                    }
                    hashMap.put(next.code, str);
                }
                if (z && !hashMap.isEmpty()) {
                    final Map<String, String> map = hashMap;
                    // The no-argument Handler posts to the calling thread's Looper, so this method
                    // must run on a thread that has one. The request starts 100 ms after the
                    // check.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoGetMeasureFormDataWithParams(i, jsonView, map);
                        }
                    }, 100L);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Unlike the manual path, a null response is ignored without a message. A successful response
     * auto-adds the default fields.
     */
    public final void autoGetMeasureFormDataWithParams(final int i, JsonView jsonView, Map<String, String> map) {
        GetMeasureFormRequest getMeasureFormRequest = new GetMeasureFormRequest();
        getMeasureFormRequest.orderId = this.mOrder.orderId;
        populateMeasureFormRequestWithParams(getMeasureFormRequest, jsonView, map);
        showLoading("自动获取更多测量数据中...");
        RetrofitManager.getInstance().create(OrderService.class).getMeasureForm(getMeasureFormRequest).enqueue(new ServiceCallBack<GetMeasureFormResponse>() {
            @Override
            public void success(GetMeasureFormResponse getMeasureFormResponse) {
                hideLoading();
                if (getMeasureFormResponse == null) {
                    return;
                }

                measureDataResponseMap.put(Integer.valueOf(i), getMeasureFormResponse);
                updateMeasureViewWithMoreData(i, true);
            }

            @Override
            public void error(APIError aPIError) {
                hideLoading();
                ToastUtils.toastMiddle(aPIError.message);
            }
        });
    }

    /**
     * The index must also address a child of measureJsonContainer. That holds only while every
     * container child and mJsonViews entry is added together through createMeasureViewUI.
     */
    public final void updateMeasureViewWithMoreData(int i, boolean z) {
        View childAt;
        // getChildAt returns null for an index out of range, which also covers negative values.
        if (i >= this.mBinding.measureJsonContainer.getChildCount() || (childAt = this.mBinding.measureJsonContainer.getChildAt(i)) == null) {
            return;
        }
        GetMeasureFormResponse getMeasureFormResponse = this.measureDataResponseMap.get(Integer.valueOf(i));
        if (getMeasureFormResponse != null && z) {
            autoAddDefaultFieldsToMeasureForm(getMeasureFormResponse.defaultFormFieldList, i);
        }
        View findViewById = childAt.findViewById(R.id.show_other_data_btn);
        if (findViewById != null) {
            final int finalI = i;
            // The click listener is re-bound on every update so that it uses this index.
            findViewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickShowOtherDataBtnMethod(finalI);
                }
            });
            // The button is only ever enabled here, never disabled. With no selectable fields it
            // keeps whatever state it already had.
            if (getMeasureFormResponse != null && (!CollectionUtils.isEmpty(getMeasureFormResponse.recommendedFieldList) || !CollectionUtils.isEmpty(getMeasureFormResponse.otherFieldList))) {
                findViewById.setEnabled(true);
                findViewById.setAlpha(1.0f);
            }
        }
    }

    public final void autoAddDefaultFieldsToMeasureForm(List<ScreenMeasureFormField> list, int i) {
        // Only the upper bound of the index is checked here.
        if (CollectionUtils.isEmpty(list) || i >= this.mJsonViews.size()) {
            return;
        }
        try {
            addSelectedFieldsToMeasureForm(list, i, true);
            int size = list.size();
            // The count shown is the size of the list passed in.
            ToastUtils.toast("已自动添加 " + size + " 个默认测量字段");
        } catch (Exception e) {
            ToastUtils.toast("自动添加默认字段失败：" + e.getMessage());
        }
    }

    /**
     * Only three keys are used. "hava_hole" maps to haveHole, "screen_window_type" to screenType
     * and "sccl_0003" to windowType. Any other key is ignored.
     */
    public final void populateMeasureFormRequestWithParams(GetMeasureFormRequest getMeasureFormRequest, JsonView jsonView, Map<String, String> map) {
        if (getMeasureFormRequest == null) {
            return;
        }
        try {
            if (jsonView != null) {
                Map<String, String> data = jsonView.getData();
                if (data == null || data.isEmpty()) {
                }
            }
            if (map == null || map.isEmpty()) {
                return;
            }
            // Map the selected choice codes onto the request parameters
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // 65535 marks a key that matched none of the cases, so it sets nothing.
                char c = 65535;
                // Switching on hashCode still needs the equals check in each case, because
                // different strings can share a hash.
                switch (key.hashCode()) {
                    case -1523569989:
                        if (key.equals("hava_hole")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -109590071:
                        if (key.equals("sccl_0003")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1268399830:
                        if (key.equals("screen_window_type")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                if (c != 0) {
                    if (c != 1) {
                        if (c == 2) {
                            getMeasureFormRequest.windowType = value;
                        }
                    } else {
                        getMeasureFormRequest.screenType = value;
                    }
                } else {
                    getMeasureFormRequest.haveHole = value;
                }
            }
        } catch (Exception unused) {
            ToastUtils.toastMiddle("设置获取更多测量数据请求的参数失败");
        }
    }

    /**
     * The view is added to the container and the JsonView to mJsonViews in the same call. This
     * keeps index i the same in both for every later lookup.
     */
    public final void createMeasureViewUI(View view, View view2, JsonView jsonView, int i) {
        final int finalI = i;
        view.findViewById(R.id.show_other_data_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view3) {
                clickShowOtherDataBtnMethod(finalI);
            }
        });
        ((LinearLayout) view.findViewById(R.id.measure_data_content_layout)).addView(view2);
        this.mBinding.measureJsonContainer.addView(view);
        this.mJsonViews.add(jsonView);
    }


}
