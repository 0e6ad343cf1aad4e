/*
 * Lists the branch banks for a city and a bank given in the Intent, and reports the one the user
 * taps over the event bus. afterCreate reads the BRANCH_BANK_CITY_ID and BRANCH_BANK_BANK_ID
 * extras, binds an empty adapter and requests the branches through NetworkManager, adding them to
 * the list when they arrive. A tap posts a SelectBranchBankEvent carrying the BranchBank and
 * closes the screen.
 */
package com.quavora.artisan.wallet;

import com.quavora.artisan.R;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.vo.BranchBank;
import com.quavora.artisan.response.wallet.BranchBanksResponse;
import com.quavora.artisan.wallet.adapter.BranchBankAdapter;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.network.library.RequestListener;

/**
 * 选择开户行
 */
public class BranchBankActivity extends BaseActivity {

    public ListView listView;
    public BranchBankAdapter adapter;
    public String cityId;
    public Integer bankId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_branch_bank;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        cityId = getIntent().getStringExtra("BRANCH_BANK_CITY_ID");
        // A missing bank id falls back to 0, and cityId is null if its extra is absent; both are
        // sent as they are.
        bankId = getIntent().getIntExtra("BRANCH_BANK_BANK_ID", 0);
        listView = (ListView) findViewById(R.id.branch_bank_list);
        adapter = new BranchBankAdapter(this, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BranchBank branchBank = (BranchBank) adapter.getItem(i);
                // This is the same event class that BankActivity posts, but here the data is a
                // BranchBank.
                EventConsts.BaseEvent<Object> event = new EventConsts.SelectBranchBankEvent();
                event.setData(branchBank);
                EventManager.getInstance().post(event);
                // Closes right after posting, so the selection reaches the caller only through the
                // event.
                finish();
            }
        });
        NetworkManager.getInstance(this).getBranchBanks(cityId, bankId, new RequestListener<BranchBanksResponse>() {
            @Override
            public void onSuccess(BranchBanksResponse response) {
                // Appends the branches to the adapter, which starts empty; this request shows no
                // loading indicator.
                adapter.addAll(response.branchBanks);
            }

            @Override
            public void onFailed(VolleyError error) {
                // Failures go to the shared NetworkManager handler instead of a local toast.
                NetworkManager.HandleNetworkException(BranchBankActivity.this, error);
            }
        });
    }
}
