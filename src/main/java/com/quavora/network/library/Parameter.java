package com.quavora.network.library;

/**
 * One key/value pair of NetParameters; numbers and booleans are kept as their string form. Two
 * parameters are equal when key and value are.
 */
public class Parameter {
  public String key;
  public String value;

  public Parameter(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public Parameter(String key, int value) {
    this(key, String.valueOf(value));
  }

  public Parameter(String key, long value) {
    this(key, String.valueOf(value));
  }

  public Parameter(String key, double value) {
    this(key, String.valueOf(value));
  }

  public Parameter(String key, boolean value) {
    this(key, String.valueOf(value));
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Parameter && java.util.Objects.equals(key, ((Parameter) o).key)
        && java.util.Objects.equals(value, ((Parameter) o).value);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(key, value);
  }
}
