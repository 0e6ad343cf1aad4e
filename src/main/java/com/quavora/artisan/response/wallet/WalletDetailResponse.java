/*
 * Wallet detail response whose rate fields arrive as decimal fractions. The getters turn them into
 * BigDecimal values rounded half up to two places, or into whole-percent strings for display. A
 * null invoiceRate yields zero or "0%".
 */
package com.quavora.artisan.response.wallet;

import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;

public class WalletDetailResponse extends BaseResponse {
    public int needSignContactPlatformCount; // 未签约平台的数量, 大于0, 提示签约, 跳转签约页面
    public BigDecimal balance;
    public String invoiceMethodCode; // 电子 纸质
    public String invoiceRate;
    public String taxDiffRate;
    public double invoiceTransferChargePercent; // 中间转账的手续费比例, 小数形式

    public BigDecimal getActInvoiceRate() {
        return getInvoiceTransferCharge().setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public BigDecimal getInvoiceTransferCharge() {
        return new BigDecimal(invoiceTransferChargePercent).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public String getInvoiceTransferChargeStr() {
        // Rounds to two places first and then scales to a percent, so 0.123 becomes 0.12 and then
        // 12%.
        return getInvoiceTransferCharge().multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%";
    }

    public BigDecimal getInvoiceRate() {
        if (invoiceRate == null) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(invoiceRate).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public String getInvoiceRateStr() {
        if (invoiceRate == null) {
            return "0%";
        }
        // Whole percent rounded half up, so invoiceRate "0.035" gives 3.5 and then 4%. The text
        // must parse as a decimal.
        return new BigDecimal(invoiceRate).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%";
    }

    public BigDecimal getTaxDiffRate() {
        if (invoiceRate == null) {
            return BigDecimal.ZERO;
        }
        // Derived from invoiceRate alone, subtracted from 0.06 built from a double, so the result
        // is not exact. For example "0.03" gives just under 0.03, which getTaxDiffRateStr rounds
        // to 3%.
        return new BigDecimal(0.06).subtract(new BigDecimal(invoiceRate));
    }

    public String getTaxDiffRateStr() {
        return getTaxDiffRate().multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%";
    }
}
