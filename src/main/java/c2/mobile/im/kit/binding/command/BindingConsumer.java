/*
 * A one-argument callback that receives the parameter passed to BindingCommand.execute(T).
 */
package c2.mobile.im.kit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
