// Stand-in for the vendor line-width dialog: a seek bar with its value text, for the caller to wire.
package com.almetix.iapppdf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SPBorderWidthDialog {
    private final AlertDialog.Builder builder;
    private final SeekBar seekBar;
    private final TextView textView;

    public SPBorderWidthDialog(Context context, int max, int value, String text, String title) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(context);
        textView.setText(text);
        seekBar = new SeekBar(context);
        seekBar.setMax(max);
        seekBar.setProgress(value);
        layout.addView(textView);
        layout.addView(seekBar);
        builder = new AlertDialog.Builder(context).setTitle(title).setView(layout);
    }

    public AlertDialog.Builder getDialog() { return builder; }

    public SeekBar getSeekBar() { return seekBar; }

    public TextView getTextView() { return textView; }
}
