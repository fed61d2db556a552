/*
 * Builds a button with a transparent background, black text from a string resource and a drawable
 * above it, tagged with the text resource id.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatButton;

public class MyButton extends AppCompatButton {
    @SuppressWarnings("unused")
	private static final String TAG = "MyButton";

    public MyButton(Context context, int res, int textid) {
        super(context);
        setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(res), null, null);
        setBackgroundResource(android.R.color.transparent);
        setTextColor(Color.BLACK);
        setText(context.getString(textid));
        setTag(textid);
        // Padding is 8 pixels on each side.
        setPadding(8, 8,8,8);
    }
}
