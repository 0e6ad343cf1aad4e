/*
 * Delivers AdditionalFeeTypeVO changes synchronously to every registered listener, in registration
 * order, from sendEvent.
 */
package com.quavora.artisan.adapter.event;

import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;

import java.util.ArrayList;
import java.util.List;

public class AdditionFeeNumChangeEvent {

    public List<NumChangedListener> mListeners = new ArrayList<>();

    public interface NumChangedListener{
        void onChange(AdditionalFeeTypeVO haiKangChargeItemInfo);
    }

    public void register(NumChangedListener listener){
        // Uses equals through contains, so registering the same listener twice still produces one
        // callback per event.
        if (!mListeners.contains(listener)){
            mListeners.add(listener);
        }
    }

    public void sendEvent(AdditionalFeeTypeVO haiKangChargeItemInfo){
        for (NumChangedListener listener:mListeners){
            listener.onChange(haiKangChargeItemInfo);
        }
    }

}
