package com.c2.mobile.runtime.instance;

/**
 * A check run before the runtime initialises; it calls back when done.
 */
public interface C2VpnVerify {
    void startVpnVerify(C2VpnVerifyCallBack callBack);
}
