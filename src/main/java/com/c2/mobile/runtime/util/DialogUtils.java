package com.c2.mobile.runtime.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirm dialogs of the runtime.
 */
public class DialogUtils {

    /**
     * A shown dialog with a title, an optional message and view, a confirm button in
     * confirmColor and a cancel button; each button hands the dialog to its listener.
     */
    public static Dialog showConformDialog(Context context, String title, String subTitle, View view,
                                           String confirmText, String cancelText, int confirmColor,
                                           Function1<Dialog, Unit> onConfirm, Function1<Dialog, Unit> onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(subTitle)
                .setView(view)
                .setPositiveButton(confirmText, null)
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(confirmColor);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onConfirm.invoke(dialog));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (onCancel != null) onCancel.invoke(dialog);
                else dialog.dismiss();
            });
        });
        dialog.show();
        return dialog;
    }
}
