/*
 * Shows the course college as one vertical list. Basic courses come first, then merchant courses,
 * both loaded in one network call. Users who are not logged in are sent to login first. Tapping a
 * row opens CourseActivity for that course, using the same position rule as the adapter to pick
 * the list and index.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.CourseResponse;
import com.quavora.artisan.response.vo.BasicCourseVO;
import com.quavora.artisan.response.vo.CourseConfig;
import com.quavora.artisan.response.vo.CourseVO;
import com.quavora.artisan.response.vo.MerchantCourseVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.view.SettingItemView;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class CollegeActivity extends BaseActivity implements View.OnClickListener {

    public Adapter mAdapter;
    public RecyclerView mRecyclerView;

    public static void start(Context context) {

        Intent intent = new Intent(context, CollegeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

        if (!ArtisanAccount.getInstance().isLogin()) {
            LoginActivity.Start(this);
            finish();
            return;
        }

        // The activity is both the adapter's click listener and the handler that turns a tapped
        // row into a course.
        mAdapter = new Adapter(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        showLoading("加载中");
        NetworkManager.getInstance(this).getCollegeCourse(new RequestListener<CourseResponse>() {
            @Override
            public void onSuccess(CourseResponse response) {
                hideLoading();
                List<BasicCourseVO> basicCourseVOS = new ArrayList<>();
                List<MerchantCourseVO> merchantCourseVOS = new ArrayList<>();
                // Each CourseVO gives one basic course and all of its merchant courses, so all
                // basic courses are listed before any merchant course.
                for (CourseVO vo : response.courses) {
                    basicCourseVOS.add(vo.basicCourse);
                    merchantCourseVOS.addAll(vo.merchantCourse);
                }
                mAdapter.setData(basicCourseVOS, merchantCourseVOS);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(CollegeActivity.this, error);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_college;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tapped view, so it matches the adapter's combined indexing.
        int position = mRecyclerView.getChildAdapterPosition(v);
        CourseConfig config = new CourseConfig();
        if (mAdapter.isCourse(position)) {
            config.basic = true;
            config.title = mAdapter.mCourses.get(position).name;
            config.courseId = mAdapter.mCourses.get(position).id;
        } else {
            config.basic = false;
            // Merchant rows are offset by the number of basic courses. Example: with 2 basic
            // courses, position 3 is merchant course 1.
            config.title = mAdapter.mMerchantCourses.get(position - mAdapter.getCourseSize()).name;
            config.courseId = mAdapter.mMerchantCourses.get(position - mAdapter.getCourseSize()).id;
        }
        CourseActivity.start(this, config);
    }

    /**
     * Holds two lists shown back to back: positions below getCourseSize map to mCourses and the
     * rest to mMerchantCourses.
     */
    public class Adapter extends RecyclerView.Adapter<VH> {

        public List<BasicCourseVO> mCourses;
        public List<MerchantCourseVO> mMerchantCourses;
        public View.OnClickListener mListener;

        public Adapter(View.OnClickListener listener) {
            mListener = listener;
        }

        public void setData(List<BasicCourseVO> courses, List<MerchantCourseVO> merchantCourses) {
            mCourses = courses;
            mMerchantCourses = merchantCourses;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(new SettingItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            SettingItemView view = (SettingItemView) holder.itemView;
            if (isCourse(position)) {
                view.setTitle(mCourses.get(position).name);
                view.setBottomDesc(mCourses.get(position).summary);
                holder.itemView.setOnClickListener(mListener);
            } else {
                view.setTitle(mMerchantCourses.get(position - getCourseSize()).name);
                view.setBottomDesc(mMerchantCourses.get(position - getCourseSize()).summary);
                holder.itemView.setOnClickListener(mListener);
            }
        }

        @Override
        public int getItemCount() {
            // Either list may still be null before the first load, which counts as empty so the
            // list shows nothing.
            return (mCourses == null ? 0 : mCourses.size()) +
                    (mMerchantCourses == null ? 0 : mMerchantCourses.size());
        }

        public boolean isCourse(int position) {
            // With mCourses null, no position counts as a basic course.
            return position < (mCourses == null ? 0 : mCourses.size());
        }

        public int getCourseSize() {
            return mCourses == null ? 0 : mCourses.size();
        }
    }


    public class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }
    }
}
