/*
 * Response wrapping a list of branch bank entries, built on the network library's BaseResponse.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.artisan.response.vo.BranchBank;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class BranchBanksResponse extends BaseResponse {
    public List<BranchBank> branchBanks;
}
