/*
 * Assigns integer ids to data-binding variable names; 0 stands for all.
 */
package c2.mobile.im.kit;

public class BR {
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int viewModel = 2;
}
