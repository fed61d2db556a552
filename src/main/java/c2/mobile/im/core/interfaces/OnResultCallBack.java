/*
 * Generic result callback: onSuccess carries a T, and onError carries a code string and a message.
 */
package c2.mobile.im.core.interfaces;

public interface OnResultCallBack<T> {

    void onSuccess(T result);

    void onError(String code, String errorMessage);
}
