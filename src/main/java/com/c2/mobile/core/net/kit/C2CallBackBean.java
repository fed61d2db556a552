package com.c2.mobile.core.net.kit;

/**
 * The outcome requestNet hands to its callback.
 */
public class C2CallBackBean {
    public final boolean result;
    public final int errorCode;
    public final Object response;
    public final String errorMessage;

    public C2CallBackBean(boolean result, int errorCode, Object response, String errorMessage) {
        this.result = result;
        this.errorCode = errorCode;
        this.response = response;
        this.errorMessage = errorMessage;
    }
}
