/*
 * Backs one indicator tab that shows an int image value. It reports itself checked while the
 * shared scrollPos equals its index, and on click posts that index to GroupIndiClickEvent so
 * FaceFragment moves the pager there.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;

public class FaceIndicationViewModel extends MultiItemViewModel<FaceViewModel> {
    public LiveData<Boolean> checked;
    public ObservableInt emojiBitmap = new ObservableInt();
    public BindingCommand<Void> itemOnClicked;

    private final int pos;

    public FaceIndicationViewModel(FaceViewModel viewModel, int bitmap, int pos) {
        super(viewModel);
        this.pos = pos;
        itemOnClicked = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                viewModel.GroupIndiClickEvent.setValue(pos);
            }
        });
        checked = Transformations.map(viewModel.scrollPos, new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer input) {
                // input is an Integer, so == with the int pos unboxes it and compares values.
                return input == pos;
            }
        });
        emojiBitmap.set(bitmap);
    }
}
