/*
 * A LayoutInflater factory that builds only views whose XML asks for theme colouring and returns
 * null for all others, so the inflater creates those itself. Each themed view is created through
 * the context's inflater and kept behind a weak reference. It is coloured with the current theme's
 * main colour at once. applySkin later repaints every remembered view that is still alive with
 * whatever colour C2ThemeManager now holds.
 */
package com.c2.mobile.runtime.vision.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.c2.mobile.runtime.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the views that carry theme attributes (app:textColor on a text view,
 * app:filterColorTheme on an image view) and colours them with the current theme; applySkin
 * re-colours them after a theme change. Other views are left to the normal inflation.
 */
public class ThemeFactory implements LayoutInflater.Factory {

    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final List<WeakReference<View>> themedViews = new ArrayList<>();

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        TypedArray text = context.obtainStyledAttributes(attrs, R.styleable.C2ThemeTextView);
        // A text view counts as themed whenever it sets app:textColor; the value itself is never
        // read, because the theme colour replaces it.
        boolean themedText = text.hasValue(R.styleable.C2ThemeTextView_textColor);
        text.recycle();
        TypedArray image = context.obtainStyledAttributes(attrs, R.styleable.C2ThemeImageView);
        boolean themedImage = image.getBoolean(R.styleable.C2ThemeImageView_filterColorTheme, false);
        image.recycle();
        if (!themedText && !themedImage) return null;
        View view = createView(name, context, attrs);
        if (view != null) {
            // Weak references let the views of destroyed screens be collected. Cleared references
            // stay in the list and are skipped by applySkin.
            themedViews.add(new WeakReference<>(view));
            apply(view, C2ThemeManager.INSTANCE.getCurrentTheme().getMainColor());
        }
        return view;
    }

    private static View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // A dotted name is a full class name and is created with no prefix.
            if (name.contains(".")) return inflater.createView(name, null, attrs);
            for (String prefix : PREFIXES) {
                try {
                    // The first prefix whose class loads wins. ClassNotFoundException moves on to
                    // the next prefix, while any other exception ends the search and returns null.
                    return inflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void applySkin() {
        String color = C2ThemeManager.INSTANCE.getCurrentTheme().getMainColor();
        for (WeakReference<View> ref : themedViews) {
            View view = ref.get();
            if (view != null) apply(view, color);
        }
    }

    private static void apply(View view, String color) {
        int c = Color.parseColor(color);
        // A view that is neither a TextView nor an ImageView is left unchanged; the ImageView tint
        // uses setColorFilter's default SRC_ATOP mode.
        if (view instanceof TextView) ((TextView) view).setTextColor(c);
        else if (view instanceof ImageView) ((ImageView) view).setColorFilter(c);
    }
}
