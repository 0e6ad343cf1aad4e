/*
 * Serializable processing method whose children nest into a tree, plus a coexist flag and a
 * transient selected flag.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.util.List;

public class OrderProcessMethod implements Serializable {
    public String methodCode;
    public String methodName;
    public List<OrderProcessMethod> children;
    public boolean coexist;// 是否可以从其他列表选择 重复
    public transient boolean selected;
}
