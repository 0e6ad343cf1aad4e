/*
 * Shows the outcome of an exam and polls the server until that outcome is known. The screen is
 * opened either with an exam url, coming from certification, or with a course id and basic flag.
 * That choice selects the result query, the back target and what the failed-exam button does.
 * ExamRunnable is both the polling task and the response listener: onResume starts it after one
 * second, and it requeries every three seconds. A response carrying a pass flag is rendered by
 * onGetCourseSuccess, and the next poll is removed; onPause cancels any pending poll.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.CourseResultResponse;
import com.quavora.artisan.response.vo.CourseConfig;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.view.TitleBar;
import com.quavora.network.library.RequestListener;

public class ExamResultActivity extends BaseActivity {
    public ViewSwitcher mViewSwitcher;

    public TextView mMessage;
    public TextView mBtn;
    public TextView mFractionTv;
    public TextView mTotalTv;

    public Handler mHandler;
    public ExamRunnable mRunnable;

    //考试，跳转，考试的Url
    public String mExamUrl = "";

    //课程，跳转过来的配置
    public int mCourseId;
    public boolean mBasic;


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("key_exam_url", url);
        context.startActivity(intent);
    }

    public static void start(Context context, int courseId, boolean basic) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("basic", basic);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return com.quavora.artisan.R.layout.activity_exam_result;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mViewSwitcher = (ViewSwitcher) findViewById(com.quavora.artisan.R.id.view_switcher);

        TitleBar titleBar = (TitleBar) findViewById(com.quavora.artisan.R.id.title_bar);
        mMessage = (TextView) findViewById(com.quavora.artisan.R.id.message);
        titleBar.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(com.quavora.artisan.R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        mBtn = (TextView) findViewById(com.quavora.artisan.R.id.btn);
        mFractionTv = (TextView) findViewById(com.quavora.artisan.R.id.fraction_tv);
        mTotalTv = (TextView) findViewById(com.quavora.artisan.R.id.total_tv);

        mHandler = new Handler();
        mRunnable = new ExamRunnable();
        mExamUrl = getIntent().getStringExtra("key_exam_url");
        // -1 marks a missing course id; it is still sent when no url is present.
        mCourseId = getIntent().getIntExtra("course_id", -1);
        mBasic = getIntent().getBooleanExtra("basic", false);

        // Only the url entry reports an exam status change to the server.
        if (!TextUtils.isEmpty(mExamUrl)) {
            changeServerExamStatus();
        }
    }

    public final void changeServerExamStatus() {
        NetworkManager.getInstance(this).changeServerExamStatus(mExamUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first poll runs one second after the screen shows, and the runnable then keeps
        // rescheduling itself.
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending run stops polling while the screen is hidden. A request already in
        // flight can still deliver its response.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public final void back() {
        // Url entries return to CertificationActivity with CLEAR_TOP, dropping the activities
        // above it; course entries just close.
        if (!TextUtils.isEmpty(mExamUrl)) {
            Intent intent = new Intent(ExamResultActivity.this, CertificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    public final void onGetCourseSuccess(final CourseResultResponse response) {
        // passed is boxed and non-null here because the listener checks it before calling. A pass
        // keeps the layout's message and button text and only wires the button to MainActivity.
        if (response.passed) {
            mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExamResultActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            mMessage.setText("抱歉您的答案未通过考试，请学习下相关资料！");
            mMessage.setTextColor(getResources().getColor(R.color.red));
            mBtn.setText("马上去学习");
            mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url case calls the superclass back handling, bypassing the overridden
                    // back(), so it just leaves this screen instead of reopening
                    // CertificationActivity.
                    if (!TextUtils.isEmpty(mExamUrl)) {
                        //来自认证中心
                        ExamResultActivity.super.onBackPressed();
                    } else {
                        // Otherwise the course is opened again with the title from the result and
                        // the id and flag this screen was started with.
                        CourseConfig config = new CourseConfig();
                        config.title = response.title;
                        config.courseId = mCourseId;
                        config.basic = mBasic;
                        CourseActivity.start(ExamResultActivity.this, config);
                    }
                }
            });
        }

        mTotalTv.setText("" + response.fullScore);
        mFractionTv.setText("" + response.practicalScore);
        // Child 1 is the result view; it is shown only after the scores and button are set.
        mViewSwitcher.setDisplayedChild(1);
    }

    public class ExamRunnable implements Runnable, RequestListener<CourseResultResponse> {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(mExamUrl)) {
                //从考试认证过过来的
                NetworkManager.getInstance().getCourseResult(mExamUrl, this);
            } else {
                NetworkManager.getInstance().getCourseResult(mCourseId, mBasic, this);
            }
            // Rescheduled right after sending, not after the response, so requests go out every
            // three seconds however long earlier ones take.
            mHandler.postDelayed(this, 3000);
        }

        @Override
        public void onSuccess(CourseResultResponse response) {
            // A response without a pass flag means the result is not ready, and polling continues.
            // Once the flag is set, the result is shown and the next scheduled run is removed.
            if (response != null && response.passed != null) {
                onGetCourseSuccess(response);
                mHandler.removeCallbacks(this);
            }
        }

        @Override
        public void onFailed(VolleyError error) {

        }
    }
}
