/*
 * Tracks the app's activities, newest on top, through the Application lifecycle callbacks, and
 * keeps a separate stack of micro-app page entries, each holding an activity. init empties both
 * lists and registers the singleton. Created or resumed activities move to the end of the activity
 * list. A destroyed activity leaves that list and takes its micro-app entries with it. The pop
 * methods remove entries from the micro-app stack and finish the activity each removed entry
 * holds, and every list access synchronizes on the singleton.
 */
package com.c2.mobile.runtime.stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.c2.mobile.runtime.bean.C2MicroStackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities (the top one is current) and the stack of open micro-app pages,
 * each keyed by appId + tag.
 */
public class C2AppStackManager implements Application.ActivityLifecycleCallbacks {

    private static final C2AppStackManager instance = new C2AppStackManager();
    private final List<Activity> activities = new ArrayList<>();
    private final List<C2MicroStackBean> microApps = new ArrayList<>();

    public static C2AppStackManager getInstance() {
        return instance;
    }

    public synchronized void init(Application application) {
        activities.clear();
        microApps.clear();
        // Unregistering before registering keeps a repeated init from adding this listener twice,
        // which would deliver each callback twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void pushMicroApp(C2MicroStackBean bean) {
        microApps.add(bean);
    }

    public synchronized C2MicroStackBean getCurrentMicroApp() {
        return microApps.isEmpty() ? null : microApps.get(microApps.size() - 1);
    }

    /**
     * Closes the top micro-app page.
     */
    public synchronized void popCurrentMicroApp() {
        if (!microApps.isEmpty()) finish(microApps.remove(microApps.size() - 1));
    }

    /**
     * Closes the topmost page of the micro-app with this key (appId + tag).
     */
    public synchronized void popMicroApp(String key) {
        // Scanning from the top means only the newest page with this key is closed, even if older
        // pages share it.
        for (int i = microApps.size() - 1; i >= 0; i--) {
            if (key.equals(keyOf(microApps.get(i)))) {
                finish(microApps.remove(i));
                return;
            }
        }
    }

    /**
     * Closes every page from the top down to the lowest page of the micro-app with this key.
     */
    public synchronized void popToMicroApp(String key) {
        // Scanning from the bottom finds the first occurrence. With pages [A, B, A, C] and key A,
        // lowest is 0 and all four pages are closed, including the matched one.
        int lowest = -1;
        for (int i = 0; i < microApps.size(); i++) {
            if (key.equals(keyOf(microApps.get(i)))) {
                lowest = i;
                break;
            }
        }
        if (lowest < 0) return;
        while (microApps.size() > lowest) finish(microApps.remove(microApps.size() - 1));
    }

    private static String keyOf(C2MicroStackBean bean) {
        return bean.getAppId() + bean.getTag();
    }

    private static void finish(C2MicroStackBean bean) {
        Activity activity = bean.getActivity();
        // Skips entries whose activity is null or already finishing, so popping a page the user
        // has already closed does not finish it a second time.
        if (activity != null && !activity.isFinishing()) activity.finish();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing before adding moves an already tracked activity to the top instead of listing
        // it twice, so currentActivity returns the last created or resumed one.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Scans backwards so removals do not shift indexes not yet visited, and drops every entry
        // that held the destroyed activity so the stack never points at a dead screen.
        for (int i = microApps.size() - 1; i >= 0; i--) {
            if (microApps.get(i).getActivity() == activity) microApps.remove(i);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
