/*
 * Shows the branches of one bank within a city and reports the chosen branch through the event
 * bus. Start packs the city id and bank id into the intent, and afterCreate reads them back,
 * requests the branch list and appends the results to a BranchBankAdapter. A row tap posts a
 * SelectBranchBankEvent carrying that branch and finishes, so the requesting screen learns of the
 * choice by event rather than by activity result.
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
import com.quavora.artisan.adapter.BranchBankAdapter;
import com.quavora.artisan.consts.EventConsts;
import com.quavora.artisan.manager.EventManager;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.BranchBanksResponse;
import com.quavora.artisan.response.vo.BranchBank;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.network.library.RequestListener;

public class BranchBankActivity extends BaseActivity {
    private ListView listView;
    private BranchBankAdapter adapter;
    private String cityId;
    private Integer bankId;

    public static void Start(Context context, String cityId, Integer bankId) {
        Intent intent = new Intent();
        intent.setClass(context, BranchBankActivity.class);
        intent.putExtra("BRANCH_BANK_CITY_ID", cityId);
        // The Integer is unboxed into an int extra, which is why afterCreate reads it with
        // getIntExtra.
        intent.putExtra("BRANCH_BANK_BANK_ID", bankId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank;
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        cityId = getIntent().getStringExtra("BRANCH_BANK_CITY_ID");
        // A missing bank id is read as 0.
        bankId = getIntent().getIntExtra("BRANCH_BANK_BANK_ID", 0);
        listView = (ListView) findViewById(R.id.branch_bank_list);
        adapter = new BranchBankAdapter(this, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BranchBank branchBank = (BranchBank)adapter.getItem(position);
                // The selection leaves this screen only as this event; no activity result is set.
                EventManager.getInstance().post(new EventConsts.SelectBranchBankEvent().setData(branchBank));
                finish();
            }
        });
        NetworkManager.getInstance(this).getBranchBanks(cityId, bankId, new RequestListener<BranchBanksResponse>() {
            @Override
            public void onSuccess(BranchBanksResponse branchBanksResponse) {
                // Results are appended to the adapter; nothing clears it first, and the list is
                // fetched once per creation.
                adapter.addAll(branchBanksResponse.branchBanks);
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(BranchBankActivity.this, error);
            }
        });
    }
}
