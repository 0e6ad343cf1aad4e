// Stand-in for the Baidu Location SDK (not served by any registry here): location callback.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
