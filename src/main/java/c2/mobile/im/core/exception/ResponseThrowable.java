/*
 * An exception that carries a string error code and, optionally, a message of its own that takes
 * precedence over the inherited one.
 */
package c2.mobile.im.core.exception;

import android.text.TextUtils;

/**
 * @数据说明:请求返回的数据包含错误信息包装类
 * @功能描述:请求返回的数据包含错误信息包装类
 */
public class ResponseThrowable extends Exception {
    public String code;
    public String message;

    public ResponseThrowable() {
    }

    public ResponseThrowable(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public ResponseThrowable(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }

    @Override
    public String getMessage() {
        // A null or empty own message falls back to Exception's message. With the cause
        // constructor, that message is the cause's toString().
        return TextUtils.isEmpty(message) ? super.getMessage() : message;
    }
}
