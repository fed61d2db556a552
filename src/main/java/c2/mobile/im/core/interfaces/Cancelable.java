/*
 * Lets an operation be stopped with cancel and checked with isCancel.
 */
package c2.mobile.im.core.interfaces;

public interface Cancelable {
    void cancel();

    boolean isCancel();
}
