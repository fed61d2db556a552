package com.c2.mobile.runtime.vision.theme;

import com.c2.mobile.runtime.vision.theme.bean.C2ThemeBean;

/**
 * A screen that re-skins itself when the theme changes.
 */
public interface IThemeUpdate {
    void updateTheme(C2ThemeBean themeBean);
}
