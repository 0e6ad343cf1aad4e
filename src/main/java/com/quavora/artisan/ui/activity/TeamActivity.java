/*
 * Shows the team state as one of several views: a join form, a joined summary with a leave button,
 * a member list, an empty member view, a loading view or an error view. afterCreate creates
 * TeamPresenter with this view and calls start. The presenter then drives the show methods, and
 * each state method first calls hideAllView so only its own view stays visible. User actions go
 * back through the presenter: checkArtisanAuth before joining, joinTeam, leaveTeam and KickTeam
 * from confirmation dialogs, and getTeamMember to reload after a kick.
 */
package com.quavora.artisan.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.ui.contract.TeamContract;
import com.quavora.artisan.ui.presenter.TeamPresenter;
import com.quavora.artisan.ui.view.recyclerView.DividerItemDecoration;
import com.quavora.artisan.utils.ValueValidator;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;

import java.util.List;

public class TeamActivity extends BaseActivity implements TeamContract.View {

    /**
     * Assigned only after every view is looked up and its listeners are set, so any callback from
     * start finds the fields filled.
     */
    public TeamContract.Presenter mPresenter;

    public TitleBar mTitleBar;
    /**
     * The six state views below change visibility only through hideAllView plus one setVisibility
     * call in each state method.
     */
    public View mLoadingView;
    public View mJoinView;
    public View mJoinedView;
    public View mMemberView;
    public EditText mJoinPhoneEt;
    public TextView mJoinedTv;
    public Button mLeaveBtn;
    public Button mJoinBtn;
    public View mErrorView;
    public View mMemberEmptyView;

    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mTitleBar = findViewById(R.id.title_bar);

        mLoadingView = findViewById(R.id.loading_view);
        mJoinView = findViewById(R.id.join_view);
        mJoinedView = findViewById(R.id.joined_view);
        mMemberView = findViewById(R.id.member_view);
        mJoinPhoneEt = findViewById(R.id.join_phone_et);
        mJoinedTv = findViewById(R.id.joined_tv);
        mLeaveBtn = findViewById(R.id.leave_btn);
        mJoinBtn = findViewById(R.id.join_btn);
        mErrorView = findViewById(R.id.error_view);
        mMemberEmptyView = findViewById(R.id.member_empty_view);

        mRecyclerView = findViewById(R.id.recycler_view);
        // A single span makes the staggered grid lay its items out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setLayoutManager(layoutManager);

        mJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed input must pass ValueValidator.isValidMobile before the presenter
                // checks it; an invalid number only shows a toast.
                String mobile = mJoinPhoneEt.getText().toString().trim();
                if (!ValueValidator.isValidMobile(mobile)) {
                    ToastUtils.toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    return;
                }
                mPresenter.checkArtisanAuth(mobile);

            }
        });

        // Tapping the error view reruns start, which repeats the whole initial load.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });


        mPresenter = new TeamPresenter(this);
        mPresenter.start();
    }

    @Override
    public void showBaseLoading() {
        showLoading(null);
    }

    @Override
    public void hideBaseLoading() {
        hideLoading();
    }

    @Override
    public void showLoadingView() {
        hideAllView();
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFailureView() {
        hideAllView();
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeamMember(List<MemberVO> data) {
        hideAllView();
        mMemberView.setVisibility(View.VISIBLE);
        // The right title action that opens MapActivity is set only when the member list is shown.
        mTitleBar.setRightText("\u8d23\u4efb\u533a\u57df", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TeamActivity.this,MapActivity.class));
            }
        });

        QuickAdapter<MemberVO> adapter = new QuickAdapter<MemberVO>(data) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_team_member;
            }

            @Override
            public void convert(final VH holder, final MemberVO data, int position) {
                // Drawables are cleared and the size fixed at 16, then the text shows "name :
                // mobile".
                TextView mNameTv = (TextView) holder.getView(R.id.name);//姓名
                mNameTv.setTextSize(16);
                mNameTv.setCompoundDrawables(null, null, null, null);
                mNameTv.setText(data.artisanName + " : " + data.artisanMobile);

                // Leaders get no kick control; every other member row shows one.
                if (data.leader) {
                    holder.getView(R.id.tv_leave_team).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_leave_team).setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.tv_leave_team).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new AlertDialog.Builder(TeamActivity.this)
                                .setTitle("\u63d0\u793a")
                                .setMessage("\u60a8\u786e\u8ba4\u8981\u5c06\u5176\u8e22\u51fa\u56e2\u961f\u5417\uff1f")
                                .setNegativeButton("\u53d6\u6d88", null)
                                .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Kicks by the artisanId captured from this row's item.
                                        // kickMemberSuccess later reloads the list through
                                        // getTeamMember.
                                        mPresenter.KickTeam(data.artisanId);
                                    }
                                }).show();

                    }
                });
            }
        };
        // The old adapter is detached now, and the new one is attached in a posted runnable after
        // the current pass, instead of being swapped in place.
        mRecyclerView.setAdapter(null);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setAdapter(adapter);
            }
        });

    }

    @Override
    public void showTeamMemberEmptyView() {
        hideAllView();
        mMemberEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showJoinView() {
        hideAllView();
        mJoinView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showJoinedView(String joinedText, final String phone) {
        hideAllView();
        mJoinedView.setVisibility(View.VISIBLE);
        mJoinedTv.setText(joinedText);
        mLeaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveTeamDialog(phone);
            }
        });
    }

    /**
     * Hides all six state views. Every state method calls it first; showBaseLoading and
     * hideBaseLoading do not, because they use the base loader.
     */
    public final void hideAllView() {
        mLoadingView.setVisibility(View.GONE);
        mMemberView.setVisibility(View.GONE);
        mJoinView.setVisibility(View.GONE);
        mJoinedView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mMemberEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showJoinTeamDialog(final String phone) {
        new AlertDialog.Builder(this)
                .setTitle("\u52a0\u5165\u56e2\u961f")
                .setMessage("\u60a8\u786e\u8ba4\u8981\u52a0\u5165\u56e2\u957f" + phone + "\u7684\u56e2\u961f\u5417\uff1f")
                .setNegativeButton("\u53d6\u6d88",null)
                .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.joinTeam(phone);
                    }
                }).create().show();
    }

    /**
     * Not part of the contract. In this class it is called only from the leave button set in
     * showJoinedView.
     */
    public void showLeaveTeamDialog(String leaderPhone) {
        new AlertDialog.Builder(this)
                .setTitle("\u79bb\u5f00\u56e2\u961f")
                .setMessage("\u60a8\u786e\u8ba4\u8981\u9000\u51fa\u56e2\u957f" + leaderPhone + "\u7684\u56e2\u961f\u5417\uff1f")
                .setNegativeButton("\u53d6\u6d88",null)
                .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.leaveTeam();
                    }
                }).create().show();
    }


    @Override
    public void showMessageToMainActivity(String message) {
        ToastUtils.toast(message);
        MainActivity.Start(this);
        finish();
    }

    @Override
    public void kickMemberSuccess(String message) {

        mPresenter.getTeamMember();
    }
}
