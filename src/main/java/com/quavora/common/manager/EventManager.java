package com.quavora.common.manager;

import de.greenrobot.event.EventBus;

/**
 * The app's one event bus.
 */
public class EventManager {
    public static EventManager sInstance;

    public EventBus mEventBus = EventBus.getDefault();

    public static synchronized EventManager getInstance() {
        if (sInstance == null) {
            sInstance = new EventManager();
        }
        return sInstance;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public <T> void post(T event) {
        mEventBus.post(event);
    }
}
