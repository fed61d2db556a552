package com.c2.mobile.runtime.bean;

/**
 * The gateway envelope {code, data, message}; code "00000" is success.
 */
public class C2ResponseBean<T> {
    private String code;
    private T data;
    private String message;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

}
