/*
 * Captures a handwritten signature and registers it with the account service in two network steps.
 * The confirm button saves the pad's bitmap as a local JPEG and hands its path to uploadPic, which
 * uploads it through FileUpload. On success the returned values are joined and passed to
 * uploadSignatureUrl, which sends them in an ArtisanSignatureUploadRequest. The screen returns
 * RESULT_OK, posts a profile-changed event and closes only when that second call succeeds. A
 * failure at either step hides the loading indicator and shows a toast, leaving the screen open to
 * try again.
 */
package com.quavora.artisan.ui.activity.signature;

import com.quavora.artisan.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.databinding.ActivityArtisanSignatureBinding;
import com.quavora.artisan.net.IAccountService;
import com.quavora.artisan.request.ArtisanSignatureUploadRequest;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class ArtisanSignatureActivity extends BaseActivity {
    /**
     * Set in afterCreate; the click listeners read the pad through it.
     */
    public ActivityArtisanSignatureBinding mBinding;

    @Override
    public int getLayoutId() {
        // Returns -1; afterCreate sets the content view itself through DataBindingUtil.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_artisan_signature);

        mBinding.signatureClear.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.signaturePad.clear();
                    }
                });
        mBinding.signatureConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty pad is rejected with a toast asking the user to sign first, so
                        // no blank image is saved or uploaded.
                        if (mBinding.signaturePad.isEmpty()) {
                            ToastUtils.toast("请先签名");
                            return;
                        }
                        Bitmap bitmap = mBinding.signaturePad.getSignatureBitmap();
                        // The bitmap is written under a fixed file name, and the returned path is
                        // wrapped in a one-item list for uploadPic.
                        String filePath = FileUtils.savePicture(bitmap, "artisan_signature.jpg");
                        uploadPic(Arrays.asList(filePath));
                    }
                });
    }

    /**
     * Second step, called from uploadPic's success path with the joined upload results. The
     * loading indicator was already hidden before this request, so it runs without one, and both
     * callbacks call hideLoading again.
     */
    public final void uploadSignatureUrl(final String artisanSignaturePicUrl) {
        RetrofitManager.getInstance()
                .create(IAccountService.class)
                .uploadSignaturePic(new ArtisanSignatureUploadRequest(artisanSignaturePicUrl))
                .enqueue(
                        new ServiceCallBack<BaseResponse>() {
                            @Override
                            public void success(BaseResponse data) {
                                hideLoading();
                                // The result intent carries the sent value under
                                // artisanSignaturePicUrl, and the profile-changed event is posted
                                // to EventManager subscribers before the screen closes.
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                intent.putExtra("artisanSignaturePicUrl", artisanSignaturePicUrl);
                                EventManager.getInstance().post(new EventConsts.UserProfileChanged());
                                finish();
                            }

                            @Override
                            public void error(APIError error) {
                                hideLoading();
                                ToastUtils.toast(error.message);
                            }
                        });
    }

    public void uploadPic(List<String> path) {
        showLoading("图片上传中");
        FileUpload.addTask(
                path,
                new FileUpload.FileUploadCallBack() {
                    @Override
                    public void onStepSuccess(int progress, int position) {}

                    @Override
                    public void onSuccess(List<String> result) {
                        // Joins results with commas. For ["a", "b"] the builder holds "a,b," and
                        // the trailing comma is cut, giving "a,b". An empty result list skips the
                        // cut, so an empty string is sent to uploadSignatureUrl.
                        StringBuilder ids = new StringBuilder();
                        for (String id : result) {
                            ids.append(id).append(",");
                        }
                        hideLoading();
                        if (!TextUtils.isEmpty(ids)) {
                            ids = new StringBuilder(ids.substring(0, ids.length() - 1));
                        }
                        uploadSignatureUrl(ids.toString());
                    }

                    @Override
                    public void onFailed() {
                        hideLoading();
                        ToastUtils.toast("图片上传失败，请重试");
                    }
                });
    }
}
