/*
 * Lists send-back category totals for the team members of one list id, under sticky group headers
 * named after each member. onRefresh fetches the members and flattens each member's
 * categoryTotalVOList into one adapter list, copying the member's artisanId and artisanName onto
 * every row. getGroupName reads that copied name to give the StickyDecoration configured in
 * afterCreate its header text for a row.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.SearchMemberRequest;
import com.quavora.artisan.sparepart.net.response.SearchMemberResponse;
import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;
import com.quavora.artisan.sparepart.net.vo.SparePartsTeamMemberVO;
import com.quavora.artisan.sparepart.ui.StickyDecoration;
import com.quavora.artisan.sparepart.ui.listener.GroupListener;
import com.quavora.common.base.BaseListActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SendBackMemberActivity extends BaseListActivity<CategoryTotalVO> implements GroupListener {


    /**
     * The list id passed here is read back in onRefresh as the "listId" extra and sent with the
     * request.
     */
    public static void start(Context context, String listId){
        Intent intent = new Intent(context, SendBackMemberActivity.class);
        intent.putExtra("listId",listId);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Header style is black text on a white background, 36dp tall with 16dp text, and a
        // divider height of 1.
        StickyDecoration.Builder builder = StickyDecoration.Builder.init(this);
        builder.setGroupTextColor(Color.parseColor("#000000"));
        builder.setGroupBackground(Color.parseColor("#ffffff"));
        builder.setGroupHeight(StyleUtils.dp2px(36.0f));
        builder.setGroupTextSize(StyleUtils.dp2px(16.0f));
        builder.setDivideHeight(1);

        mRecView.addItemDecoration(builder.build());
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_send_back_manage_month_cate;
    }

    @Override
    public void onRefresh() {
        SearchMemberRequest request = new SearchMemberRequest();
        // Only the list id is set; this screen requests no page number.
        request.listId=getIntent().getStringExtra("listId");
        RetrofitManager.getInstance().create(SendBackService.class).searchMemberSendDetial(request)
                .enqueue(new ServiceCallBack<SearchMemberResponse>() {
                    @Override
                    public void success(SearchMemberResponse data) {
                        mRefreshLayout.setRefreshing(false);

                        // A null response, a null member list or a null category list produce
                        // fewer or no rows rather than an exception; the empty list is still set,
                        // which clears the old rows.
                        List<CategoryTotalVO> datas = new ArrayList<>();
                        if (data != null && data.teamMemberVOs != null) {
                            for (SparePartsTeamMemberVO vo : data.teamMemberVOs) {
                                if (vo.categoryTotalVOList != null) {
                                    for (CategoryTotalVO categoryTotalVO : vo.categoryTotalVOList) {
                                        // The member's id and name are copied onto each category
                                        // row because getGroupName only has the row to work from.
                                        categoryTotalVO.artisanId = vo.artisanId;
                                        categoryTotalVO.artisanName = vo.artisanName;
                                        datas.add(categoryTotalVO);
                                    }
                                }
                            }
                        }
                        mAdapter.setData(datas);
                    }

                    @Override
                    public void error(APIError error) {
                        mRefreshLayout.setRefreshing(false);
                        ToastUtils.toastMiddle(error.message);
                    }
                });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public String getPageTitle() {
        return "团队成员寄回明细";
    }

    @Override
    public String getGroupName(int position) {
        // The header text for a position is the artisanName that onRefresh copied from the owning
        // member.
        return mAdapter.getData(position).artisanName;
    }

}
