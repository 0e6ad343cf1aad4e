/*
 * Intermediate step before adding a send-back: keeps the list id, order id and second category id
 * it was started with. When the next-step button is tapped, it forwards all three to
 * AddSendBackActivity and waits for a result.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavora.common.base.BaseActivity;

public class PreAddSendBackActivity extends BaseActivity {

    public static void start(Context context, String listId, String orderId, int categorySecondId) {
        Intent intent = new Intent(context, PreAddSendBackActivity.class);
        intent.putExtra("listId", listId);
        // The category id is stored under "categoryDataId", the key afterCreate reads back with a
        // default of 0.
        intent.putExtra("categoryDataId", categorySecondId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_add_send_back;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.to_next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreAddSendBackActivity.this, AddSendBackActivity.class);
                intent.putExtra("listId", getIntent().getStringExtra("listId"));
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                intent.putExtra("categoryDataId", getIntent().getIntExtra("categoryDataId", 0));
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores requestCode and resultCode, so any return from AddSendBackActivity, including a
        // cancelled one, also closes this screen.
        finish();
    }
}
