/*
 * Holds one page of input-more actions: the parent InputMoreViewModel builds it with a sublist and
 * a column count, and that list is mapped into one ActionItemViewModel per unit for a grid whose
 * cells bind chat_input_more_layout.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.ItemViewModel;
import c2.mobile.im.kit.section.chat.message.view.bean.InputMoreActionUnit;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActionGroupViewModel extends ItemViewModel<InputMoreViewModel> {
    public MutableLiveData<List<InputMoreActionUnit>> list = new MutableLiveData<>();
    /**
     * Recomputed whenever list changes while observed; a null or empty list yields an empty item
     * list rather than null.
     */
    public LiveData<List<ActionItemViewModel>> items = Transformations.map(list, unitList -> {
        List<ActionItemViewModel> resultList = new ArrayList<>();
        if (unitList == null || unitList.isEmpty()) {
            return resultList;
        }
        for (InputMoreActionUnit unit : unitList) {
            // Each item shares the parent view model, so its clicks reach
            // InputMoreViewModel.menuOnClick.
            ActionItemViewModel action = new ActionItemViewModel(viewModel, unit);
            resultList.add(action);
        }
        return resultList;
    });
    public ItemBinding<ActionItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.chat_input_more_layout);
    /**
     * Starts at four columns and is overwritten by the constructor's span argument.
     */
    public ObservableInt spanCount = new ObservableInt(4);

    public ActionGroupViewModel(InputMoreViewModel viewModel, List<InputMoreActionUnit> list, int span) {
        super(viewModel);
        this.list.setValue(list);
        this.spanCount.set(span);
    }
}
