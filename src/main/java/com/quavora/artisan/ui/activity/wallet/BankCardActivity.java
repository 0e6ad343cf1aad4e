/*
 * Lists the user's withdrawal accounts fetched from the server and lets the user pick one, add
 * one, delete one or mark one as default. afterCreate connects the RecyclerView to the inner
 * Adapter, passing the activity itself as both the click and the long-click listener. It also
 * builds the add-account dialog and loads the list through getAccounts. A tap hands the chosen
 * account back to the caller and finishes; a long press opens a menu that calls deleteAccount or
 * modifyAccount with the row's adapter position. Any RESULT_OK return from the add screens reloads
 * the list from the server.
 */
package com.quavora.artisan.ui.activity.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.base.QuickAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ArtisanWithdrawCashAccountResponse;
import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.artisan.ui.activity.BaseActivity;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.List;

public class BankCardActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    @BindView
    RecyclerView mRecyclerView;

    @BindView
    TextView mAddBtn;

    /**
     * Built once in afterCreate and shown again on every tap of the add button.
     */
    AlertDialog mAddCardDialog;

    Adapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // A staggered grid with a single column lays the rows out as a plain vertical list.
        RecyclerView.LayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data; rows arrive later when getAccounts passes the server's
        // list to setData.
        mAdapter = new Adapter(null, this, this);
        mRecyclerView.setAdapter(mAdapter);

        String[] lists = new String[] {
                "添加支付宝账户",
                "添加银行卡",
        };

        mAddCardDialog = new AlertDialog.Builder(this)
                .setTitle("添加提现账户")
                .setItems(lists, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // `which` indexes the lists array: 0 (add Alipay account) opens
                        // AddAliPayAccountActivity with request code 1, and 1 (add bank card)
                        // opens WithdrawBankActivity with request code 2.
                        if (which == 0) {
                            startActivityForResult(new Intent(BankCardActivity.this, AddAliPayAccountActivity.class), 1);
                        } else if (which == 1) {
                            startActivityForResult(new Intent(BankCardActivity.this, WithdrawBankActivity.class), 2);
                        }
                    }
                })
                .create();

        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddCardDialog.show();
            }
        });

        getAccounts();
    }

    @Override
    public boolean onLongClick(View v) {
        // The position is captured as final at press time, so the dialog's listener acts on the
        // row that was long-pressed even though it runs later.
        final int position = mRecyclerView.getChildAdapterPosition(v);
        String[] args = new String[] {
                "删除账户",
                "设为默认",
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setItems(args, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Menu index 0 is delete and index 1 is set-as-default, matching the order
                        // of args.
                        if (which == 0) {
                            // delete
                            deleteAccount(position);

                        } else if (which == 1) {
                            // set default this
                            modifyAccount(position);
                        }
                    }
                })
                .setTitle("选项");
        builder.show();

        // Returning true consumes the long press, so the click listener on the same row does not
        // also fire and end the activity.
        return true;
    }

    @Override
    public void onClick(View v) {
        int position = mRecyclerView.getChildAdapterPosition(v);
        ArtisanWithdrawCashAcountVO vo = mAdapter.getData(position);
        Intent intent = new Intent();
        intent.putExtra("Account", vo);
        // The caller receives the selected account under the extra key "Account".
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getAccounts() {
        showLoading(null);
        NetworkManager.getInstance().getPayAccountAll(new RequestListener<ArtisanWithdrawCashAccountResponse>() {
            @Override
            public void onSuccess(ArtisanWithdrawCashAccountResponse response) {
                hideLoading();
                // A null response leaves the adapter's current contents unchanged; an empty account
                // list clears them.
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

    public void deleteAccount(int position) {
        ArtisanWithdrawCashAcountVO vo = mAdapter.getData(position);
        showLoading(null);
        // The account is identified to the server by both id and typeCode; on success the whole
        // list is fetched again instead of removing the row locally.
        NetworkManager.getInstance().deletePayAccount(vo.id, vo.typeCode, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                hideLoading();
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

    public void modifyAccount(final int position) {
        ArtisanWithdrawCashAcountVO vo = mAdapter.getData(position);
        showLoading(null);
        NetworkManager.getInstance().modifyPayAccount(vo.id, vo.typeCode, true, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                hideLoading();
                // Only the local flags are changed here, through Adapter.setDefault; the list is
                // not reloaded from the server.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a successful return from either add screen triggers
        // the same reload.
        if (resultCode == RESULT_OK) {
            getAccounts();
        }
    }

    class Adapter extends QuickAdapter<ArtisanWithdrawCashAcountVO> {
        View.OnLongClickListener mLongClickListener;
        View.OnClickListener mListener;

        /**
         * listener1 is the long-click handler and listener2 the click handler; afterCreate passes
         * the activity for both.
         */
        public Adapter(List<ArtisanWithdrawCashAcountVO> data, View.OnLongClickListener listener1, View.OnClickListener listener2) {
            super(data);
            mLongClickListener = listener1;
            mListener = listener2;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_pay_card;
        }

        @Override
        public void convert(VH holder, ArtisanWithdrawCashAcountVO data, int position) {
            ImageView icon = (ImageView)holder.getView(R.id.icon);
            TextView account = (TextView)holder.getView(R.id.account);
            TextView desc = (TextView)holder.getView(R.id.account_desc);
            TextView isDefault = (TextView)holder.getView(R.id.default_account);

            // Listeners are attached on every bind, so recycled views always point at the
            // activity's handlers.
            holder.itemView.setOnLongClickListener(mLongClickListener);
            holder.itemView.setOnClickListener(mListener);

            // Only typeCode "ALIPAY" gets the Alipay icon; every other type shows the bank-card
            // icon.
            if (data.typeCode.equals("ALIPAY")) {
                icon.setImageResource(R.drawable.icon_alipay);
            } else {
                icon.setImageResource(R.drawable.icon_bank_card);
            }
            account.setText(data.accountName);
            desc.setText(data.accountNumber);
            isDefault.setText(data.defaultAccount ? "默认" : "");
        }

        /**
         * A single pass clears every default flag and sets it on `position`, and origin keeps the
         * index of the last old default. Example: the default is at index 2 and position is 0, so
         * i=0 sets true and i=2 clears the flag with origin=2, and rows 2 and 0 are redrawn. If no
         * row was default, origin stays -1.
         */
        public void setDefault(int position) {
            int origin = -1;
            for (int i = 0; i < mData.size(); i++) {
                ArtisanWithdrawCashAcountVO vo = mData.get(i);
                if (vo.defaultAccount) {
                    origin = i;
                    vo.defaultAccount = false;
                }
                if (i == position) {
                    vo.defaultAccount = true;
                }
            }
            notifyItemChanged(origin);
            notifyItemChanged(position);
        }
    }
}
