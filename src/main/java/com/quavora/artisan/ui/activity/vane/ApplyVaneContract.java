/*
 * Declares the view and presenter contract for the vane apply screen. The presenter loads the vane
 * list, commits selected items together with a JSON string, and supplies the title and
 * commit-button text. The view shows loading state and the list.
 */
package com.quavora.artisan.ui.activity.vane;

import android.app.Activity;

import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.common.base.BasePresenter;

import java.util.List;

public interface ApplyVaneContract {

    interface View {

        /**
         * 显示进度条
         */
        void showLoading(boolean show);

        /**
         * 加载 Vane 列表
         */
        void showVaneList(List<VaneInfo> list);

        Activity getActivity();
    }


    interface Presenter extends BasePresenter {
        /**
         * 获取 Vane 列表
         */
        void getVaneList();

        /**
         * 提交 Vane 订单
         */
        void onCommit(List<VaneInfo> list, String vaneJson);

        /**
         * 获取标题
         */
        String getTitle();

        /**
         * 获取提交按钮的Text
         */
        String getCommitText();
    }
}
