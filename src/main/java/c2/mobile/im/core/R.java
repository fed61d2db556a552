package c2.mobile.im.core;

public final class R {
  private R() {
  }
}
