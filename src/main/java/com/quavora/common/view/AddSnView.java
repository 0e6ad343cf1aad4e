/*
 * A form widget for scanning a device serial number, checking it, and uploading the barcode image.
 * Tapping the image starts a barcode scan through AvoidOnResult; the callback passes the scanned
 * text and saved image path to handleData. handleData checks the serial against the optional regex
 * rule and required suffix, asks the user to rescan or confirm, then uploadPic sends the image
 * through FileUpload. On success the view shows the serial and image and stores the local path,
 * uploaded URL and serial for callers to read with the getters.
 */
package com.quavora.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavora.common.R;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.router.IntentIntegrator;
import com.quavora.common.router.IntentResult;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 自定义sn上传view
 */

public class AddSnView extends ConstraintLayout implements View.OnClickListener {
    public TextView mTitle;
    public ImageView mSnImg;
    public TextView mSnSummary;
    public View mSnExPic;
    public TextView mSnCode;
    /**
     * Default example image shown by the example-picture link; setShowExPic replaces it.
     */
    public String mShowExPicUrl = "http://file.cdn-host.example/artisan/2018/12/21/580641.jpg";
    /**
     * Regular expression that the whole serial must match; empty means any serial is accepted. It
     * is also passed to the scanner when the scan intent is first built.
     */
    public String mSnRule;
    /**
     * Passed to the scanner as its barcode-invert setting.
     */
    public boolean mWhiteSn=false;
    /**
     * Required ending of the serial; a mismatch warns but still lets the user continue.
     */
    public String mSnLastCode;
    /**
     * mPath is the local image path and mUrl the uploaded location, both set only after a
     * successful upload or through setUrl.
     */
    public String mPath;
    public String mUrl;
    /**
     * Passed unchanged to FileUpload.addTask with each upload.
     */
    public boolean mYunMiPic;
    //本地内容记录
    public String mContent;
    /**
     * Set in the constructor from hashCode modulo 65536 and checked in the scan callback, so
     * results for other requests are ignored.
     */
    public int REQUEST_CODE;
    /**
     * Built on the first scan and reused, together with mOnResult and mCallBack, for every later
     * scan.
     */
    public Intent mSnIntent;
    public AvoidOnResult mOnResult;
    public AvoidOnResult.Callback mCallBack;
    //是否隐藏sn码文字
    public boolean mHideCode;

    public AddSnView(Context context) {
        this(context, null);
    }

