/*
 * Wraps either a no-argument action or a one-argument consumer, each optionally guarded by a
 * Boolean predicate, so that views can trigger logic through one command object. execute() runs
 * only the action and execute(T) runs only the consumer, and each call checks the guard again
 * first. Calling the form that does not match how the command was built does nothing.
 */
package c2.mobile.im.kit.binding.command;

public class BindingCommand<T> {

    private BindingAction execute;
    private BindingFunction<Boolean> canExecute;

    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute) {
        this.execute = execute;
        this.canExecute = canExecute;
    }

    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute) {
        this.consumer = consumer;
        this.canExecute = canExecute;
    }

    public void execute() {
        if (execute != null && canExecute()) {
            execute.call();
        }
    }


    public void execute(T para) {
        if (consumer != null && canExecute()) {
            consumer.call(para);
        }
    }

    /**
     * A missing guard counts as allowed, so commands built without one always run.
     */
    private boolean canExecute() {
        if (canExecute == null) {
            return true;
        }
        return canExecute.call();
    }

}
