package c2.mobile.im.kit.base;

/**
 * A list item of a list that mixes several item kinds; the layout is chosen by the list's ItemBinding
 * (subclasses may tell their kind through getItemType).
 */
public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {

    public MultiItemViewModel(VM viewModel) {
        super(viewModel);
    }

    public Object getItemType() {
        return null;
    }
}