    public AddSnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so the findViewById calls below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.item_bar_code, this, true);
        mTitle = findViewById(R.id.tv_qr_title);
        mSnImg = findViewById(R.id.iv_qr_img);
        mSnSummary = findViewById(R.id.tv_qr_summary);
        mSnExPic = findViewById(R.id.tv_qr_example_pic);
        mSnCode = findViewById(R.id.tv_qr);

        // The title stays hidden until setTitle gets non-empty text.
        mTitle.setVisibility(GONE);
        mSnImg.setOnClickListener(this);
        mSnExPic.setOnClickListener(this);
        // requestCode范围为[0-0xFFFF]
        REQUEST_CODE = (this.hashCode() % (1 << 16));
    }

    /**
     * Rule check comes first, and a failure only offers a rescan. Only then is the suffix checked:
     * with mSnLastCode "1234", "AB991234" uploads directly and "AB995678" shows a warning whose
     * "继续" button still uploads.
     */
    public void handleData(String sn, String picPath) {
        if (!isSnRight(sn)) {
            new AlertDialog.Builder(getContext())
                    .setTitle("SN码格式有误")
                    .setMessage("SN不符合规则，请重新扫描")
                    .setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            scanSnCode();
                        }
                    })
                    .show();
            return;
        }
        if (!TextUtils.isEmpty(mSnLastCode) && !sn.endsWith(mSnLastCode)) {
            new AlertDialog.Builder(getContext())
                    .setTitle("SN码有误")
                    .setMessage("请扫描尾号为"+ mSnLastCode+"的sn，如确认无误请继续提交，对于错误上传sn的，平台发现后将按照虚假提交信息惩罚")
                    .setNegativeButton("重新扫描", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            scanSnCode();
                        }
                    }).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    uploadPic(sn,picPath);
                }
            })
                    .show();
            return;
        }
        uploadPic(sn, picPath);
    }

    public final void uploadPic(String sn, String picPath) {
        // The hosting activity must be a BaseActivity, since it is cast to show and hide the
        // loading state.
        BaseActivity activity = (BaseActivity) ViewUtils.getActivityFromContext(getContext());
        activity.showLoading(null);
        FileUpload.addTask(picPath, mYunMiPic, new FileUpload.SingleFileUploadCallBack() {
            @Override
            public void onSuccess(String path) {
                activity.hideLoading();
                // With mHideCode set, the serial is still stored in mContent but not shown.
                if (!mHideCode) {
                    mSnSummary.setText(sn);
                }
                Glide.with(AddSnView.this).load(picPath).into(mSnImg);
                // The three fields are set together only on success, so a failed upload keeps the
                // earlier values.
                mPath = picPath;
                mUrl = path;
                mContent=sn;
            }

            @Override
            public void onFailed() {
                // Failure only hides loading and shows a toast; the user must tap the image to
                // rescan.
                activity.hideLoading();
                ToastUtils.toast("扫描失败，请重试");
            }
        });
    }

    public final boolean isSnRight(String code) {
        if (!TextUtils.isEmpty(mSnRule)) {
            // Pattern.matches needs the whole string to match: with rule "\\d{8}", "12345678"
            // passes and "A12345678" fails.
            return Pattern.matches(mSnRule, code);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The sample image opens in a preview; the barcode image starts a scan.
        if (v.getId() == R.id.iv_qr_img) {
            scanSnCode();
        } else if (v.getId() == R.id.tv_qr_example_pic) {
            ImageTools.preview(ViewUtils.getActivityFromContext(getContext()), mShowExPicUrl);
        }
    }

    public final void scanSnCode() {
        // Rule and invert setting are read only when the intent is first built, so setSnRule or
        // setWhiteSn called after the first scan do not change the scanner settings; isSnRight
        // still uses the current rule.
        if (mSnIntent == null) {
            String snReg = TextUtils.isEmpty(mSnRule) ? "" : mSnRule;
            IntentIntegrator integrator = new IntentIntegrator(ViewUtils.getActivityFromContext(getContext()));
            integrator.setBarcodeImageEnabled(true);
            integrator.setBarcodeInvert(mWhiteSn);
            integrator.setBarcodeRegex(snReg);
            mSnIntent = integrator.createScanIntent();
            mOnResult = new AvoidOnResult(ViewUtils.getActivityFromContext(getContext()));
            mCallBack = new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode == REQUEST_CODE && data != null) {
                        IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);
                        // Accepted only when both the scanned text and a saved barcode image are
                        // present, because handleData uploads that image.
                        if (result != null && result.getBarcodeImagePath() != null && result.getContents() != null) {

                            handleData(result.getContents(), result.getBarcodeImagePath());
                        }
                    }
                }
            };
        }
        // Every call launches a new scan with the cached intent and callback.
        mOnResult.startForResult(mSnIntent, REQUEST_CODE, mCallBack);
    }

    public void setHideCode(boolean hideCode) {
        // Affects only later successful uploads; text already shown is not cleared.
        mHideCode = hideCode;
    }

    /**
     * Returns the summary view that shows the serial, not the mSnCode title view.
     */
    public TextView getSnCodeTv() {
        return mSnSummary;
    }

    public void setShowExSnPic(boolean isShow) {
        mSnExPic.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowExPic(String url) {
        // An empty url leaves both the stored URL and the link's visibility unchanged.
        if (!TextUtils.isEmpty(url)) {
            setShowExSnPic(true);
            this.mShowExPicUrl = url;
        }
    }

    public void setSnTitle(String codeTitle) {
        // Shows the mSnCode view, which stays in its layout state until this is called.
        mSnCode.setVisibility(VISIBLE);
        mSnCode.setText(codeTitle);
    }

    public String getSnTitle() {
        return mSnCode.getText().toString().trim();
    }

    public String getSnRules() {
        return mSnRule;
    }

    /**
     * 目前只有一个规则
     *
     * @param snRules
     */

    @Deprecated
    public void setSnRules(List<String> snRules) {
        // Only the first rule is used; a null or empty list keeps the current rule.
        if (snRules != null && snRules.size() > 0) {
            setSnRule(snRules.get(0));
        }
    }

    public void setSnRule(String rule) {
        mSnRule = rule;
    }

    public void setTitle(String title) {
        // Empty or null text hides the title view instead of showing a blank line.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            mTitle.setVisibility(VISIBLE);
        } else {
            mTitle.setVisibility(GONE);
        }
    }

    public void setTitle(CharSequence title) {
        // Same behavior as the String overload, for styled text such as spans.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            mTitle.setVisibility(VISIBLE);
        } else {
            mTitle.setVisibility(GONE);
        }
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * 设置用于校验的尾号
     * @param lastSn
     */
    public void setSnLastCode(String lastSn) {
        mSnLastCode=lastSn;
    }

    public void setWhiteSn(boolean b){
        mWhiteSn=b;
    }

    public String getPath() {
        return mPath;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setContent(String content){
        // Shows the text even when mHideCode is set, unlike the upload path.
        mContent=content;
        mSnSummary.setText(content);
    }

    public void setUrl(String url){
        // Loads the remote image into the view but leaves mPath unchanged, so getPath may still be
        // null.
        mUrl=url;
        Glide.with(this).load(mUrl).into(mSnImg);
    }

    public void setmYunMiPic(boolean yunMiPic) {
        mYunMiPic = yunMiPic;
    }

    public String getContent() {
        // The last uploaded serial, or the value from setContent, whichever came last.
        return mContent;
    }
}
