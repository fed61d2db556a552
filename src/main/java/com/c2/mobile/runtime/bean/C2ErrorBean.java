package com.c2.mobile.runtime.bean;

/**
 * The error a gateway answer carries in its message: errorCode and errorMessage (for A1013 a JSON C2OfflineBean).
 */
public class C2ErrorBean {
    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
