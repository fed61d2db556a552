/*
 * Holds a BaseViewModel reference in a protected field for subclasses to use.
 */
package c2.mobile.im.kit.base;

public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
