/*
 * Plain data: a group id that starts at -1, a bottom value given at construction, and a list of
 * id-tagged rectangles.
 */
package com.quavora.artisan.sparepart.ui;

import java.util.List;

public class ClickInfo {
    public int               mGroupId = -1;
    public int               mBottom;
    public List<DetailInfo> mDetailInfoList;

    public ClickInfo(int bottom) {
        mBottom = bottom;
    }

    public static class DetailInfo {
        public int id;
        public int top;
        public int left;
        public int right;
        public int bottom;
    }
}
