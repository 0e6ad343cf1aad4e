/*
 * Opens the shared selection list with a caller-supplied title and ResourceVO options, and returns
 * the choice to the calling activity through its result callback under request code 6002.
 */
package com.quavora.artisan.ui.activity.order.process;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavora.common.base.BaseSelectListActivity;
import com.quavora.common.net.data.ResourceVO;

import java.util.ArrayList;

public class BaseSelectListImplActivity extends BaseSelectListActivity {
    public static String TYPE_LIST = "TYPE_LIST";

    public static void start(Activity activity,String title, ArrayList<ResourceVO> list, CharSequence selectedLabel) {
        Intent intent = new Intent(activity, BaseSelectListImplActivity.class);
        // An empty or null label adds no preselection; otherwise the label is wrapped as a
        // single-item list under SELECTED_CODES_KEY.
        if (!TextUtils.isEmpty(selectedLabel)) {
            ArrayList<String> labelList = new ArrayList<>();
            labelList.add(selectedLabel.toString());
            intent.putExtra("SELECTED_CODES_KEY",labelList);
        }
        intent.putExtra(TYPE_LIST,list);
        intent.putExtra("TITLE",title);
        activity.startActivityForResult(intent,6002);
    }

    @Override
    public String getPageTitle() {
        return getIntent().getStringExtra("TITLE");
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The base setup runs first, then the options carried in the intent are handed to
        // initView.
        super.afterCreate(savedInstanceState);
        ArrayList<ResourceVO> data = (ArrayList<ResourceVO>) getIntent().getSerializableExtra(TYPE_LIST);

        initView(data);
    }
}
