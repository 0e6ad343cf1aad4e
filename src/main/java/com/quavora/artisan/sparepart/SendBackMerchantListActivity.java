/*
 * List screen whose rows are MerchantInfoVO items drawn with the send-back merchant item layout,
 * under a fixed page title. It is marked deprecated, and its refresh and load-more hooks hold no
 * code.
 */
package com.quavora.artisan.sparepart;

import com.quavora.artisan.sparepart.net.vo.MerchantInfoVO;
import com.quavora.common.base.BaseListActivity;

@Deprecated
public class SendBackMerchantListActivity extends BaseListActivity<MerchantInfoVO> {

    @Override
    public int getRvItemLayoutId(int i) {
        return R.layout.item_send_back_merchant;
    }

    @Override
    public String getPageTitle() {
        return "备件寄回管理";
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
