/*
 * Data-binding adapters for EditText. The requestFocus attribute can move the caret to the end,
 * take focus and ask for the soft keyboard. The addTextChangedListener attribute forwards each
 * text change to a bound command as a String.
 */
package c2.mobile.im.kit.binding.viewadapter.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import c2.mobile.im.kit.binding.command.BindingCommand;

public class ViewAdapter {
    @BindingAdapter(value = {"requestFocus"})
    public static void requestFocusCommand(EditText editText, Boolean needRequestFocus) {
        // When the flag is true, the caret goes after the last character before focus is taken, so
        // typing continues at the end. SHOW_IMPLICIT lets the system decline to show the keyboard.
        if (needRequestFocus) {
            //让EditText请求获取焦点
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
            //打开软键盘
            InputMethodManager inputManager =
                    (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        // This runs for both values, so binding false also stops the field from taking focus on
        // touch.
        editText.setFocusableInTouchMode(needRequestFocus);
    }

    @BindingAdapter(value = {"addTextChangedListener"})
    public static void addTextChangedListener(EditText editText,
                                              final BindingCommand<String> textChanged) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null command is tolerated: the watcher is still attached and each change is
                // dropped. Only onTextChanged reports, passing the whole current text.
                if (textChanged != null) {
                    textChanged.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
