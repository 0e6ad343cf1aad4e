/*
 * Response describing serial-number requirements for an order's products: SN rules, counts, a blur
 * prompt and an original SN code. hasSnAndLockPicture starts true while the other flags start
 * false.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class ProductQrItemResponse extends BaseResponse {
    public List<String> snRules;
    public int count;
    /**
     * 具备SN锁体照片签字要求
     */
    public boolean hasSnAndLockPicture = true;
    /**
     * 产品是否需要设置序列号
     */
    public boolean serialNumberNeeded;

    /**
     * Count of products whose lock is replaced; it defaults to 0 when unset.
     */
    public int replaceLockProductCount;
    /**
     * 序列号模糊提醒
     */
    public String serialNumberPrompt;

    public String originalSnCode;

}
