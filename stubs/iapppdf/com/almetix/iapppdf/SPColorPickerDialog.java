// Stand-in for the vendor colour picker: a list of colours, the choice handed to the callback.
package com.almetix.iapppdf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public class SPColorPickerDialog {
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN};
    private final AlertDialog.Builder builder;

    public SPColorPickerDialog(Context context, int initial, OnColorChangedListener listener) {
        builder = new AlertDialog.Builder(context).setItems(new String[]{"黑", "红", "蓝", "绿"},
                (d, which) -> listener.colorChanged(COLORS[which]));
    }

    public void show() { builder.show(); }
}
