// Stand-in for the Boxing image picker (not served by any registry here): picker configuration.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    public enum Mode { SINGLE_IMG, MULTI_IMG }

    public enum ViewMode { PREVIEW }

    final Mode mode;
    int cameraRes;
    int maxCount = 9;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera(int cameraIconRes) {
        cameraRes = cameraIconRes;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        if (count > 0) maxCount = count;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
