/*
 * Lets an artisan view or file an extra-charge request for one order, whose id arrives through
 * start under the KEY_ORDER_ID extra. On creation it fetches any existing request: if the server
 * returns one, its note and pictures are shown read-only, otherwise the commit button is made
 * visible. Submitting checks for a note and at least one picture, uploads the pictures through
 * FileUpload, then sends the note and the resulting URLs to the server and closes the screen on
 * success. Picture-picking results come back through onActivityResult and go to the SelectPicView.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ArtisanExtraChargeRequestRespon;
import com.quavora.artisan.response.vo.ArtisanExtraChargeRequestVO;
import com.quavora.common.file.FileUpload;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.SelectPicView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeApplyActivity extends BaseActivity {
    private Button mCommitBtn;
    private String mOrderId;
    private SelectPicView mSelectPicView;
    EditText mMessageEt;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtils.toast("图片上传失败，请重试");
            }
            return false;
        }
    });

    /**
     * Static entry point; the order id is stored under the same extra key that afterCreate reads
     * back, so the two strings must stay in step.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ChargeApplyActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_apply;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mSelectPicView = (SelectPicView) findViewById(R.id.select_pic_view);
        // Caps the picker at three images, matching the three picture URL slots that sendRequest
        // fills.
        mSelectPicView.setMaxCount(3);
        mMessageEt = (EditText) findViewById(R.id.message_et);
        mOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        mCommitBtn = (Button) findViewById(R.id.commit);
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // The loading indicator stays up until either callback of the fetch calls hideLoading.
        showLoading(null);
        NetworkManager.getInstance().getChargeApply(mOrderId, new RequestListener<ArtisanExtraChargeRequestRespon>() {
            @Override
            public void onSuccess(ArtisanExtraChargeRequestRespon response) {
                hideLoading();
                ArtisanExtraChargeRequestVO artisanExtraChargeRequestVO = response.artisanExtraChargeRequest;
                // A non-null request means one was already filed for this order, so the note field
                // becomes plain disabled text; a null one means nothing was filed yet, and only
                // then is the commit button shown.
                if (artisanExtraChargeRequestVO != null) {
                    mMessageEt.setBackgroundDrawable(null);
                    mMessageEt.setTextSize(16);
                    mMessageEt.setText(artisanExtraChargeRequestVO.requestNote);
                    mMessageEt.setEnabled(false);
                    // Only non-empty picture URLs are kept, so a request with pictures in slots 1
                    // and 3 shows a two-item list.
                    ArrayList<String> images = new ArrayList<String>();
                    if (!TextUtils.isEmpty(artisanExtraChargeRequestVO.pictureURL1)) {
                        images.add(artisanExtraChargeRequestVO.pictureURL1);
                    }
                    if (!TextUtils.isEmpty(artisanExtraChargeRequestVO.pictureURL2)) {
                        images.add(artisanExtraChargeRequestVO.pictureURL2);
                    }
                    if (!TextUtils.isEmpty(artisanExtraChargeRequestVO.pictureURL3)) {
                        images.add(artisanExtraChargeRequestVO.pictureURL3);
                    }
                    mSelectPicView.setShowImags(images);
                } else {
                    mCommitBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(ChargeApplyActivity.this, error);
            }
        });
    }

    /**
     * Validation stops at the first failing check with a toast, and nothing is uploaded until both
     * a note and at least one picture are present.
     */
    private void commit() {
        final String message = mMessageEt.getText().toString();
        if (TextUtils.isEmpty(message)) {
            ToastUtils.toast("请输入原因");
            return;
        }
        if (mSelectPicView.getSelectedPaths().isEmpty()) {
            ToastUtils.toast("请上传图片");
            return;
        }
        // showLoading returns the loading title view, kept final so onStepSuccess can rewrite it
        // as progress, e.g. two of three files uploaded shows the count 2/3.
        final TextView title = showLoading("上传图片");
        FileUpload.addTask(mSelectPicView.getSelectedPaths(), new FileUpload.FileUploadCallBack() {
            @Override
            public void onSuccess(List<String> urlList) {
                hideLoading();
                // Disabling commit before the network call keeps a second tap from filing a
                // duplicate request while it runs; the failure path in sendRequest enables it
                // again.
                mCommitBtn.setEnabled(false);
                sendRequest(mOrderId, message, urlList);
            }

            @Override
            public void onStepSuccess(int hasUpload, int count) {
                title.setText("上传图片" + hasUpload + "/" + count);
            }

            @Override
            public void onFailed() {
                hideLoading();
                ToastUtils.toast("图片上传失败，请重试");
            }
        });
    }

    private void sendRequest(String orderId, String message, List<String> urlList) {
        // Spreads the uploaded URL list over the three picture parameters in order, passing null
        // for slots past its size; with two URLs the third parameter is null.
        NetworkManager.getInstance().chargeApply(mOrderId, message, urlList.size() > 0 ? urlList.get(0) : null,
                urlList.size() > 1 ? urlList.get(1) : null, urlList.size() > 2 ? urlList.get(2) : null, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.toast("提交成功");
                        ChargeApplyActivity.this.finish();
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        mCommitBtn.setEnabled(true);
                        NetworkManager.HandleNetworkException(ChargeApplyActivity.this, error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the picker view without filtering by request code, which is
        // how picked photos reach the paths that commit reads.
        mSelectPicView.handleActivityResult(requestCode, resultCode, data);
    }
}
