/*
 * Integer ids for bindable names, read back by InnerBrLookup in DataBinderMapperImpl.
 */
package com.solmerel.c2_im_kit;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int viewModel = 2;
}
