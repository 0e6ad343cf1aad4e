/*
 * A base fragment that inflates the subclass layout, through data binding when possible, and calls
 * onVisibleToUser when the fragment is shown. onVisibleToUser fires from onCreateView if the
 * fragment is already marked visible, and from setUserVisibleHint once the view has been created,
 * which mIsCreated tracks. The fragment is registered on the event bus from onActivityCreated
 * until onDestroyView.
 */
package com.quavora.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.quavora.common.manager.EventManager;

/**
 * 封装的Fragment的基类
 */
public abstract  class BaseFragment extends Fragment {

    public ViewDataBinding mBinding;

    public View mRootView;

    public boolean mIsCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        final int layout = getLayoutId();
        try {
            // For a layout without a data binding root, DataBindingUtil.inflate returns null, and
            // getRoot then throws. The catch inflates the layout plainly, and mBinding is left
            // null.
            mBinding = DataBindingUtil.inflate(inflater, layout, container, false);
            mRootView = mBinding.getRoot();
        } catch (Exception e) {
            mRootView = inflater.inflate(layout, container, false);
        }
        afterCreate(savedInstanceState);

        // Set only after afterCreate so that subclass views already exist when onVisibleToUser
        // runs.
        mIsCreated = true;
        if (getUserVisibleHint()) {
            onVisibleToUser();
        }
        return mRootView;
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, a visibility change is only recorded; onCreateView reads the hint
        // itself.
        if (mIsCreated && isVisibleToUser) {
            onVisibleToUser();
        }
    }

    public void onVisibleToUser() {
    }

    public abstract int getLayoutId();

    public abstract void afterCreate(Bundle bundle);

    public void onEvent(String msg){}
}
