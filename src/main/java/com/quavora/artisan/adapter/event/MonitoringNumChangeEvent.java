/*
 * Broadcasts HaiKangChargeItemInfo changes by calling each registered listener in turn, on the
 * caller's thread.
 */
package com.quavora.artisan.adapter.event;

import com.quavora.artisan.response.vo.HaiKangChargeItemInfo;

import java.util.ArrayList;
import java.util.List;

public class MonitoringNumChangeEvent {

    public List<NumChangedListener> mListeners = new ArrayList<>();

    public interface NumChangedListener{
        void onChange(HaiKangChargeItemInfo haiKangChargeItemInfo);
    }

    public void register(NumChangedListener listener){
        // There is no duplicate check, so a listener registered twice is called twice for each
        // sendEvent.
        mListeners.add(listener);
    }

    public void sendEvent(HaiKangChargeItemInfo haiKangChargeItemInfo){
        for (NumChangedListener listener:mListeners){
            listener.onChange(haiKangChargeItemInfo);
        }
    }

}
