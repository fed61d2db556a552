/*
 * Generic envelope whose data type T is chosen by the caller; a null or missing code counts as
 * failure in isSuccess.
 */
package c2.mobile.msg.base;

/**
 * The gateway's envelope: {code, message, data}; code "00000" is success.
 */
public class C2ResponseBean<T> {
    public static final String OK = "00000";

    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return OK.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
