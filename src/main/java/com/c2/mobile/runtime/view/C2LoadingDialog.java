/*
 * A dialog showing only a progress spinner; outside touches do not dismiss it, though back still
 * cancels it.
 */
package com.c2.mobile.runtime.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain modal progress spinner.
 */
public class C2LoadingDialog extends Dialog {

    public C2LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
