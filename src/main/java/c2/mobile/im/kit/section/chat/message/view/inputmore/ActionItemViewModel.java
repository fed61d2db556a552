/*
 * Wraps one InputMoreActionUnit for binding, exposing its icon, title and action code as LiveData
 * derived from the entity set in the constructor, and forwarding taps to the parent view model.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.kit.base.ItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.message.view.bean.InputMoreActionUnit;

public class ActionItemViewModel extends ItemViewModel<InputMoreViewModel> {
    private final MutableLiveData<InputMoreActionUnit> entity = new MutableLiveData<>();
    public LiveData<Integer> icon = Transformations.map(entity, InputMoreActionUnit::getIconResId);
    public LiveData<Integer> title = Transformations.map(entity, InputMoreActionUnit::getTitleId);
    public LiveData<Integer> action = Transformations.map(entity, InputMoreActionUnit::getAction);
    /**
     * Reads the current entity at click time and hands it to InputMoreViewModel.menuOnClick, which
     * publishes it to the fragment.
     */
    public BindingCommand itemOnClick = new BindingCommand<>(() ->
            viewModel.menuOnClick(entity.getValue()));

    public ActionItemViewModel(InputMoreViewModel viewModel, InputMoreActionUnit action) {
        super(viewModel);
        entity.setValue(action);
    }
}
