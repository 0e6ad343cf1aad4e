/*
 * Shows the list of banks from the wallet service and passes the one the user taps to listeners on
 * the event bus. afterCreate binds an empty adapter, attaches the tap handler, then starts an
 * asynchronous getBanks request whose result fills the list. A tap posts a SelectBranchBankEvent
 * carrying the Bank and closes the screen, so the choice goes out through EventManager and not
 * through an activity result.
 */
package com.quavora.artisan.wallet;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.vo.Bank;
import com.quavora.artisan.response.wallet.BanksResponse;
import com.quavora.artisan.wallet.adapter.BankAdapter;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 * Description:持卡人银行类型界面
 */
public class BankActivity extends BaseActivity {
    public ListView listView;
    public BankAdapter adapter;
    /**
     * Puts no extras on the Intent, because the screen loads the whole bank list by itself.
     */
    public static void Start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BankActivity.class);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.bank_list);
        // The adapter starts empty, and rows appear only after getBanks succeeds.
        adapter = new BankAdapter(this, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bank bank = (Bank) adapter.getItem(position);
                // BranchBankActivity posts the same event class with a BranchBank as its data, so
                // receivers must check the payload type.
                EventConsts.BaseEvent<Object> event = new EventConsts.SelectBranchBankEvent();
                event.setData(bank);
                EventManager.getInstance().post(event);
                // The screen closes right after posting and calls no setResult.
                finish();

            }
        });
        RetrofitManager.getInstance().create(WalletService.class)
                .getBanks()
                .enqueue(new ServiceCallBack<BanksResponse>() {

                    @Override
                    public void success(BanksResponse response) {
                        // A null body leaves the list empty and shows no message.
                        if (response == null) {
                            return;
                        }
                        // addAll appends to the adapter, so it is only correct because the fetch
                        // runs once per creation.
                        adapter.addAll(response.banks);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(APIError error) {
                        ToastUtils.toast(error.getMessage());
                    }


                });
    }
}
