/*
 * Drives the team screen from the signed-in account's position code. start shows the loading view
 * and fetches the account. Team leaders then load the member list, members load the team message,
 * and crowdsource accounts see the join view. Leaving and kicking use one leaveTeam call, told
 * apart by whether a user serial is given. Leaving and joining rewrite the cached account type, so
 * the next start picks the matching screen.
 */
package com.quavora.artisan.ui.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.quavora.artisan.App;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.AccountResponse;
import com.quavora.artisan.response.TeamMembersResponse;
import com.quavora.artisan.response.TeamMessageResponse;
import com.quavora.artisan.ui.contract.TeamContract;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class TeamPresenter implements TeamContract.Presenter {

    public TeamContract.View mView;

    public TeamPresenter(TeamContract.View view) {
        mView = view;
    }

    @Override
    public void start() {
        mView.showLoadingView();
        getAccountInfo();
    }

    @Override
    public void checkArtisanAuth(String auth) {
        // Makes no request; it only passes the auth string on to the view's join dialog.
        mView.showJoinTeamDialog(auth);
    }

    public void getAccountInfo() {
        NetworkManager.getInstance().getAccountDetail(new RequestListener<AccountResponse>() {
            @Override
            public void onSuccess(AccountResponse response) {

                // A null response or an empty position code shows the failure view. Otherwise the
                // account is cached before branching.
                if (response != null && !TextUtils.isEmpty(response.account.positionTypeCode)) {
                    ArtisanAccount.getInstance().saveAccount(response.account);
                    // Maps the code to a type. For example, "SERVICE_PROVIDER_LEADER" becomes 1
                    // and loads members. An unknown code stays -1, no branch runs, and the loading
                    // view stays as it was.
                    int type = -1;
                    switch (response.account.positionTypeCode) {
                        case "CROWDSOURCE":
                            type = 4;
                            break;
                        case "LEADER":
                            type = 0;
                            break;
                        case "MEMBER":
                            type = 2;
                            break;
                        case "SERVICE_PROVIDER_LEADER":
                            type = 1;
                            break;
                        case "SERVICE_PROVIDER_MEMBER":
                            type = 3;
                            break;
                        default:
                            break;
                    }
                    // Types 0 and 1 are leaders and load members; types 2 and 3 are members and
                    // load the team message; type 4 shows the join view.
                    if (type == 0 || type == 1) {
                        getTeamMember();
                    } else if (type == 2 || type == 3) {
                        getTeamMessage();
                    } else if (type == 4) {
                        mView.showJoinView();
                    }
                } else {
                    mView.showFailureView();
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.showFailureView();
            }
        });
    }

    public void getTeamMessage() {
        NetworkManager.getInstance().getTeamMessage(new RequestListener<TeamMessageResponse>() {
            @Override
            public void onSuccess(TeamMessageResponse response) {
                // A null response shows the failure view instead of the message and the leader's
                // phone number.
                if (response != null) {
                    mView.showJoinedView(response.message, response.leaderMobile);
                } else {
                    mView.showFailureView();
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.showFailureView();
            }
        });
    }

    @Override
    public void leaveTeam() {
        // Leaving is the kick call with no serial, which makes isKickMember false.
        KickTeam(null);
    }

    @Override
    public void KickTeam(final String userSerial) {
        mView.showBaseLoading();

        final boolean isKickMember;
        // A null or empty serial counts as the user leaving; any other value removes that member.
        if (TextUtils.isEmpty(userSerial)) {
            isKickMember = false;
        } else {
            isKickMember = true;
        }
        NetworkManager.getInstance().leaveTeam(new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.hideBaseLoading();

                if (isKickMember) {
                    ToastUtils.toastMiddle("移除成功");
                    mView.kickMemberSuccess(userSerial);
                } else {
                    // After leaving, the cached type becomes CROWDSOURCE, which start maps to the
                    // join view.
                    ArtisanAccount.getInstance().updateAccountType("CROWDSOURCE");
                    mView.showMessageToMainActivity("退出团队成功");

                }
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.hideBaseLoading();
                // Errors go through NetworkManager's shared handler with the application context.
                NetworkManager.HandleNetworkException(App.getApp(), error);
            }
        }, userSerial);
    }

    @Override
    public void joinTeam(String teamSerial) {
        mView.showBaseLoading();
        NetworkManager.getInstance().joinTeam(teamSerial, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The joined user becomes SERVICE_PROVIDER_MEMBER, which is type 3 and shows the
                // team message. The UserProfileChanged event lets other listeners refresh.
                ArtisanAccount.getInstance().updateAccountType("SERVICE_PROVIDER_MEMBER");
                EventManager.getInstance().post(new EventConsts.UserProfileChanged());
                mView.showMessageToMainActivity("加入团队成功");
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.hideBaseLoading();
                NetworkManager.HandleNetworkException(App.getApp(), error);
            }
        });
    }

    @Override
    public void getTeamMember() {
        NetworkManager.getInstance().getTeamMembers(new RequestListener<TeamMembersResponse>() {
            @Override
            public void onSuccess(TeamMembersResponse response) {
                if (response != null) {
                    // A null or empty member list shows the empty view, while a null response
                    // shows the failure view.
                    if (!CollectionUtils.isEmpty(response.members)) {
                        mView.showTeamMember(response.members);
                    } else {
                        mView.showTeamMemberEmptyView();
                    }
                } else {
                    mView.showFailureView();
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                mView.showFailureView();
            }
        });
    }
}
