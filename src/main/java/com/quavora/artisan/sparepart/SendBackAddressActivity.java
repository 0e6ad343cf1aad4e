/*
 * Shows where spare parts are sent back to: reads the SparePartsSendBackAddressVO passed by start
 * and writes recipient, phone, courier and address into a single TextView.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.quavora.artisan.sparepart.net.vo.SparePartsSendBackAddressVO;
import com.quavora.common.base.BaseActivity;

public class SendBackAddressActivity extends BaseActivity {

    public static void start(Context context, SparePartsSendBackAddressVO vo) {
        Intent intent = new Intent(context, SendBackAddressActivity.class);
        intent.putExtra("addressInfo", vo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_back_address;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        SparePartsSendBackAddressVO vo = (SparePartsSendBackAddressVO) getIntent().getSerializableExtra("addressInfo");
        // Without the extra, the screen keeps its layout text unchanged.
        if (vo == null) {
            return;
        }

        //收件人、手机号、指定快递公司、地址，各占一行
        String text = "收件人：" + (TextUtils.isEmpty(vo.consigneeName) ? "" : vo.consigneeName)
                + "\n手机号：" + (TextUtils.isEmpty(vo.consigneeMobile) ? "" : vo.consigneeMobile)
                + "\n指定快递公司：" + (TextUtils.isEmpty(vo.expressCompanyName) ? "" : vo.expressCompanyName)
                + "\n地址：" + (TextUtils.isEmpty(vo.consigneeAddress) ? "" : vo.consigneeAddress);

        // A null or empty field prints only its label, so all four lines always appear in the same
        // order.
        TextView tvSendBackInfo = (TextView) findViewById(R.id.tv_send_back_info);
        tvSendBackInfo.setText(text);
    }
}
