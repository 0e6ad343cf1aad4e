/*
 * Holds one merchant's id and name; clicking its bound view opens the merchant manage screen with
 * both values.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.view.View;

import com.quavora.artisan.sparepart.SendBackMerchantManageActivity;

public class MerchantInfoVO {

    public String merchantId;
    public String merhcantName;

    public void onItemClicked(View v) {
        SendBackMerchantManageActivity.start(v.getContext(), merchantId, merhcantName);
    }
}
