/*
 * Loads the team's members over the network and lists them in one column, with a progress bar
 * while loading and an error tip when the request fails or returns no members. Tapping a row's
 * name checks it, and the inner Adapter tracks the choice by member id. A tap elsewhere on the row
 * goes to this view's onClick, which shows the name and passes the member to the listener kept as
 * the view's tag. An optional per-row button appears once setOnOptionBtnClickedListener is called
 * and reports its member to that listener.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.TeamMembersResponse;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.RequestListener;

import java.util.List;

/**
 * 选择团队成员
 */
public class SelectTeamMemberView extends FrameLayout implements View.OnClickListener {
    public ProgressBar mProgressBar;
    public RecyclerView mRecyclerView;
    public View mErrorView;
    public Adapter mAdapter;

    public OnMemberSelectedListener mListener;
    public boolean mIsShowOptionBtn;
    public OnMemberSelectedListener mOptionBtnListener;

    public SelectTeamMemberView(Context context) {
        this(context, null);
    }

    public SelectTeamMemberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTeamMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_select_team_member, this, true);
        mProgressBar = findViewById(R.id.progress);
        mRecyclerView = findViewById(R.id.recycler_view);
        mErrorView = findViewById(R.id.error_tip);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data. refreshTeamMember fills the adapter when the request returns.
        mAdapter = new Adapter(null);
        mRecyclerView.setAdapter(mAdapter);
        refreshTeamMember();
    }

    public void refreshTeamMember() {
        // The list is hidden while loading. On an empty or failed result it stays hidden, and only
        // the error tip shows.
        mProgressBar.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        NetworkManager.getInstance().getTeamMembers(new RequestListener<TeamMembersResponse>() {
            @Override
            public void onSuccess(TeamMembersResponse response) {
                mProgressBar.setVisibility(GONE);
                if (response != null && !CollectionUtils.isEmpty(response.members)) {
                    mAdapter.setData(response.members);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mErrorView.setVisibility(View.GONE);
                } else {
                    mErrorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(VolleyError volleyError) {
                mProgressBar.setVisibility(GONE);
                mErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The adapter position of the tapped row picks the member from the adapter's data.
        int index = mRecyclerView.getChildAdapterPosition(view);
        MemberVO memberVO = mAdapter.getData(index);

        ToastUtils.toast(memberVO.artisanName);
        // The listener is read back from the view's tag, where setOnMemberSelectedListener stored
        // it.
        if (mListener != null || getTag() != null) {
            ((OnMemberSelectedListener) getTag()).onMemberSelected(memberVO);
        }
    }

    public void setOnMemberSelectedListener(OnMemberSelectedListener listener) {
        mListener = listener;
        // 同时保存起来, 为了在vh setOnclickListener 中获取到, 并处理点击事件
        setTag(mListener);
    }

    public void setOnOptionBtnClickedListener(OnMemberSelectedListener listener) {
        mOptionBtnListener = listener;
        // Rows that are already bound show the button only after the adapter rebinds them.
        mIsShowOptionBtn = true;
    }

    public interface OnMemberSelectedListener {
        void onMemberSelected(MemberVO memberVO);
    }

    /**
     * Shared by every row's option button. The button's tag holds its member.
     */
    public View.OnClickListener mMemberBtnListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            MemberVO memberVO1 = (MemberVO) v.getTag();
            if (mOptionBtnListener != null) {
                mOptionBtnListener.onMemberSelected(memberVO1);
            }
        }
    };

    /**
     * An inner class, so rows can reach this view's click handler, option-button flag and button
     * listener.
     */
    public class Adapter extends QuickAdapter<MemberVO> {
        /**
         * Compared with each item's artisanId when a row is bound, to decide whether its name is
         * checked.
         */
        public String checkedMemberId = "";

        public Adapter(List<MemberVO> data) {
            super(data);
        }

        public void setChooseMember(String memberId) {
            // Only stores the id. The outer setChooseMember also redraws the rows.
            this.checkedMemberId = memberId;
        }

        public MemberVO getChooseMember() {
            MemberVO resultItem = null;
            // Linear search by id. It returns null when the list is empty or no member matches.
            if (mData != null && mData.size() != 0) {
                for (MemberVO item:mData) {
                    if (TextUtils.equals(item.artisanId, checkedMemberId)) {
                        resultItem = item;
                        break;
                    }
                }
            }
            return resultItem;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_select_team_member;
        }

        @Override
        public void convert(VH vh, final MemberVO item, int position) {
            // The row routes to the outer onClick. The name view below gets the adapter's own
            // mListener, not the outer field of the same name.
            vh.itemView.setOnClickListener(SelectTeamMemberView.this);
            CheckedTextView textView = vh.getView(R.id.name);
            textView.setText(item.artisanName);

            if (TextUtils.equals(checkedMemberId, item.artisanId)) {
                textView.setChecked(true);
            } else {
                textView.setChecked(false);
            }
            textView.setTag(item);
            textView.setOnClickListener(mListener);

            View btn = vh.getView(R.id.btn_option);
            btn.setOnClickListener(mMemberBtnListener);
            btn.setTag(item);
            // Visibility is set on every bind, so recycled rows follow the current flag.
            int visibility = mIsShowOptionBtn ? View.VISIBLE : View.GONE;
            btn.setVisibility(visibility);
        }

        /**
         * Checking a name replaces the earlier choice, so at most one row is checked. The full
         * redraw updates both the old and the new row.
         */
        public OnClickListener mListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberVO item = (MemberVO) v.getTag();
                checkedMemberId = item.artisanId;
                notifyDataSetChanged();
            }
        };
    }

    public void setChooseMember(String memberId) {
        if (mAdapter != null) {
            mAdapter.setChooseMember(memberId);
            mAdapter.notifyDataSetChanged();
        }
    }

    public MemberVO getSelectedMember() {
        // Null until an id that matches a loaded member has been set or tapped.
        return mAdapter.getChooseMember();
    }
}
