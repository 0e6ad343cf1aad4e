/*
 * Response listing the checkbox items to show as notes before the wallet contract is signed.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.artisan.response.vo.CheckBoxDataVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * 签约前注意事项反参
 */
public class PreSignWalletContractResponse extends BaseResponse {
    public List<CheckBoxDataVO> attentionVOs;
}
