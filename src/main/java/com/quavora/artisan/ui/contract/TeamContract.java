/*
 * Pairs the presenter and view interfaces of a team screen. Presenter actions such as joining,
 * leaving, removing a member or loading members are answered by view callbacks. These callbacks
 * show loading, empty, failure, joined and member-list states.
 */
package com.quavora.artisan.ui.contract;

import com.quavora.artisan.base.BasePresenter;
import com.quavora.artisan.response.vo.MemberVO;

import java.util.List;

public class TeamContract {
    public interface Presenter extends BasePresenter {
        void checkArtisanAuth(String mst);
        void joinTeam(String realName);
        void leaveTeam();
        /**
         * Takes the member's user serial; kickMemberSuccess reports the same serial back to the
         * view.
         */
        void KickTeam(String userSerial);
        void getTeamMember();
    }
    public interface View {
        void showMessageToMainActivity(String message);
        void showLoadingView();
        void showJoinView();
        void showJoinedView(String teamName, String leaderName);
        void showTeamMemberEmptyView();
        void showTeamMember(List<MemberVO> contacts);
        void showFailureView();
        void showJoinTeamDialog(String realName);
        void hideBaseLoading();
        void showBaseLoading();
        void kickMemberSuccess(String userSerial);
    }
}
