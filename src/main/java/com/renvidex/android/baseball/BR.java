/*
 * Integer ids of the bindable properties. _all at 0 stands for every property at once.
 */
package com.renvidex.android.baseball;

public class BR {
  public static final int _all = 0;

  public static final int liveCommentItem = 1;

  public static final int viewModel = 2;
}
