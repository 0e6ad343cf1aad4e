/*
 * Supplies the titles and click targets for the middle section of one half-month period. Titles
 * come from CalendarUtils applied to date. The click handlers open member and order screens for
 * listId.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.view.View;

import com.quavora.artisan.sparepart.NeedSendBackOrderActivity;
import com.quavora.artisan.sparepart.SendBackMemberActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.view.CalendarUtils;

public class MonthMiddle {
    /**
     * Time in milliseconds. It is passed to the CalendarUtils half-month formatters.
     */
    public long date;
    public String merchantId;
    /**
     * The month's list, from the month's answer; null while it has none. The click handlers pass
     * it on.
     */
    public String listId;

    public MonthMiddle(long date,String merchantId) {
        this.date = date;
        this.merchantId = merchantId;
    }

    public String getTeamTitle(){
        // Team leaders get the team title. Everyone else gets null, so a bound text shows nothing.
        if (ArtisanAccount.getInstance().isTeamLeader()){
            return CalendarUtils.formatMMDDHalfMonth(date)+"团队成员寄回备件详情";
        }else {
            return null;
        }
    }

    public String getOrderTitle(){
        return CalendarUtils.formatMMDDHalfMonth(date)+"备件寄回工单";
    }

    public String getAleardySendData(){
        return CalendarUtils.formatHalfMonth(date)+"已寄回明细";
    }

    public void onMemberClickDetail(View view){
        SendBackMemberActivity.start(view.getContext(),listId);
    }

    public void sendBackOrderDetail(View view){
        NeedSendBackOrderActivity.start(view.getContext(),listId);
    }

    public String getMemberDetailMsg(){
        // A fixed notice that does not depend on this object's state.
        return "工单寄回且库房盘点收货后，工单费用方可结算";
    }
}
