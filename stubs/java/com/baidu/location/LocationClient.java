// Stand-in for the Baidu Location SDK (not served by any registry here): location client. It does
// not locate by itself; it reports the fix handed to the static setLastKnownLocation(BDLocation).
// requestLocation() on a started client posts that fix (null if none is known yet) to every
// registered listener on the main thread; a new setLastKnownLocation() is also posted to all
// started clients. stop() ends delivery. setAgreePrivacy(true) must come before construction.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static boolean privacyAgreed;
    private static BDLocation lastKnown;
    private static final List<LocationClient> STARTED = new ArrayList<>();

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        if (!privacyAgreed) throw new IllegalStateException("call LocationClient.setAgreePrivacy(true) first");
        this.context = context;
    }

    public static void setAgreePrivacy(boolean agreed) {
        privacyAgreed = agreed;
    }

    /** Feeds the fix this stand-in reports (there is no positioning engine behind it). */
    public static void setLastKnownLocation(BDLocation location) {
        List<LocationClient> started;
        synchronized (STARTED) {
            lastKnown = location;
            started = new ArrayList<>(STARTED);
        }
        for (LocationClient c : started) c.deliver();
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void start() {
        synchronized (STARTED) {
            if (!STARTED.contains(this)) STARTED.add(this);
        }
    }

    public void stop() {
        synchronized (STARTED) {
            STARTED.remove(this);
        }
    }

    private boolean isStarted() {
        synchronized (STARTED) {
            return STARTED.contains(this);
        }
    }

    /** Returns 0 when a delivery was queued, 1 when the client is not started. */
    public int requestLocation() {
        if (!isStarted()) return 1;
        deliver();
        return 0;
    }

    private void deliver() {
        final BDLocation fix;
        synchronized (STARTED) {
            fix = lastKnown;
        }
        final List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) return;
                for (BDAbstractLocationListener l : targets) l.onReceiveLocation(fix);
            }
        });
    }
}
