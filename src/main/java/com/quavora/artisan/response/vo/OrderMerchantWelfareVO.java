/*
 * Merchant welfare card with a title, tip, link and record count.
 */
package com.quavora.artisan.response.vo;

import android.view.View;

import com.quavora.artisan.utils.Router;

public class OrderMerchantWelfareVO {
    public String title;
    public String tipText;
    public String actionUrl;
    public int record;
    public String url;
    public boolean hideDesc;

    /**
     * Hands actionUrl to Router.open; the clicked View is not used.
     */
    public void onItemClicked(View v) {
        Router.open(actionUrl);
    }

    /**
     * Joins tip and count with a colon, e.g. tipText "X" and record 3 give "X:3".
     */
    public String getRecordStr(){
        return tipText+":"+record;
    }
}
