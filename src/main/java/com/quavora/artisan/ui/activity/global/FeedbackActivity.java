/*
 * Lets the user write feedback text and attach pictures, then uploads the pictures and sends the
 * text, picture URLs and device details to the server. start opens the screen with a message that
 * prefills the text field, afterCreate binds the views, and a tap on the commit button runs
 * onClick. onClick hands the picked paths to FileUpload first and sends the feedback request only
 * from its success callback, so the request carries the uploaded URLs. onActivityResult passes
 * picker results on to SelectPicView.
 */
package com.quavora.artisan.ui.activity.global;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.FeedbackRequest;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.PushService;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;
import com.quavora.common.widget.SelectPicView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.List;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which start stores the prefill text that afterCreate reads back.
     */
    public static String KEY_MESSAGE = "KEY_MESSAGE";

    public Button mCommitBtn;

    public TitleBar mTitleBar;

    public EditText mMsgEt;

    public SelectPicView mSelectPicView;

    /**
     * Opens the screen with msg as the initial feedback text.
     */
    public static void start(Context context, String msg) {
        Intent i = new Intent(context, FeedbackActivity.class);
        i.putExtra(KEY_MESSAGE, msg);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);

        mMsgEt = (EditText) findViewById(R.id.feedback_et);
        mSelectPicView = (SelectPicView) findViewById(R.id.feedback_select_pic_layout);
        mCommitBtn = (Button) findViewById(R.id.btn_commit);
        // Only the commit button gets this listener, so onClick does not check which view was
        // tapped.
        mCommitBtn.setOnClickListener(this);

        // At most three pictures can be attached to one feedback.
        mSelectPicView.setMaxCount(3);
        mMsgEt.setText(getIntent().getStringExtra(KEY_MESSAGE));
        // Puts the cursor after the prefilled text so typing continues from its end.
        mMsgEt.setSelection(mMsgEt.getText().length());
        mMsgEt.requestFocus();
    }

    @Override
    public void onClick(View view) {
        final FeedbackRequest request = new FeedbackRequest();
        String msg = mMsgEt.getText().toString().trim();
        List<String> selectedPath = mSelectPicView.getSelectedPaths();
        // Sends only when there is text or at least one picture. The text is trimmed first, so
        // whitespace alone counts as empty, and with both empty a tap does nothing and shows no
        // message.
        if (!TextUtils.isEmpty(msg) || !CollectionUtils.isEmpty(selectedPath)) {
            request.sourceType = "ARTISAN";
            request.userId = ArtisanAccount.getInstance().getArtisanId();
            request.mobile = ArtisanAccount.getInstance().getAccount().mobile;
            request.appVersion = "3.0.1";
            request.tinkerId = App.getTinkerVersion();
            request.deviceId = PushService.getDeviceId();
            request.mobileBrand = Build.BRAND;
            request.mobileVersion = Build.MODEL;
            request.androidVersion = Build.VERSION.SDK_INT;
            request.msg = msg;
            // The loading view stays up until success finishes the screen or a failure callback
            // hides it.
            showLoading(null);
            // The feedback is sent only from onSuccess, after the upload has returned its URL
            // list, so imgs is filled before the request goes out.
            FileUpload.addTask(selectedPath, new FileUpload.FileUploadCallBack() {
                @Override
                public void onStepSuccess(int cur, int max) {

                }

                @Override
                public void onSuccess(List<String> url) {
                    request.imgs = url;
                    NetworkManager.getInstance().sendFeedback(request, new RequestListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // Loading is not hidden here because the screen is closed.
                            FeedbackActivity.this.finish();
                            ToastUtils.toast("已上传成功");
                        }

                        @Override
                        public void onFailed(VolleyError error) {
                            hideLoading();
                            ToastUtils.toast("上传失败，请重试");
                        }
                    });
                }

                @Override
                public void onFailed() {
                    hideLoading();
                    ToastUtils.toast("上传图片失败，请重试");
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so SelectPicView can take in the pictures chosen in the picker it
        // launched.
        mSelectPicView.handleActivityResult(requestCode, resultCode, data);
    }
}
