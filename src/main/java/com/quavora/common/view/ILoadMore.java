/*
 * Declares one callback, onLoadMore, with no arguments and no result.
 */
package com.quavora.common.view;

public interface ILoadMore {
    void onLoadMore();
}
