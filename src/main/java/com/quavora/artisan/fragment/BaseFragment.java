/*
 * Base fragment that registers itself on the shared EventManager bus in onActivityCreated and
 * unregisters in onDestroyView, so subclasses get events only in between. onEvent(String) is an
 * empty default for subclasses to override.
 */
package com.quavora.artisan.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quavora.common.manager.EventManager;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventManager.getInstance().getEventBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventManager.getInstance().getEventBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 默认空实现的事件回调
    public void onEvent(String str) {
    }
}
