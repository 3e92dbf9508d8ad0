/*
 * Holds integer ids for data-binding variable names, numbered from zero.
 */
package com.belderel.appmybox;

public class BR {
  public static final int _all = 0;

  public static final int boxViewModel = 1;

  public static final int itemViewModel = 2;

  public static final int viewModel = 3;
}
