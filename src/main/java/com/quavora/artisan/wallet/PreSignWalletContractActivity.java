/*
 * Fetches a list of notice items and shows them as checkbox rows. The next button first requires
 * every row of type 2 to be checked. Accounts flagged as testingArtisan then go to
 * PreSignContractActivity to enter their name and ID card. Other accounts go straight to
 * SignContractActivity with the contract URL from the launch intent. The activity finishes itself
 * on either path.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.adapter.CheckBoxDataAdapter;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.wallet.PreSignWalletContractResponse;
import com.quavora.artisan.ui.activity.global.SignContractActivity;
import com.quavora.artisan.utils.CheckBoxUtils;
import com.quavora.artisan.utils.decoration.SpacesItemDecoration;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

public class PreSignWalletContractActivity extends BaseActivity {

    public final static String KEY_CONTRACT_ID = "KEY_CONTRACT_ID";
    public final static String KEY_CONTRACT_URL = "KEY_CONTRACT_URL";

    public RecyclerView recView;
    public Button nextStep;

    /**
     * Both extras are keyed by the public constants. afterCreate reads only KEY_CONTRACT_URL.
     */
    public static void start(Context context, String contractId, String contractUrl) {
        Intent intent = new Intent(context, PreSignWalletContractActivity.class);
        intent.putExtra(KEY_CONTRACT_ID, contractId);
        intent.putExtra(KEY_CONTRACT_URL, contractUrl);
        context.startActivity(intent);
    }

    /**
     * Overload for callers without a contract id; it passes null for the id.
     */
    public static void start(Context context, String contractUrl) {
        start(context, null, contractUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_sign_wallet_contract;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        recView = (RecyclerView) findViewById(R.id.recycler_view);
        recView.addItemDecoration(new SpacesItemDecoration(16));
        showLoading(null);
        RetrofitManager.getInstance().create(WalletService.class)
                .preSignWalletContract()
                .enqueue(new ServiceCallBack<PreSignWalletContractResponse>() {
                    @Override
                    public void success(PreSignWalletContractResponse v) {
                        hideLoading();
                        // An adapter is set only when the response has at least one item;
                        // otherwise the list keeps no adapter at all.
                        if (v != null && v.attentionVOs != null && v.attentionVOs.size() > 0) {
                            recView.setAdapter(new CheckBoxDataAdapter(CheckBoxUtils.getDataType(v.attentionVOs)));
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
        nextStep = (Button) findViewById(R.id.next_presign);
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is null when the request failed, returned no items or has not
                // finished yet. In that case the checkbox check is skipped and navigation goes
                // ahead.
                CheckBoxDataAdapter adapter = (CheckBoxDataAdapter) recView.getAdapter();
                if (adapter != null) {
                    List<CheckBoxDataAdapter.RecAdapterDataType> dataTypes = (List<CheckBoxDataAdapter.RecAdapterDataType>) adapter.getDataSet();
                    for (CheckBoxDataAdapter.RecAdapterDataType dataType : dataTypes) {
                        // Only rows whose type is 2 are required. With three such rows and one
                        // unchecked, the toast is shown and the screen stays; rows of other types
                        // are never checked.
                        if (dataType.type == 2 && !dataType.choose) {
                            ToastUtils.toast("请确认勾选以上所有项");
                            return;
                        }
                    }
                }
                if (ArtisanAccount.getInstance().getAccount().testingArtisan) {
                    startActivity(new Intent(PreSignWalletContractActivity.this, PreSignContractActivity.class));
                } else {
                    SignContractActivity.start(PreSignWalletContractActivity.this, getIntent().getStringExtra(KEY_CONTRACT_URL));
                }
                finish();
            }
        });
    }
}
