/*
 * Keeps a list of quantity-change listeners and calls each one synchronously, in registration
 * order, with the changed item.
 */
package com.quavora.artisan.ui.activity.vane.adapter;

import com.quavora.artisan.response.vane.vo.VaneInfo;

import java.util.ArrayList;
import java.util.List;

public class VaneNumChangeEvent {

    public List<VaneNumChangedListener> mListeners = new ArrayList<>();

    public void register(VaneNumChangedListener listener) {
        // Duplicates are not checked, so a listener registered twice is called twice.
        mListeners.add(listener);
    }

    public void sendEvent(VaneInfo item) {
        for (VaneNumChangedListener listener : mListeners) {
            listener.onChange(item);
        }
    }

    public interface VaneNumChangedListener {
        void onChange(VaneInfo item);
    }
}
