/*
 * Builds an ARouter Postcard for a path, attaches the extras when given, and navigates plainly,
 * with intent flags, or for a result to an activity.
 */
package com.c2.mobile.runtime.router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens an ARouter path with the given extras.
 */
public class C2ARouterUtils {

    public static void navigation(String path, Bundle bundle) {
        build(path, bundle).navigation();
    }

    public static void navigation(String path, Bundle bundle, int flags) {
        build(path, bundle).withFlags(flags).navigation();
    }

    public static void navigation(String path, Bundle bundle, Activity activity, int requestCode) {
        build(path, bundle).navigation(activity, requestCode);
    }

    private static Postcard build(String path, Bundle bundle) {
        Postcard postcard = ARouter.getInstance().build(path);
        // A null bundle is skipped, so the target opens with no extras.
        if (bundle != null) postcard.with(bundle);
        return postcard;
    }
}
