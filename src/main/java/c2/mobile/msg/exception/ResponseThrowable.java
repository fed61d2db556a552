/*
 * Exception that carries a string error code and an optional message overriding the wrapped
 * cause's text.
 */
package c2.mobile.msg.exception;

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

    public ResponseThrowable(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }

    @Override
    public String getMessage() {
        // An empty or null message falls back to the standard text taken from the cause, for
        // example "java.io.IOException: timeout".
        return TextUtils.isEmpty(message) ? super.getMessage() : message;
    }
}
