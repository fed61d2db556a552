/*
 * Generic single-method callback that receives a value of type T.
 */
package c2.mobile.im.core.interfaces;

public interface OnDataReceiveListener<T> {

    void onReceived(T data);
}
