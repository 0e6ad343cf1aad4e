/*
 * Keeps an ordered list of key/value Parameter entries that NetUtil.getGetURL turns into a query
 * string, with add overloads for common value types.
 */
package com.quavora.network.library;

import java.util.ArrayList;

public class NetParameters extends ArrayList<Parameter> {

  public static final long serialVersionUID = 1L;

  // 添加
  public boolean add(String key, String value) {
    return super.add(new Parameter(key, value));
  }

  public boolean add(String key, int value) {
    return super.add(new Parameter(key, value));
  }

  public boolean add(String key, long value) {
    return super.add(new Parameter(key, value));
  }

  public boolean add(String key, double value) {
    return super.add(new Parameter(key, value));
  }


  public boolean add(String key, boolean value) {
    return super.add(new Parameter(key, value));
  }

  // 删除
  public boolean remove(String key, String value) {
    // Builds a new Parameter and removes the first element equal to it, so the result depends on
    // how Parameter defines equality.
    return super.remove(new Parameter(key, value));
  }
}
