package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Note text of the annotation list; a long note is cut to one line with an ellipsis.
 */
public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
