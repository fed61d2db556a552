/*
 * Generic single-method callback that hands a caller the result of a route, typed as T.
 */
package c2.mobile.im.kit.route;

public interface IRouteResultCallback<T> {
    void onResult(T result);
}
