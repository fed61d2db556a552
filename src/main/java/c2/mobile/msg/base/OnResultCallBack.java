/*
 * Receives one outcome: the result, or an error code and message.
 */
package c2.mobile.msg.base;

public interface OnResultCallBack<T> {

    void onSuccess(T result);

    void onError(String code, String message);
}
