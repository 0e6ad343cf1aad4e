package com.quavora.common.net.data;

import java.io.Serializable;

/**
 * A selectable label/value item; coexist marks an item that may stay checked beside others.
 */
public class ResourceVO implements Serializable {
    public String label;
    public String value;
    public boolean selected;
    public boolean coexist;

    public ResourceVO() {
    }

    public ResourceVO(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
