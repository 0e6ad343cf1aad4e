/*
 * Size picker built on BaseSelectListActivity. It fetches the available vane sizes and passes them
 * to initView, and it closes if the request fails. Callers open it for a result with
 * REQUEST_SPEC_CODE and may pass one code to mark as already selected.
 */
package com.quavora.artisan.ui.activity.vane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.response.vane.GetEnvCounterVaneSizeResponse;
import com.quavora.common.base.BaseSelectListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;

public class SelectVaneSizeActivity extends BaseSelectListActivity {
    /**
     * Callers match this code when the result comes back.
     */
    public static final int REQUEST_SPEC_CODE = 2002;

    public static void start(Activity activity, String originSelectedCode) {
        Intent intent = new Intent(activity, SelectVaneSizeActivity.class);
        // A null or empty code adds no extra, so nothing starts out selected.
        if(!TextUtils.isEmpty(originSelectedCode)) {
            ArrayList<String> codes = new ArrayList<>();
            codes.add(originSelectedCode);
            intent.putExtra("SELECTED_CODES_KEY", codes);
        }

        activity.startActivityForResult(intent, REQUEST_SPEC_CODE);
    }

    @Override
    public String getPageTitle() {
        return "请选择导向片尺寸";
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The base setup runs before the request, so its views exist when initView fills them.
        super.afterCreate(savedInstanceState);

        showLoading(null);
        RetrofitManager.getInstance().create(VaneService.class).getCountVaneSize().enqueue(new ServiceCallBack<GetEnvCounterVaneSizeResponse>() {
            @Override
            public void success(GetEnvCounterVaneSizeResponse response) {
                hideLoading();

                // The list only fills in after the request succeeds.
                initView(response.sizeList);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
                // Closes without setting a result here, so the caller gets no selection.
                finish();
            }
        });
    }
}
