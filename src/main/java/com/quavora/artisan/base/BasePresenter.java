/*
 * Minimal presenter contract whose single start method holds the setup logic.
 */
package com.quavora.artisan.base;

public interface BasePresenter {
    /**
     * 初始化逻辑
     */
    void start();
}
