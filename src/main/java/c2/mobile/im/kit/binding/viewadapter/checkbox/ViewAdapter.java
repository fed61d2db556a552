/*
 * A binding adapter that forwards every checked-state change of a CheckBox, whether it comes from
 * a tap or from code, to a BindingCommand as a Boolean.
 */
package c2.mobile.im.kit.binding.viewadapter.checkbox;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

import c2.mobile.im.kit.binding.command.BindingCommand;

public class ViewAdapter {
    @BindingAdapter(value = {"onCheckedChanged"})
    public static void setCheckedChanged(CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Goes through execute(T), so the command needs a consumer; an action-only command
                // ignores the event.
                bindingCommand.execute(isChecked);
            }
        });
    }
}
