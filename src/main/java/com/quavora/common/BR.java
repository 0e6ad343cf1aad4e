/*
 * Declares one integer constant, item, used as a data binding variable identifier.
 */
package com.quavora.common;

public class BR {
  public static final int item = 13;
}
