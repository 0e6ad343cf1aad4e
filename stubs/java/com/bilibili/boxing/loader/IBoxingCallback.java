// Stand-in for the Boxing image picker (not served by any registry here): image load result.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
