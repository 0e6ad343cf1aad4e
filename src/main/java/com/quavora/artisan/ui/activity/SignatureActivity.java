/*
 * Signature pad screen: the user draws on a SignatureView and can clear it. On save, the drawing
 * is written out and handed to FileUpload, and toasts report each outcome. Nothing is returned to
 * a caller; the uploaded URL only appears in the success toast.
 */
package com.quavora.artisan.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.view.SignatureView;
import com.quavora.common.file.FileUpload;
import com.quavora.common.utils.ToastUtils;

import java.io.IOException;

public class SignatureActivity extends AppCompatActivity {

    public SignatureView mPathView;
    public Button mBtnClear;
    public Button mBtnSave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        initView();
    }

    /**
     * Called once from onCreate after setContentView, because the findViewById lookups need the
     * content view.
     */
    public final void initView() {

        mPathView = (SignatureView) findViewById(R.id.pathView);
        mBtnClear = (Button) findViewById(R.id.btn_clear);
        mBtnSave = (Button) findViewById(R.id.btn_save);

        mPathView.setBackColor(Color.WHITE);// 设置背景颜色
        mPathView.setPaintWidth(20);// 设置画笔宽度
        mPathView.setPenColor(Color.BLACK);// 设置画笔颜色

        mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the same background, width and pen colour as in initView are
                // applied again, so a cleared pad is set up the same as a new one.
                mPathView.clear();// 清空画布
                mPathView.setBackColor(Color.WHITE);// 设置背景颜色
                mPathView.setPaintWidth(20);// 设置画笔宽度
                mPathView.setPenColor(Color.BLACK);// 设置画笔颜色
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An untouched pad is not saved; instead the user is told there is no signature
                // yet.
                if (mPathView.getTouched()) {
                    try {
                        // An IOException from save is logged, and the user is asked to try again.
                        // The upload runs in the background and this screen stays open.
                        FileUpload.addTask(mPathView.save(true, 10), new FileUpload.SingleFileUploadCallBack() {
                            @Override
                            public void onSuccess(String url) {
                                // The success toast shows the returned URL appended to the
                                // message.
                                ToastUtils.toast("签名成功！" + url);
                            }

                            @Override
                            public void onFailed() {
                                ToastUtils.toast("上传图片失败，请重试！");
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.toast("保存签名失败，请重试！");
                    }
                } else {
                    ToastUtils.toast("您还没有签名哦~");
                }
            }
        });

    }
}
