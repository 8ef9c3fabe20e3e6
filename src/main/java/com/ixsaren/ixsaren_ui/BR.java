/*
 * Declares one integer constant, _all, fixed at zero.
 */
package com.ixsaren.ixsaren_ui;

public class BR {
  public static final int _all = 0;
}
