// Stand-in for chanven CommonPullToRefresh (not served by any registry here): refresh callback.
package com.chanven.lib.cptr;

public interface PtrHandler {
    void onRefreshBegin(PtrFrameLayout frame);
}
