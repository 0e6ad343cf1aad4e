/*
 * Payment platform signing status with a click handler and status display. toSignContract sends an
 * unsigned platform to an authentication or contract screen chosen from code, while showDesc and
 * descColor render the signed and unsigned states as text and color.
 */
package com.quavora.artisan.response.vo;

import android.view.View;

import com.quavora.artisan.R;
import com.quavora.artisan.wallet.HuiSuiBaAuthActivity;
import com.quavora.artisan.wallet.JuLingAuthenticationActivity;
import com.quavora.artisan.wallet.PlatformSignContractActivity;
import com.quavora.artisan.wallet.ZhuChengAuthActivity;

public class PayPlatformStatusVO {
    public String code, name;
    public boolean signStatus;

    public void toSignContract(View view) {
        // A click on a signed platform does nothing.
        if (signStatus) return;
        if ("JIANGDA_JULING".equals(code)) {
            JuLingAuthenticationActivity.start(view.getContext());
            return;
        }
        // The checks run in order and the first match wins, so code must be non-null from here on;
        // a code that matches none of them does nothing.
        if (code.contains("ZHUCHENG") || code.contains("CAI_XING_BANG")) {
            ZhuChengAuthActivity.start(view.getContext(), code);
            return;
        }
        if (code.contains("HUISHUI")) {
            HuiSuiBaAuthActivity.start(view.getContext(), code);
            return;
        }
        if (code.contains("YUN_ZHANG_HU")) {
            PlatformSignContractActivity.start(view.getContext(), code);
            return;
        }
    }

    // 状态
    public String showDesc() {
        return signStatus ? "已签约" : "去签约";
    }

    /**
     * Gray for signed, base_blue for unsigned, resolved from the View's resources.
     */
    public int descColor(View view) {
        return view.getResources().getColor(signStatus ? R.color.gray : R.color.base_blue);
    }
}
