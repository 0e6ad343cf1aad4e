/*
 * Response carrying a storage's deposit transactions as StorageDepositAmountTransactionVO entries
 * in transactionList.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.StorageDepositAmountTransactionVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class StorageDepositAmountTransactionResponse extends BaseResponse {

    public List<StorageDepositAmountTransactionVO> transactionList;
}
