/*
 * Small publish channel for quantity changes: adapters register as FittingNumChangedListener, and
 * sendEvent hands each changed FittingInfo to every listener in registration order, calling a
 * listener registered twice twice.
 */
package com.quavora.artisan.sparepart.apply.adapter;

import com.quavora.artisan.sparepart.net.vo.FittingInfo;

import java.util.ArrayList;
import java.util.List;

public class FittingNumChangeEvent {

    public List<FittingNumChangedListener> mListeners = new ArrayList<FittingNumChangedListener>();

    public void register(FittingNumChangedListener listener) {
        mListeners.add(listener);
    }

    public void sendEvent(FittingInfo info) {
        for (FittingNumChangedListener listener : mListeners) {
            listener.onChange(info);
        }
    }

    public interface FittingNumChangedListener {
        void onChange(FittingInfo info);
    }
}
