/*
 * Confirmation screen opened through start(), which passes the upgraded type name as the typeName
 * extra; afterCreate puts that name into the success message shown in text_view.
 */
package com.quavora.artisan.ui.activity.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.common.base.BaseActivity;

public class CooperatorApplySuccessActivity extends BaseActivity{

    public static void start(Context context, String typeName)
    {
        Intent intent = new Intent(context, CooperatorApplySuccessActivity.class);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperator_apply_success;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        TextView textView=findViewById(R.id.text_view);
        // If the extra is missing, String.format renders it as the text null.
        textView.setText(String.format("您已成功升级为平台【%s】，请持续关注平台派单情况，如有问题请联系【示例服务】公众号或客服电话12345678。", getIntent().getStringExtra("typeName")));
    }
}
