/*
 * Keeps pen size, colour and type for a PDFHandWriteView in the sign_config shared preferences,
 * under keys chosen by the caller. showSettingWindow opens a popup with a size seek bar and colour
 * buttons. Each change is written first; apply then reads all three values back and pushes them to
 * the canvas through setPenInfo, so the canvas follows what is stored.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;

/**
 * Pen settings of the full-screen signature: size, colour and type, kept in shared preferences
 * under the keys given, applied to the canvas as they change.
 */
public class SignConfigDialog {
    /**
     * One button per colour, in this order, in the popup's colour row.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.BLUE};
    private final Context context;
    private final PDFHandWriteView view;
    private final String sizeKey, colorKey, typeKey;
    /**
     * Upper end of the size seek bar.
     */
    private final int maxSize;
    private final SharedPreferences prefs;

    public SignConfigDialog(Context context, PDFHandWriteView view, String sizeKey, String colorKey, String typeKey, int maxSize) {
        this.context = context;
        this.view = view;
        this.sizeKey = sizeKey;
        this.colorKey = colorKey;
        this.typeKey = typeKey;
        this.maxSize = maxSize;
        prefs = context.getSharedPreferences("sign_config", Context.MODE_PRIVATE);
    }

    /**
     * Defaults when a key is missing: size 10, black, type 0.
     */
    public float getPenMaxSizeFromXML(String key) { return prefs.getFloat(key, 10f); }

    public int getPenColorFromXML(String key) { return prefs.getInt(key, Color.BLACK); }

    public int getPenTypeFromXML(String key) { return prefs.getInt(key, 0); }

    private void apply() {
        view.setPenInfo(getPenMaxSizeFromXML(sizeKey), getPenColorFromXML(colorKey), getPenTypeFromXML(typeKey));
    }

    public void showSettingWindow(int width, int height) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        SeekBar size = new SeekBar(context);
        size.setMax(maxSize);
        // Set before the listener is attached, so opening the window writes nothing; the stored
        // float is cut to an int.
        size.setProgress((int) getPenMaxSizeFromXML(sizeKey));
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                // A progress of 0 is stored as 1, so the pen size never drops below 1.
                prefs.edit().putFloat(sizeKey, Math.max(1, progress)).apply();
                apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) { }

            @Override
            public void onStopTrackingTouch(SeekBar s) { }
        });
        layout.addView(size);
        LinearLayout colors = new LinearLayout(context);
        for (int color : COLORS) {
            Button b = new Button(context);
            b.setBackgroundColor(color);
            b.setOnClickListener(v -> {
                prefs.edit().putInt(colorKey, color).apply();
                apply();
            });
            colors.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(colors);
        // Focusable popup of the caller's size, centred over the canvas view.
        PopupWindow window = new PopupWindow(layout, width, height, true);
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
