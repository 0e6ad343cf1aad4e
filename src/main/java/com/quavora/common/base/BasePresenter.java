package com.quavora.common.base;

/**
 * interface for all Presenter
 */
public interface BasePresenter {

    /**
     * Called to begin the presenter's work; no other contract is defined here.
     */
    void start();
}
