// Stand-in for the Boxing image picker (not served by any registry here): a picked media item.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public abstract class BaseMedia implements Serializable {
    protected String id;
    protected String path;
    protected String size;

    protected BaseMedia(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Size in bytes, 0 when unknown. */
    public long getSize() {
        try {
            return size == null ? 0 : Long.parseLong(size.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
