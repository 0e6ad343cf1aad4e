/*
 * Gathers several manual checks behind buttons: a camera capture through Camera2Activity followed
 * by face detection, opening a web page, sending an SMS, recording video, opening
 * RecordVideoActivity and uploading pictures picked in selectPicView. onViewClicked dispatches by
 * view id. onActivityResult forwards every result to selectPicView, runs face detection for
 * request code 1, and shows a PATH extra from any OK result in the video view. upload reports
 * progress on a seek bar and writes the returned urls into urlTv.
 */
package com.quavora.artisan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityTestBinding;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class TestActivity extends BaseActivity implements AvoidOnResult.Callback {

    public ActivityTestBinding mBinding;
    public File mSelectFile;

    @Override
    public int getLayoutId() {
        // -1 because afterCreate sets the content view through DataBindingUtil.
        return -1;
    }


    @Override
    public void afterCreate(Bundle savedInstanceState) {

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test);

        mBinding.takePictureIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requests a photo with request code 1, passing the location string as the
                // KEY_LOCATION_STR extra; onActivityResult handles the returned path.
                Intent intent = new Intent(TestActivity.this, Camera2Activity.class);
                intent.putExtra(Camera2Activity.KEY_LOCATION_STR, "\u5317\u4eac\u5e02\u660c\u5e73\u533a we are the charmping");
                startActivityForResult(intent, 1);
            }
        });


    }

    /**
     * Dispatches layout clicks by view id; ids that are not listed do nothing.
     */
    public void onViewClicked(View view) {


        switch (view.getId()) {

            case R.id.url_tv:

                // Opens whatever text urlTv holds at that moment, which upload fills with the
                // returned urls.
                WebActivity.Start(this, mBinding.urlTv.getText().toString(),
                        "\u56fe\u7247");

                break;

            case R.id.save: {

                // Sends the smsContent text to a fixed number through PhoneUtils.
                PhoneUtils.sendSMS(this, "13000000000", mBinding.smsContent.getText().toString());
            }
            break;
            case R.id.video: {
                // Starts an implicit intent with a custom action through AvoidOnResult, using
                // request code 100 and this activity as the callback.
                Intent intent = new Intent();
                intent.setAction("jy.intent.action.content_video_record");
                new AvoidOnResult(this).startForResult(intent, 100, this);
                break;
            }


            case R.id.fd:
                startActivity(new Intent(this, RecordVideoActivity.class));
                break;

            case R.id.upload:

                this.upload(mSelectFile);

                break;

            case R.id.to_sign: {
                WebActivity.Start(this, "https://app.example/artisan/reward/search.html", "\u6d4b\u8bd5");
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to selectPicView first, whatever its request code.
        mBinding.selectPicView.handleActivityResult(requestCode, resultCode, data);

        // Request code 1 is the camera launch set up in afterCreate.
        if (requestCode == 1 && data != null) {

            String picture_path = data.getStringExtra(Camera2Activity.KEY_PICTURE_PATH);

            if (picture_path != null) {

                //识别人脸
                Bitmap face = BitmapFactory.decodeFile(picture_path);
                //索引faceDet中存储人脸对象所需要的空间
                FaceDetector.Face[] allFaces = new FaceDetector.Face[2];
                //检测出人脸，并计算人脸的个数
                FaceDetector faceDet = new FaceDetector(face.getWidth(), face.getHeight(), 2);
                //转换图片格式为Bitmap.Config.RGB_565，才能检测
                Bitmap f = face.copy(Bitmap.Config.RGB_565, true);
                //计算出人脸数组allFaces
                faceDet.findFaces(f, allFaces);
                // At most two faces are searched, and slots that findFaces does not fill stay null
                // and are logged as null.
                for (int i = 0; i < 2; i++)
                    //输出检测结果
                    Log.e("FaceDet", "Face [" + allFaces[i] + "]");

                // The photo is loaded from its file path after detection.
                Glide.with(this).load(picture_path).into(mBinding.takePictureIv);

            }
        }

        // Not tied to a request code: any OK result with a non-empty PATH is shown as a toast and
        // loaded into the video view.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("PATH");
            if (!TextUtils.isEmpty(path)) {
                ToastUtils.toast(path);
                Glide.with(mBinding.video).load(path)
                        .into(mBinding.video);
            }


        }

    }


    /**
     * Shows a loader and uploads the picker's selected paths; the progress callbacks drive seekBar
     * and seekTv.
     */
    public final void upload(File file) {

        showLoading("\u4e0a\u4f20\u56fe\u7247\u4e2d");

        FileUpload.addTask(mBinding.selectPicView.getSelectedPaths(),
                new FileUpload.FileUploadCallBack() {
                    @Override
                    public void onStepSuccess(int count, int all) {

                        // The max is set again on every step because the total arrives only with
                        // the callback. For example, count 2 and all 5 show "2/5".
                        mBinding.seekBar.setMax(all);
                        mBinding.seekBar.setProgress(count);
                        mBinding.seekTv.setText(count + "/" + all);
                    }

                    @Override
                    public void onSuccess(List<String> list) {
                        hideLoading();

                        // Cleared first; the urls are then appended with no separator, so two urls
                        // run together in one string.
                        mBinding.urlTv.setText("");

                        for (String s : list) {
                            mBinding.urlTv.append(s);

                        }
                    }

                    @Override
                    public void onFailed() {
                        // On failure the loader is hidden and urlTv keeps its previous text.
                        hideLoading();

                        ToastUtils.toast("failure");
                    }
                });

    }

}
