/*
 * Lists a course's study items, each opening its link through Router, and drives the exam flow
 * from the bottom button. start passes the course config as string extras, and initData parses
 * them back, finishing on bad input, then loads the course detail. That response sets the adapter
 * and decides the button: hidden with no exam, disabled when passed, opening results while being
 * marked, otherwise calling commit. commit needs the loaded detail, checks the exam permit, and
 * after confirmation posts an event and opens the exam page.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.CourseDetailResponse;
import com.quavora.artisan.response.ExamDetailResponse;
import com.quavora.artisan.response.vo.CourseConfig;
import com.quavora.artisan.response.vo.CourseStudyVO;
import com.quavora.artisan.response.vo.ExamDetail;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.utils.Router;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.TitleBar;
import com.quavora.network.library.RequestListener;

import java.util.List;

public class CourseActivity extends BaseActivity implements View.OnClickListener {

    public TitleBar mTitleBar;
    public RecyclerView mRecView;
    public Button mCommitBtn;
    /**
     * Set only when the detail request succeeds, and commit returns early while it is null.
     */
    public CourseDetailResponse mCourseDetailResponse;
    public Adapter mAdapter;
    /**
     * Rebuilt from the intent extras in initData.
     */
    public CourseConfig mCourseConfig;

    /**
     * 启动
     */
    public static void start(Context context, CourseConfig courseConfig) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("courseId", String.valueOf(courseConfig.courseId));
        intent.putExtra("basic", String.valueOf(courseConfig.basic));
        intent.putExtra("title", courseConfig.title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mRecView = (RecyclerView) findViewById(R.id.recycler_view);
        mCommitBtn = (Button) findViewById(R.id.btn_commit);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecView.setLayoutManager(layoutManager);
        // initData runs before the commit listener is attached, but its request answers later, so
        // the AUTHENTICATING branch can still replace that listener.
        initData();
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    public final void initData() {
        Intent intent = getIntent();
        mCourseConfig = new CourseConfig();
        mCourseConfig.title = intent.getStringExtra("title");
        try {
            // parseBoolean never throws and gives false for null or any text but "true" (any
            // case). parseInt throws on a missing or non-numeric id, e.g. "12" gives 12 but null
            // ends the activity here.
            mCourseConfig.basic = Boolean.parseBoolean(intent.getStringExtra("basic"));
            mCourseConfig.courseId = Integer.parseInt(intent.getStringExtra("courseId"));
        } catch (Exception e) {
            finish();
            return;
        }
        // The intent title is shown only when non-empty, and an exam title from the response
        // overrides it later.
        if (!TextUtils.isEmpty(mCourseConfig.title)) {
            mTitleBar.setTitle(mCourseConfig.title);
        }

        showLoading("加载中");
        NetworkManager.getInstance(this).getCourseDetail(mCourseConfig, new RequestListener<CourseDetailResponse>() {
            @Override
            public void onSuccess(CourseDetailResponse response) {
                hideLoading();
                mCourseDetailResponse = response;
                dealData(mCourseDetailResponse);
                // Without an exam there is nothing to commit, so the button is hidden.
                if (null == mCourseDetailResponse.courseExam) {
                    mCommitBtn.setVisibility(View.GONE);
                } else {
                    mTitleBar.setTitle(response.courseExam.title);
                    // setOnClickListener marks a view clickable, so disabling it here works only
                    // because the listener was attached earlier in afterCreate.
                    if (mCourseDetailResponse.courseExam.authenticationStatusCode.equals("AUTHENTICATED")) {
                        mCommitBtn.setClickable(false);
                        mCommitBtn.setText("已通过该考试");
                        mCommitBtn.setBackgroundColor(Color.parseColor("#e3e3e3"));
                    } else if (mCourseDetailResponse.courseExam.authenticationStatusCode.equals("AUTHENTICATING")) {
                        mCommitBtn.setText("阅卷中");
                        // While the exam is being marked, the button opens the result screen
                        // instead of calling commit. Any other status keeps the commit listener.
                        mCommitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ExamResultActivity.start(CourseActivity.this, mCourseDetailResponse.courseExam.courseId, mCourseConfig.basic);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(CourseActivity.this,error);
            }
        });
    }

    /**
     * A new adapter is created for each response, with the activity as the shared row click
     * listener.
     */
    public final void dealData(CourseDetailResponse courseDetailResponse) {
        mAdapter = new Adapter(courseDetailResponse.courseStudies, CourseActivity.this);
        mRecView.setAdapter(mAdapter);
    }

    public final void commit() {
        getIntent();
        // Quietly does nothing until the detail has loaded and contains an exam.
        if (mCourseConfig == null || mCourseDetailResponse == null || mCourseDetailResponse.courseExam == null) {
            return;
        }
        ExamDetail examDetail = new ExamDetail();
        examDetail.basic = mCourseConfig.basic;
        examDetail.examId = mCourseDetailResponse.courseExam.id;
        examDetail.courseId = mCourseDetailResponse.courseExam.courseId;
        showLoading("加载中");
        NetworkManager.getInstance().getExamDetail(examDetail, new RequestListener<ExamDetailResponse>() {
            @Override
            public void onSuccess(final ExamDetailResponse response) {
                hideLoading();
                // If the server refuses the exam, its notes are shown as a toast and no dialog
                // appears.
                if (!response.examPermit) {
                    ToastUtils.toast(response.examNotes);
                    return;
                }
                DialogUtil dialog = new DialogUtil(CourseActivity.this);
                dialog.confirmOrCancelDialog(response.examNotes, "去考试", "返回学习", new DialogUtil.OnConfirmOrCancelListener() {
                    @Override
                    public void onConfirm() {
                        // The event carries a fixed tag and is posted before the exam web page
                        // opens.
                        EventConsts.BaseEvent<String> event = new EventConsts.AutoAssignOrderFeedBackEvent();
                        event.setData("CLICK_EXAM_BUTTON");
                        EventManager.getInstance().post(event);
                        WebActivity.Start(CourseActivity.this, response.examUrl, "考试");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The dialog is not shown over a finishing activity.
                if (!CourseActivity.this.isFinishing()) {
                    dialog.show();
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(CourseActivity.this,error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every row shares this listener, so the row's position in the RecyclerView identifies
        // which study item was tapped.
        int i = mRecView.getChildAdapterPosition(v);
        CourseStudyVO courseStudyVO = mAdapter.getData(i);
        Router.open(this, Router.getLinkIntent(courseStudyVO.url, courseStudyVO.title));
    }

    /**
     * Binds each study item to a SettingItemView showing its title. The click handling stays in
     * the outer listener.
     */
    public class Adapter extends QuickAdapter<CourseStudyVO> {
        public View.OnClickListener mListener;

        public Adapter(List<CourseStudyVO> mDataSet, View.OnClickListener l) {
            super(mDataSet);
            this.mListener = l;
        }

        @Override
        public void convert(VH vh, CourseStudyVO courseStudyVO, int position) {
            SettingItemView itemView = (SettingItemView) vh.itemView;
            itemView.setTitle(courseStudyVO.title);
            itemView.setOnClickListener(mListener);
        }

        @Override
        public int getLayoutId(int itemType) {
            return R.layout.item_setting_view;
        }
    }
}
