package com.c2.mobile.runtime.vision.theme;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.vision.theme.bean.C2ThemeBean;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The current theme and the screens using it. A new theme reaches every live screen at once;
 * a screen that missed a change gets it on resume.
 */
public class C2ThemeManager {

    public static final C2ThemeManager INSTANCE = new C2ThemeManager();
    static final String DEFAULT_COLOR = "#0057FF";
    private C2ThemeBean currentTheme;
    private final Map<Activity, C2ThemeBean> screens = new WeakHashMap<>();

    /**
     * The current theme; by default the app configuration's main colour.
     */
    public synchronized C2ThemeBean getCurrentTheme() {
        if (currentTheme == null) currentTheme = configTheme();
        return currentTheme;
    }

    private static C2ThemeBean configTheme() {
        C2ConfigManager.C2ConfigModel config = C2ConfigManager.getInstance().getAppConfig();
        String color = config == null ? null : config.getMainColor();
        return new C2ThemeBean(TextUtils.isEmpty(color) ? DEFAULT_COLOR : color);
    }

    /**
     * Applies the theme to every live screen; null applies the app configuration's theme.
     */
    public void setCurrentTheme(Context context, C2ThemeBean themeBean) {
        Map<Activity, C2ThemeBean> copy;
        synchronized (this) {
            currentTheme = themeBean != null ? themeBean : configTheme();
            copy = new WeakHashMap<>(screens);
        }
        for (Activity activity : copy.keySet()) update(activity);
    }

    public synchronized void appUsingChangeTheme(Activity activity) {
        if (activity instanceof IThemeUpdate && !screens.containsKey(activity)) screens.put(activity, null);
    }

    public void onResume(Activity activity) {
        C2ThemeBean applied;
        synchronized (this) {
            applied = screens.get(activity);
        }
        if (applied != getCurrentTheme()) update(activity);
    }

    public synchronized void onDestroy(Activity activity) {
        screens.remove(activity);
    }

    private void update(Activity activity) {
        C2ThemeBean theme = getCurrentTheme();
        synchronized (this) {
            screens.put(activity, theme);
        }
        ((IThemeUpdate) activity).updateTheme(theme);
    }
}
