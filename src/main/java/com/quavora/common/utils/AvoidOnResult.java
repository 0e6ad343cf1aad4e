package com.quavora.common.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Starts an activity for a result and hands the result to a callback instead of the caller's
 * onActivityResult, through a headless fragment added to the activity.
 */
public class AvoidOnResult {
    public static final String TAG = "AvoidOnResult";
    public ResultFragment mFragment;

    public AvoidOnResult(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        mFragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (mFragment == null) {
            mFragment = new ResultFragment();
            manager.beginTransaction().add(mFragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
    }

    public void startForResult(Intent intent, int requestCode, Callback callback) {
        mFragment.mCallbacks.put(requestCode, callback);
        mFragment.startActivityForResult(intent, requestCode);
    }

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static class ResultFragment extends Fragment {
        public SparseArray<Callback> mCallbacks = new SparseArray<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Callback callback = mCallbacks.get(requestCode);
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
