/*
 * Lets the user choose service categories in a three-column grid and submit the chosen ones. On
 * start it shows a loading indicator and fetches the category list into ServingAdapter. The submit
 * button reads the adapter's list, collects the ids of items whose selected flag is set, and sends
 * them in a ModifyReceiveOrderConfigServingRequest. On success it posts
 * ReceiveOrderConfigUpdateEvent and closes; a network failure is handed to
 * NetworkManager.HandleNetworkException. Selection state is held in the CategoryServing objects
 * inside the adapter, not in this activity.
 */
package com.quavora.artisan.ui.activity;

import com.quavora.artisan.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.quavora.artisan.adapter.ServingAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.CategoryServingResponse;
import com.quavora.artisan.response.ModifyReceiveOrderConfigServingRequest;
import com.quavora.artisan.response.vo.CategoryServing;
import com.quavora.artisan.ui.view.DividerGridItemDecoration;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 类描述: 接单设置: 服务类目
 */
public class ReceiveOrderConfigServingActivity extends BaseActivity {

    public Button submitButton;
    public RecyclerView recyclerView;

    public ServingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_back_detail;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The grid is looked up by a literal integer id instead of an R.id constant, so that id
        // has to exist in the layout returned by getLayoutId.
        recyclerView = (RecyclerView)findViewById(2131231916);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));

        adapter = new ServingAdapter(this);
        // The click callback is empty, so this activity does nothing when an item is tapped and
        // reads the selection only when submit is pressed.
        adapter.setOnItemClickListener(new ServingAdapter.OnItemClickListener() {
            @Override
            public void onTimeItemClick(View view, int position) {
            }
        });

        recyclerView.setAdapter(adapter);

        showLoading(null);

        // The loading indicator shown just above stays up until one of these callbacks runs, and
        // both of them hide it first.
        NetworkManager.getInstance().getReceiveOrderConfigServings(new RequestListener<CategoryServingResponse>() {
            @Override
            public void onSuccess(CategoryServingResponse data) {
                hideLoading();
                // On success the fetched categories are appended to the adapter and the whole grid
                // is redrawn.
                adapter.addItems(data.categoryServings);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(ReceiveOrderConfigServingActivity.this, error);
            }
        });

        submitButton = (Button)findViewById(2131231915);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list may be null, for example when submit is pressed before the fetch has
                // returned. Treating null as an empty list makes the loop run zero times, so the
                // empty-selection toast below fires instead of a crash.
                List<CategoryServing> servingList = adapter.getServingList();

                if (servingList == null){
                    servingList = new ArrayList<>();
                }

                List<String> servingIds = new ArrayList<>();
                for (CategoryServing serving : servingList){
                    if (serving.selected){
                        servingIds.add(serving.categoryServingId);
                    }
                }

                // For example, with three categories and only the second one selected, one id is
                // sent. With none selected the user sees "please select a service" and no request
                // is made.
                if (servingIds.size() == 0){
                    ToastUtils.toast("请选择服务");
                    return;
                }

                ModifyReceiveOrderConfigServingRequest request = new ModifyReceiveOrderConfigServingRequest();
                request.servingIds = servingIds;

                showLoading(null);
                NetworkManager.getInstance(ReceiveOrderConfigServingActivity.this).modifyReceiveOrderConfigServings(request, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        ToastUtils.toast("修改成功");
                        // The event goes out through the shared EventManager before this screen
                        // finishes.
                        EventManager.getInstance().post(new EventConsts.ReceiveOrderConfigUpdateEvent());
                        ReceiveOrderConfigServingActivity.this.finish();
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        // On failure the screen stays open with the selection unchanged, so submit
                        // can be pressed again.
                        NetworkManager.HandleNetworkException(ReceiveOrderConfigServingActivity.this, error);
                    }
                });
            }
        });
    }
}
