package c2.chinacreate.mobile;

public class BR {
  /**
   * Data binding reserves id 0 to mean every bound property changed.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int viewModel = 2;
}
