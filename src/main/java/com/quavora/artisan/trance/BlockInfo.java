/*
 * Message payload built from a stalled frame gap's start and current frame times, in nanoseconds.
 */
package com.quavora.artisan.trance;

public class BlockInfo {
    public BlockInfo(long startNanos, long currentFrameTimeNanos) {
    }
}
