/*
 * Base response extended with branchBanks, a list of BranchBank entries.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.BranchBank;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class BranchBanksResponse extends BaseResponse {

    public List<BranchBank> branchBanks;
}
