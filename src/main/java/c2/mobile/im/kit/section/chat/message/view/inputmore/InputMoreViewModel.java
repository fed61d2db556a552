/*
 * Owns the action list for the input-more panel, splits it into pages of eight, each an
 * ActionGroupViewModel with SPAN_COUNT columns, and republishes item taps as a one-shot event the
 * fragment observes.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.message.view.bean.InputMoreActionUnit;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class InputMoreViewModel extends BaseViewModel {
    private static final int SPAN_COUNT = 4;
    private final MutableLiveData<List<InputMoreActionUnit>> menus = new MutableLiveData<>();
    public LiveData<List<ActionGroupViewModel>> actionGroups = Transformations.map(menus, unitList -> {
        List<ActionGroupViewModel> resultList = new ArrayList<>();
        if (unitList == null || unitList.isEmpty()) {
            return resultList;
        }
        // Page count is the ceiling of size / 8: 19 units give 2 full pages plus a remainder of 3,
        // so 3 pages covering 0-7, 8-15 and 16-18.
        int viewPage = unitList.size() / 8;
        int last = unitList.size() % 8;
        if (last > 0) {
            viewPage += 1;
        }

        for (int i = 0; i < viewPage; i++) {
            List<InputMoreActionUnit> temp = new ArrayList<>();
            if (i == (viewPage - 1)) {
                // On the last page a zero remainder means it is full: 16 units end with subList(8,
                // 16).
                temp.addAll(unitList.subList(i * 8, i * 8 + (last > 0 ? last : 8)));
            } else {
                temp.addAll(unitList.subList(i * 8, (i + 1) * 8));
            }
            ActionGroupViewModel item = new ActionGroupViewModel(this, temp, SPAN_COUNT);
            resultList.add(item);
        }

        return resultList;
    });
    public ItemBinding<ActionGroupViewModel> actionBinding = ItemBinding.of(BR.viewModel, R.layout.chat_input_more_group_layout);
    public SingleLiveEvent<InputMoreActionUnit> action = new SingleLiveEvent<>();

    public InputMoreViewModel(Application application) {
        super(application);
    }

    public void setActions(List<InputMoreActionUnit> items) {
        menus.setValue(items);
    }

    public void menuOnClick(InputMoreActionUnit item) {
        // Called from ActionItemViewModel clicks; the fragment's observer then runs the action.
        action.setValue(item);
    }
}
