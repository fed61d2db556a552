/*
 * Supplies a value on demand; BindingCommand uses a Boolean one as its guard.
 */
package c2.mobile.im.kit.binding.command;

public interface BindingFunction<T> {
    T call();
}
