/*
 * Shows the signed-in user's mobile number, nickname and avatar, reloading them from the server
 * each time the screen resumes and saving the reply through PersistManager. Mobile and nickname
 * edits are handed to separate activities. An avatar change runs in place: a picture is picked and
 * cropped, the file is uploaded, and a handler message then displays the new URL and sends it to
 * the account-modify request. When that request succeeds, the locally saved account is updated and
 * a profile-changed event is posted.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.EventConsts;
import com.quavora.artisan.manager.ArtisanAccount;
import com.quavora.artisan.manager.EventManager;
import com.quavora.artisan.manager.ImageManager;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.PersistManager;
import com.quavora.artisan.response.AccountResponse;
import com.quavora.artisan.response.vo.AccountDetail;
import com.quavora.common.file.FileUpload;
import com.quavora.common.utils.ImageTools;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.io.File;
import java.util.List;

public class UserCenterActivity extends BaseActivity{

    private ImageView avatarView;
    private TextView mobileTextView;
    private TextView nicknameView;
    private AccountResponse accountResponse;
    private TextView mobileModifyTextView;
    private TextView nicknameModifyTextView;
    private TextView avatarModifyView;
    /**
     * Holds the URL from the last successful upload; the upload callback writes it before sending
     * message 0 and the handler reads it, so those two steps must stay in that order.
     */
    private String imageUrl;

    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity;
     * posting to it moves the follow-up work from whatever thread the upload callback runs on onto
     * that looper.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only what == 0, the upload-success signal sent by getSignature, is acted on; any
            // other message is ignored.
            if(message.what == 0) {
                // 头像上传成功
                ImageManager.getInstance(UserCenterActivity.this).displayCommonImage(imageUrl, avatarView, R.mipmap.icon_avatar);

                NetworkManager.getInstance().accountInfoModify(null, imageUrl, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        showText("修改成功");
                        EventManager.getInstance().post(new EventConsts.UserProfileChanged());
                        // The stored account copy changes only after the server accepts the
                        // change, so a failed request leaves the saved avatar as it was, though
                        // the view already shows the new image.
                        AccountDetail ad = ArtisanAccount.getInstance().getAccount();
                        ad.avatar = imageUrl;
                        ArtisanAccount.getInstance().saveAccount(ad);
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        NetworkManager.HandleNetworkException(UserCenterActivity.this, error);
                    }
                });
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    public static void Start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info);

        initTitle("个人信息");
        initBackButton();
        avatarView = (ImageView) findViewById(R.id.user_center_avatar);
        mobileTextView = (TextView) findViewById(R.id.user_center_mobile);
        nicknameView = (TextView) findViewById(R.id.user_center_nickname);

        mobileModifyTextView = (TextView) findViewById(R.id.user_center_mobile_modify);
        mobileModifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyMobileActivity.Start(UserCenterActivity.this);
            }
        });
        nicknameModifyTextView = (TextView) findViewById(R.id.user_center_nickname_modify);
        nicknameModifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // accountResponse is set only once onResume's request succeeds, so a tap before
                // then opens the editor with an empty nickname.
                ModifyNicknameActivity.Start(UserCenterActivity.this,
                        accountResponse == null ? "" : accountResponse.account.nickname);
            }
        });

        avatarModifyView = (TextView) findViewById(R.id.user_center_avatar_modify);
        avatarModifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture chosen here comes back through onActivityResult.
                ImageTools.selectPicWithCrop(UserCenterActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just after creation, so coming back from the mobile or
        // nickname editor reloads the edited values.
        showLoading(null);
        NetworkManager.getInstance().getAccountDetail(new RequestListener<AccountResponse>() {
            @Override
            public void onSuccess(AccountResponse accountResponse) {
                hideLoading();

                // The reply is persisted before the views are filled, and the field keeps it for
                // the nickname button.
                PersistManager.saveUserInfo(accountResponse);
                UserCenterActivity.this.accountResponse = accountResponse;

                mobileTextView.setText(UserCenterActivity.this.accountResponse.account.mobile);
                nicknameView.setText(UserCenterActivity.this.accountResponse.account.nickname);
                ImageManager.getInstance(UserCenterActivity.this).displayCommonImage(
                        UserCenterActivity.this.accountResponse.account.avatar, avatarView, R.mipmap.icon_avatar);
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(UserCenterActivity.this, error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first returned path is uploaded; a null or empty list starts no upload.
        List<String> images = ImageTools.handleActivityResultP(requestCode, resultCode, data);
        if (images != null && images.size() > 0) {
            getSignature(images.get(0));
        }
    }

    private void getSignature(String realPath) {
        File file = new File(realPath);
        file.getPath();
        file.getName();
        // On success the URL is stored and the handler is signalled, rather than touching views
        // directly; on failure only the loading indicator is hidden, leaving the old avatar and
        // imageUrl in place.
        FileUpload.addTask(realPath, new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(String taskUrl) {
                hideLoading();
                imageUrl = taskUrl;
                handler.sendEmptyMessage(0);
            }
            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }
}
