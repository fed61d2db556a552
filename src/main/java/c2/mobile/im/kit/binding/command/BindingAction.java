/*
 * A callback with no argument and no result, which BindingCommand.execute() runs.
 */
package c2.mobile.im.kit.binding.command;

public interface BindingAction {
    void call();
}
