/*
 * Process-wide static state: the Application, the gateway URL, the download thread count, a
 * foreground flag and the launcher-step runner. init registers a lifecycle callback that counts
 * started activities, and each time that count crosses between zero and one every registered
 * listener is told the new foreground state. launch builds the step objects, runs their annotated
 * methods in order, then marks launching as finished and releases the callbacks queued by
 * addLauncherEndCallBack; callbacks added after that run at once on the caller's thread.
 */
package com.c2.mobile.core.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.c2.mobile.core.application.launch.C2Juxtapose;
import com.c2.mobile.core.application.launch.C2LauncherStep;
import com.c2.mobile.core.lifecycle.application.C2LifeCycleListenerAdapter;
import com.c2.mobile.log.C2Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the application, the gateway address and the foreground state, and runs the launcher
 * steps. Steps not handed in are found in the manifest: each application meta-data whose value is
 * "C2LauncherStep" names a step class.
 */
public class C2ApplicationWrapper {

    /**
     * A meta-data entry is a step when its string value equals this marker; its key is then taken
     * as the fully qualified class name for Class.forName.
     */
    static final String LAUNCHER_STEP = "C2LauncherStep";

    private static Application application;
    private static String gateWayUrl;
    private static int downloadThreadCount;
    /**
     * Number of activities between onStart and onStop; above zero means foreground.
     */
    private static int startedCount;
    /**
     * Read and set under the launcherEndCallBacks lock together with the queue, so a callback is
     * either queued before the flag is set or run directly, never both and never dropped.
     */
    private static boolean launcherEnd;
    private static final List<C2LifeCycleListenerAdapter> lifeCycleListeners = new ArrayList<>();
    private static final List<Function0<Unit>> launcherEndCallBacks = new ArrayList<>();

    public static void init(Application app, String gateWay, int threadCount) {
        // The counter is registered and reset only when a different Application is passed, so
        // calling init again with the same one just updates the URL and thread count without
        // adding a second counter that would count every start and stop twice.
        if (application != app) {
            app.registerActivityLifecycleCallbacks(new ForegroundCallbacks());
            startedCount = 0;
            launcherEnd = false;
        }
        application = app;
        gateWayUrl = gateWay;
        downloadThreadCount = threadCount;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static String getGateWayUrl() {
        return gateWayUrl;
    }

    public static int getDownloadThreadCount() {
        return downloadThreadCount;
    }

    public static boolean isForeground() {
        return startedCount > 0;
    }

    public static void initApplicationLifeCycle(Application app, C2LifeCycleListenerAdapter listener) {
        if (application == null) {
            // With no earlier init, this registers the foreground counter using whatever gateway
            // and thread count are stored, which on a first call are null and 0.
            init(app, gateWayUrl, downloadThreadCount);
        }
        synchronized (lifeCycleListeners) {
            lifeCycleListeners.add(listener);
        }
    }

    /**
     * Runs the callback once the launcher steps have run; at once if they already have.
     */
    public static void addLauncherEndCallBack(Function0<Unit> callBack) {
        synchronized (launcherEndCallBacks) {
            if (!launcherEnd) {
                launcherEndCallBacks.add(callBack);
                return;
            }
        }
        // Run outside the lock, so a slow callback does not block launch or other callers.
        callBack.invoke();
    }

    /**
     * Creates the steps (given ones, else those named in the manifest), orders them by
     * launchStep() and calls each {@link C2Juxtapose} method with the application context.
     */
    public static void launch(Class<? extends C2LauncherStep>[] steps) {
        List<Class<?>> classes = new ArrayList<>();
        // Only null makes the manifest be searched; an empty array runs no steps.
        if (steps != null) {
            for (Class<? extends C2LauncherStep> c : steps) classes.add(c);
        } else {
            classes.addAll(findLauncherSteps(application));
        }
        List<C2LauncherStep> instances = new ArrayList<>();
        for (Class<?> c : classes) {
            try {
                // Each class needs a reachable no-arg constructor; one that fails is logged and
                // skipped, and the other steps still run.
                instances.add((C2LauncherStep) c.getDeclaredConstructor().newInstance());
            } catch (Exception e) {
                C2Log.e("launcher step " + c.getName() + " not created", e);
            }
        }
        // List.sort is stable, so steps with equal launchStep values keep their list order; e.g.
        // values 2, 1, 1 run as the two 1s in their original order, then the 2.
        instances.sort(Comparator.comparingInt(C2LauncherStep::launchStep));
        for (C2LauncherStep step : instances) {
            // getMethods lists public methods, inherited ones included, so an annotated method
            // must be public to be found; each is invoked with the Application as its single
            // argument, and one with any other signature fails and is logged.
            for (Method m : step.getClass().getMethods()) {
                if (m.isAnnotationPresent(C2Juxtapose.class)) {
                    try {
                        m.setAccessible(true);
                        m.invoke(step, application);
                    } catch (Exception e) {
                        C2Log.e("launcher step " + step.getClass().getName() + "." + m.getName() + " failed", e);
                    }
                }
            }
        }
        List<Function0<Unit>> callBacks;
        // The queue is copied and cleared under the lock and run outside it; a callback that adds
        // another runs it at once, since the flag is already set.
        synchronized (launcherEndCallBacks) {
            launcherEnd = true;
            callBacks = new ArrayList<>(launcherEndCallBacks);
            launcherEndCallBacks.clear();
        }
        for (Function0<Unit> callBack : callBacks) callBack.invoke();
    }

    static List<Class<?>> findLauncherSteps(Context context) {
        List<Class<?>> found = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An application with no meta-data yields an empty list.
            if (info.metaData == null) return found;
            for (String key : info.metaData.keySet()) {
                // Bundle.getString gives null for a value that is not a string, which never equals
                // the marker, so other meta-data entries are skipped.
                if (LAUNCHER_STEP.equals(info.metaData.getString(key))) {
                    try {
                        Class<?> c = Class.forName(key);
                        // A named class that does not implement C2LauncherStep is dropped without
                        // a log entry.
                        if (C2LauncherStep.class.isAssignableFrom(c)) found.add(c);
                    } catch (ClassNotFoundException e) {
                        C2Log.e("launcher step class not found: " + key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            C2Log.e("launcher steps: no package info", e);
        }
        return found;
    }

    private static void notifyForeground(boolean foreground) {
        List<C2LifeCycleListenerAdapter> listeners;
        synchronized (lifeCycleListeners) {
            listeners = new ArrayList<>(lifeCycleListeners);
        }
        // Listeners are copied under the lock and called outside it, so a listener added during
        // notification does not disturb the loop.
        for (C2LifeCycleListenerAdapter l : listeners) l.onForeground(foreground);
    }

    private static class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment compares the old value, so only the change from 0 to 1 reports
            // foreground; a second activity starting while one is visible moves the count from 1
            // to 2 without a notice.
            if (startedCount++ == 0) notifyForeground(true);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement compares the new value, so only the change from 1 to 0 reports
            // background. When switching screens the new activity starts before the old one stops,
            // so the count goes 1, 2, 1 and no background notice fires.
            if (--startedCount == 0) notifyForeground(false);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
