/*
 * Generic envelope for server replies: the payload sits in data, the status in errorCode (OK means
 * success), and the text in errorMessage.
 */
package c2.mobile.im.core.service.base;

public class C2ResponseBean<T> {
    public static final String OK = "00000";
    public static final String LOGIN_INVALID = "A0230";
    public static final int PARAM_ERROR = 5011;//参数错误

    private T data;

    private String errorCode;
    private String errorMessage;

    /**
     * Exposes errorCode under the name code; callers compare it with OK or LOGIN_INVALID.
     */
    public String getCode() {
        return errorCode;
    }

    public void setCode(String code) {
        this.errorCode = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return errorMessage;
    }

    public void setMessage(String message) {
        this.errorMessage = message;
    }
}
