/*
 * Lists the fitting storages from getFittingStorage, with the activity itself as the Volley
 * listener. Each successful response replaces the recycler view's adapter with one built over that
 * response's storage list. Tapping a row opens FittingActivity for that storage's value. A null or
 * empty result hides the list and shows the empty view, and a failure stops the spinner and goes
 * to the shared network error handler.
 */
package com.quavora.artisan.ui.activity.fitting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.StorageResponse;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.artisan.ui.view.SettingItemView;
import com.quavora.network.library.RequestListener;

public class StorageManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,RequestListener<StorageResponse> {

   RecyclerView mRecyclerView;
   SwipeRefreshLayout mRefreshLayout;
   View mEmptyView;

   public static void start(Context context){
      Intent intent = new Intent(context,StorageManageActivity.class);
      context.startActivity(intent);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_storage_manage;
   }

   @Override
   protected void afterCreate(Bundle savedInstanceState) {
      mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
      mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
      mEmptyView = findViewById(R.id.empty_view);

      mRefreshLayout.setOnRefreshListener(this);
      // onRefresh turns the spinner on itself, so the first load shows progress without any extra
      // step.
      onRefresh();
   }


   @Override
   public void onRefresh() {
      mRefreshLayout.setRefreshing(true);
      NetworkManager.getInstance().getFittingStorage(this);
   }

   @Override
   public void onSuccess(final StorageResponse response) {
      mRefreshLayout.setRefreshing(false);

      // Null, missing and empty lists all lead to the empty-view branch.
      if(response != null && response.storages != null && !response.storages.isEmpty()){
         mEmptyView.setVisibility(View.GONE);
         mRecyclerView.setVisibility(View.VISIBLE);
         // The anonymous adapter captures this response, so its rows always reflect the latest
         // successful load until the next refresh swaps the adapter.
         mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
               // Every row is a plain SettingItemView built in code, so the view type argument is
               // not used.
               return new VH(new SettingItemView(viewGroup.getContext()));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
               SettingItemView itemView = (SettingItemView) viewHolder.itemView;
               itemView.setTitle(response.storages.get(i).label);
               itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     // The list index is taken at bind time. This holds because each adapter's
                     // list never changes after it is created.
                     FittingActivity.startStorage(v.getContext(),response.storages.get(i).value);
                  }
               });
            }

            @Override
            public int getItemCount() {
               return response.storages.size();
            }
         });
      }else{
         mEmptyView.setVisibility(View.VISIBLE);
         mRecyclerView.setVisibility(View.GONE);
      }


   }

   @Override
   public void onFailed(VolleyError error) {
      mRefreshLayout.setRefreshing(false);
      NetworkManager.HandleNetworkException(error);
   }


   /**
    * A bare holder. The row view is cast back to SettingItemView when it is bound.
    */
   class VH extends RecyclerView.ViewHolder{

      public VH(@NonNull View itemView) {
         super(itemView);
      }
   }
}
