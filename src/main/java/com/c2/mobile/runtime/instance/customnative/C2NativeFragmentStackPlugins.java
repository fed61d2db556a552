/*
 * Keeps the fragment classes registered as native pages and builds a new instance of the one whose
 * C2NativeModule annotation matches a requested appId and path.
 */
package com.c2.mobile.runtime.instance.customnative;

import androidx.fragment.app.Fragment;

import com.c2.mobile.log.C2Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Native fragments registered as micro-app pages, found by their {@link C2NativeModule}.
 */
public class C2NativeFragmentStackPlugins {

    private static final C2NativeFragmentStackPlugins instance = new C2NativeFragmentStackPlugins();
    private final List<Class<? extends Fragment>> fragments = new ArrayList<>();

    public static C2NativeFragmentStackPlugins getInstance() {
        return instance;
    }

    @SafeVarargs
    public final void registerNativeFragment(Class<? extends Fragment>... classes) {
        for (Class<? extends Fragment> c : classes) {
            // Classes without the annotation are logged and dropped, so every stored class has one
            // and the lookup below reads it without a null check; repeated classes are skipped.
            if (c.getAnnotation(C2NativeModule.class) == null) {
                C2Log.e(c.getName() + " has no @C2NativeModule, not registered");
            } else if (!fragments.contains(c)) {
                fragments.add(c);
            }
        }
    }

    /**
     * A new instance of the fragment registered for this appId and path, or null.
     */
    public Fragment getFragmentByAppId(String appId, String path) {
        for (Class<? extends Fragment> c : fragments) {
            C2NativeModule m = c.getAnnotation(C2NativeModule.class);
            if (m.appId().equals(appId) && m.path().equals(path)) {
                try {
                    // Needs a no-arg constructor; if creation throws, the error is logged and the
                    // search goes on with later classes, ending in null if none works.
                    return c.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    C2Log.e("native fragment " + c.getName() + " not created", e);
                }
            }
        }
        return null;
    }
}
