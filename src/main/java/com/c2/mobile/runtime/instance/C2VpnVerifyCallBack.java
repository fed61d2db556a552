/*
 * Called once the C2VpnVerify check is done; it passes no result.
 */
package com.c2.mobile.runtime.instance;

public interface C2VpnVerifyCallBack {
    void onComplete();
}
