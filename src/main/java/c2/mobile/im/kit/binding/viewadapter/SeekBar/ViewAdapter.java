/*
 * Data-binding adapters for seek bars. One clamps a bound progress value into the range 0 to 100,
 * one forwards the three SeekBar listener callbacks to optional BindingCommands, and one sets the
 * enabled state. The listener adapter replaces any change listener already set on the bar.
 */
package c2.mobile.im.kit.binding.viewadapter.SeekBar;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.BindingAdapter;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.utils.ProgressUser;

public class ViewAdapter {

    @BindingAdapter(value = "progress")
    public static void setSeekBarProgress(AppCompatSeekBar seekBar, int progress) {
        // Clamps the value, so -5 becomes 0 and 150 becomes 100; the upper bound is fixed at 100
        // whatever max the bar has.
        if (progress<0){
            seekBar.setProgress(0);
        }else if (progress>100){
            seekBar.setProgress(100);
        }else {
            seekBar.setProgress(progress);
        }

    }

    /**
     * requireAll = false lets a layout bind any subset of the three commands; unbound ones arrive
     * as null, hence the null checks.
     */
    @BindingAdapter(value = {"onProgressChanged", "onStartTrackingTouch", "onStopTrackingTouch"}, requireAll = false)
    public static void setSeekBarHandle(AppCompatSeekBar seekBar, final BindingCommand<ProgressUser> onProgressChanged, final BindingCommand onStartTrackingTouch, final BindingCommand onStopTrackingTouch) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onProgressChanged != null) {
                    // Packs the progress and whether the user caused it into a ProgressUser for
                    // the command's consumer. The callback also fires for changes made in code,
                    // with fromUser false.
                    onProgressChanged.execute(new ProgressUser(progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onStartTrackingTouch != null) {
                    // Uses the no-argument execute(), so this command needs an action rather than
                    // a consumer.
                    onStartTrackingTouch.execute();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onStopTrackingTouch != null) {
                    onStopTrackingTouch.execute();
                }
            }
        });


    }


    @BindingAdapter(value = "isEnable")
    public static void seekBarEnable(SeekBar seekBar,boolean isEnable){
        seekBar.setEnabled(isEnable);
    }

}
