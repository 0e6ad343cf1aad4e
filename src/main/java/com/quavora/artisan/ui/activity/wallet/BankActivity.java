/*
 * Shows the banks fetched from the server in a list. Tapping a bank opens BranchBankActivity with
 * the city id this screen was started with and the chosen bank's id, then closes this screen.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.BankAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.BanksResponse;
import com.quavora.artisan.response.vo.Bank;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.network.library.RequestListener;

/**
 * 选择银行
 */
public class BankActivity extends BaseActivity {
  private BankAdapter adapter;
  private ListView listView;
  private String cityId;

  /**
   * The city id travels in the "BANK_CITY_ID" extra and is read back in afterCreate. It is only
   * passed on to BranchBankActivity and is not used in the bank request.
   */
  public static void Start(Context context, String cityId) {
    Intent intent = new Intent();
    intent.setClass(context, BankActivity.class);
    intent.putExtra("BANK_CITY_ID", cityId);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bank;
  }

  @Override
  public void afterCreate(@Nullable Bundle savedInstanceState) {
    cityId = getIntent().getStringExtra("BANK_CITY_ID");
    listView = (ListView) findViewById(R.id.bank_list);

    // The adapter starts empty, and its items come only from a successful getBanks call.
    adapter = new BankAdapter(this, 0);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item is cast to Bank, so the adapter has to hold only Bank entries.
        BranchBankActivity.Start(BankActivity.this, cityId, ((Bank) adapter.getItem(position)).id);
        // Because this screen finishes here, going back from the branch screen skips the bank
        // list.
        BankActivity.this.finish();
      }
    });

    NetworkManager.getInstance(this).getBanks(new RequestListener<BanksResponse>() {
      @Override
      public void onSuccess(BanksResponse banksResponse) {
        adapter.addAll(banksResponse.banks);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFailed(VolleyError error) {
        // On failure the list stays empty and the screen stays open.
        NetworkManager.HandleNetworkException(BankActivity.this, error);
      }
    });
  }

}
