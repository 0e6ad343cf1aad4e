/*
 * Shows a list of verification types that the caller passes in, with one code optionally
 * preselected, and is launched for a result under request code 6002; the inherited initView builds
 * the list.
 */
package com.quavora.artisan.ui.activity.order.process;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavora.common.base.BaseSelectListActivity;
import com.quavora.common.net.data.ResourceVO;

import java.util.ArrayList;

/**
 * 核销方式
 */
public class SelectVerifyTypeActivity extends BaseSelectListActivity{
    public static void start(Activity activity, ArrayList<ResourceVO> verificationTypes, String keyword) {
        Intent intent = new Intent(activity, SelectVerifyTypeActivity.class);
        // A null or empty keyword leaves out the selected-codes extra entirely.
        if (!TextUtils.isEmpty(keyword)) {
            ArrayList<String> keywords = new ArrayList<String>();
            keywords.add(keyword);
            intent.putExtra("SELECTED_CODES_KEY", keywords);
        }
        intent.putExtra("verificationTypes", verificationTypes);
        activity.startActivityForResult(intent, 6002);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // This reads the same key that start writes, so launching the activity any other way
        // yields null here.
        ArrayList<ResourceVO> result = (ArrayList<ResourceVO>) getIntent().getSerializableExtra("verificationTypes");
        initView(result);
    }


    @Override
    public String getPageTitle() {
        return "请选择核销类型";
    }
}
