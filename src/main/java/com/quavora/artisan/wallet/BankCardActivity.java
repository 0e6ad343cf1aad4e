/*
 * Lists the user's withdrawal accounts and lets the user pick, add, edit, delete or mark one as
 * default. A tap returns the chosen account to the caller as an "Account" extra with RESULT_OK. A
 * long press opens an options dialog, and its entries map by index to modifyAccount, deleteAccount
 * and setUpDefault. Adding goes through WithdrawBankActivity, and any RESULT_OK that comes back
 * makes getAccounts reload the whole list. A delete reloads from the server, while a new default
 * only flips local flags after the server reports success.
 */
package com.quavora.artisan.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityBankCardBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ArtisanWithdrawCashAccountResponse;
import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.List;

/**
 * 我的银行卡
 */
public class BankCardActivity extends BaseActivity implements View.OnLongClickListener, View.OnClickListener {

    public ActivityBankCardBinding mBinding;
    public Adapter mAdapter;

    @Override
    public int getLayoutId() {
        // Returns -1 because the content view is set through DataBindingUtil in afterCreate.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = (ActivityBankCardBinding) DataBindingUtil.setContentView(this, R.layout.activity_bank_card);
        // A staggered grid with a single column, so the rows form one vertical list.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(lm);
        // Starts with no data, and the activity itself serves as both the click and the long-click
        // listener for every row.
        mAdapter = new Adapter(null, this, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.titleBar.setRightText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 2 is given, but onActivityResult does not check it, so any
                // RESULT_OK reloads the list.
                startActivityForResult(new Intent(BankCardActivity.this, WithdrawBankActivity.class), 2);
            }
        });
        getAccounts();
    }

    @Override
    public boolean onLongClick(View v) {
        // The row position is read from the pressed view and kept final, so the dialog callback
        // acts on that index.
        final int position = mBinding.recyclerView.getChildAdapterPosition(v);
        String[] items = new String[]{
                "编辑账户",
                "删除账户",
                "设为默认"};
        new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index `which` follows the order of the items array: 0 edits, 1
                        // deletes and 2 sets the default.
                        if (which == 0) {
                            modifyAccount(position);
                        } else if (which == 1) {
                            deleteAccount(position);
                        } else if (which == 2) {
                            setUpDefault(position);
                        }
                    }
                })
                .setTitle("选项")
                .show();
        return true;
    }

    public final void modifyAccount(int position) {
        WithdrawBankActivity.Start(this, mAdapter.getData(position));
    }

    @Override
    public void onClick(View v) {
        // A plain tap picks the account and returns it to the caller, so this screen also serves
        // as a selector.
        int position = mBinding.recyclerView.getChildAdapterPosition(v);
        ArtisanWithdrawCashAcountVO acount = mAdapter.getData(position);
        Intent intent = new Intent();
        intent.putExtra("Account", acount);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Binds each account onto a SettingItemView and wires the activity's click and long-click
     * listeners to every row.
     */
    public class Adapter extends QuickAdapter<ArtisanWithdrawCashAcountVO> {

        public View.OnLongClickListener mLongClickListener;
        public View.OnClickListener mListener;

        public Adapter(List<ArtisanWithdrawCashAcountVO> data, View.OnLongClickListener longClickListener, View.OnClickListener listener) {
            super(data);
            mLongClickListener = longClickListener;
            mListener = listener;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_setting_view;
        }

        @Override
        public void convert(VH vh, ArtisanWithdrawCashAcountVO item, int position) {
            // The cast only works if the root of item_setting_view is a SettingItemView.
            SettingItemView view = (SettingItemView) vh.itemView;
            view.setOnLongClickListener(mLongClickListener);
            view.setOnClickListener(mListener);
            view.setTitle(item.accountNumber);
            String desc = item.bankName;
            // An account with no bank name shows a hint to long-press and edit the account to set
            // its opening bank.
            if (desc == null) {
                desc = "长按选择编辑账号设置开户行";
            }
            view.setBottomDesc(desc);
            // Only the account flagged defaultAccount shows the "默认" label, and the others show an
            // empty string.
            view.setDesc(item.defaultAccount ? "默认" : "");
            view.setArrow(false);
            // The typeCode "ALIPAY" selects the Alipay icon, and every other code gets the bank
            // card icon.
            if (item.typeCode.equals("ALIPAY")) {
                view.getLeftImgView().setImageResource(R.drawable.icon_alipay);
            } else {
                view.getLeftImgView().setImageResource(R.drawable.icon_bank_card);
            }
        }

        /**
         * Clears every default flag and then sets the flag only at pos. For example, flags [true,
         * false, false] with pos 2 become [false, false, true]. If pos is already the default, its
         * flag is cleared and then flipped back to true in the same pass.
         */
        public void setDefault(int pos) {
            for (int i = 0; i < mData.size(); i++) {
                ArtisanWithdrawCashAcountVO item = mData.get(i);
                if (item.defaultAccount) {
                    item.defaultAccount = !item.defaultAccount;
                }
                if (i == pos) {
                    item.defaultAccount = !item.defaultAccount;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Shows loading, fetches all accounts and replaces the adapter data with the result.
     */
    public final void getAccounts() {
        showLoading(null);
        NetworkManager.getInstance().getPayAccountAll(new RequestListener<ArtisanWithdrawCashAccountResponse>() {
            @Override
            public void onSuccess(ArtisanWithdrawCashAccountResponse response) {
                hideLoading();
                // A null response leaves the current adapter data unchanged; an empty list clears it.
                if (response != null) {
                    mAdapter.setData(response.accounts);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(BankCardActivity.this, error);
            }
        });

    }

    /**
     * Asks for confirmation first, and reads the account at position only once the user confirms.
     */
    public void deleteAccount(final int position) {
        new AlertDialog.Builder(this)
                .setMessage("确定要删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArtisanWithdrawCashAcountVO account = mAdapter.getData(position);
                        showLoading(null);
                        // The account's id and typeCode tell the server which account to delete.
                        NetworkManager.getInstance().deletePayAccount(account.id, account.typeCode, new RequestListener<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                hideLoading();
                                // On success the full list is fetched again instead of removing
                                // the row locally.
                                getAccounts();
                                ToastUtils.toast("删除成功");
                            }

                            @Override
                            public void onFailed(VolleyError error) {
                                hideLoading();
                                NetworkManager.HandleNetworkException(BankCardActivity.this, error);
                            }
                        });
                    }
                })
                .show();
    }

    public void setUpDefault(final int position) {
        // Reads the account before the request, because the callback only needs position to update
        // the local flags.
        ArtisanWithdrawCashAcountVO vo = mAdapter.getData(position);

        showLoading(null);
        // Sends the account's id and typeCode with the flag true. On success the list is not
        // reloaded.
        NetworkManager.getInstance().modifyPayAccount(vo.id, vo.typeCode, true, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
                // Updates the flags locally so that only the row at position stays marked as
                // default.
                mAdapter.setDefault(position);
                ToastUtils.toast("设置成功");
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(BankCardActivity.this, error);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any RESULT_OK, whatever the request code was.
        if (resultCode == RESULT_OK) {
            getAccounts();
        }
    }
}
