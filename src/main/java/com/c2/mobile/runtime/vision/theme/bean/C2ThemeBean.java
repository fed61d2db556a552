package com.c2.mobile.runtime.vision.theme.bean;

/**
 * A theme: the main colour (#RRGGBB or #AARRGGBB) that themed views take.
 */
public class C2ThemeBean {
    private final String mainColor;

    public C2ThemeBean(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getMainColor() {
        return mainColor;
    }
}
