/*
 * Collects a name and an ID card number and checks that both are filled. It sends them with
 * preSignContract, then opens SignContractActivity with the returned prepareContractUrl and
 * finishes. On a request error, the server's message is shown and the form stays open for another
 * try.
 */
package com.quavora.artisan.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavora.artisan.R;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.request.wallet.AcceptSignContractRequest;
import com.quavora.artisan.response.wallet.PreSignContractResponse;
import com.quavora.artisan.ui.activity.global.SignContractActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class PreSignContractActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_sign_contract;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time rather than cached. The name is checked before
                // the ID card, so only the first empty field produces a toast, and nothing is sent
                // until both hold text.
                EditText nameEdit = (EditText) findViewById(R.id.et_name);
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils.toast("请填写姓名！");
                    return;
                }
                EditText idCardEdit = (EditText) findViewById(R.id.et_idCard);
                if (TextUtils.isEmpty(idCardEdit.getText())) {
                    ToastUtils.toast("请填写身份证号！");
                    return;
                }
                // The request carries the raw text of both fields, with no trimming or format
                // check.
                AcceptSignContractRequest request = new AcceptSignContractRequest();
                request.name = nameEdit.getText().toString();
                request.idCard = idCardEdit.getText().toString();
                showLoading("");
                RetrofitManager.getInstance().create(WalletService.class)
                        .preSignContract(request)
                        .enqueue(new ServiceCallBack<PreSignContractResponse>() {
                            @Override
                            public void success(final PreSignContractResponse v) {
                                hideLoading();
                                // Finishing right after starting the signing page takes this form
                                // off the back stack. It is finished only on success, so after an
                                // error the user can edit and resend.
                                SignContractActivity.start(PreSignContractActivity.this, v.prepareContractUrl);
                                finish();
                            }

                            @Override
                            public void error(APIError error) {
                                hideLoading();
                                ToastUtils.toast(error.message);
                            }
                        });
            }
        });
    }
}
