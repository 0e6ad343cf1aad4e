/*
 * A callback interface with one no-argument success notification.
 */
package com.quavora.common.base;

public interface ITask {

    void success();
}
