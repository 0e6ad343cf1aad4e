// Stand-in for chanven CommonPullToRefresh (not served by any registry here): load-more callback.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
