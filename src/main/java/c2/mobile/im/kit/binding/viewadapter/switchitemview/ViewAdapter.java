package c2.mobile.im.kit.binding.viewadapter.switchitemview;

import androidx.databinding.BindingAdapter;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.ui.view.C2SwitchItemView;

/**
 * C2SwitchItemView bindings: the switch state, and a command told each change made by the user.
 */
public class ViewAdapter {

    @BindingAdapter("switchChecked")
    public static void setTextColor(C2SwitchItemView view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    @BindingAdapter("switchChange")
    public static void setTextColor(C2SwitchItemView view, BindingCommand<Boolean> command) {
        view.setOnCheckedChangeListener(command == null ? null : (switchView, isChecked) -> command.execute(isChecked));
    }
}
