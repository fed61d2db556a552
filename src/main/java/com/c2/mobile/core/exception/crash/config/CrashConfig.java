/*
 * Builds an uncaught-exception handler from settings gathered by the nested Builder; apply
 * installs it on the Application held by C2ApplicationWrapper, and if that is still null nothing
 * is installed. The handler keeps the time of the last shown crash in shared preferences and
 * weighs it, with the foreground state, to decide between passing the crash to the earlier handler
 * and showing the error activity. When showing, it passes the stack trace and display flags as
 * Intent extras, finishes the activities the optional Tracker recorded, then kills the process.
 */
package com.c2.mobile.core.exception.crash.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import com.c2.mobile.core.application.C2ApplicationWrapper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Catches uncaught exceptions: the app's activities are closed and the error activity is shown
 * with the stack trace; from there the user restarts the app. A crash within
 * minTimeBetweenCrashesMs of the last one, or (backgroundMode 0) one while the app is in the
 * background, goes to the previous handler instead.
 */
public class CrashConfig {

    /**
     * Extra keys shared with the error activity, which reads them back under the same names.
     */
    public static final String EXTRA_STACK_TRACE = "crash_stack_trace";
    public static final String EXTRA_RESTART_ACTIVITY = "crash_restart_activity";
    public static final String EXTRA_SHOW_DETAILS = "crash_show_details";
    public static final String EXTRA_SHOW_RESTART = "crash_show_restart";
    public static final String EXTRA_ERROR_DRAWABLE = "crash_error_drawable";
    private static final String PREFS = "c2_crash";
    private static final String LAST_CRASH = "last_crash_time";

    /**
     * 0 means a crash while no activity is started is passed on instead of shown; any other value
     * shows it regardless.
     */
    private int backgroundMode;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities;
    /**
     * A crash sooner than this after the last shown crash is passed on instead of shown, so the
     * error screen does not open again for a crash right after a restart.
     */
    private int minTimeBetweenCrashesMs = 3000;
    private int errorDrawable;
    private Class<? extends Activity> restartActivity;
    private Class<? extends Activity> errorActivity;
    /**
     * Weak references, so recorded activities can still be collected; filled only when
     * trackActivities is set.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static class Builder {
        /**
         * Each setter changes this one config and returns the builder; every call to apply
         * installs a new handler that wraps whatever default handler is current, including one
         * from an earlier apply.
         */
        private final CrashConfig config = new CrashConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int mode) {
            config.backgroundMode = mode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean show) {
            config.showErrorDetails = show;
            return this;
        }

        public Builder showRestartButton(boolean show) {
            config.showRestartButton = show;
            return this;
        }

        public Builder trackActivities(boolean track) {
            config.trackActivities = track;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int ms) {
            config.minTimeBetweenCrashesMs = ms;
            return this;
        }

        public Builder errorDrawable(int drawable) {
            config.errorDrawable = drawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> activity) {
            config.restartActivity = activity;
            return this;
        }

        public Builder errorActivity(Class<? extends Activity> activity) {
            config.errorActivity = activity;
            return this;
        }

        public void apply() {
            config.install(C2ApplicationWrapper.getApplication());
        }
    }

    private void install(Application app) {
        // Disabled, no Application yet or no error activity: returns without touching the default
        // handler.
        if (!enabled || app == null || errorActivity == null) return;
        if (trackActivities) app.registerActivityLifecycleCallbacks(new Tracker());
        // Captured before being replaced so that repeated or background crashes can still reach
        // it; when it is null those crashes are only logged.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            // With no stored time the default 0 makes the gap the whole clock value, so a first
            // crash is never too soon; e.g. with 3000 ms, a crash 1200 ms after the last shown one
            // is passed on.
            boolean tooSoon = now - prefs.getLong(LAST_CRASH, 0) < minTimeBetweenCrashesMs;
            // Uses the started-activity count from C2ApplicationWrapper; if that was never
            // initialised the count stays 0 and every crash counts as background.
            boolean silent = backgroundMode == 0 && !C2ApplicationWrapper.isForeground();
            if (tooSoon || silent) {
                Log.e("CrashConfig", "crash not shown (" + (tooSoon ? "repeated" : "in background") + ")", throwable);
                if (previous != null) previous.uncaughtException(thread, throwable);
                return;
            }
            // commit writes synchronously, so the time reaches storage before the process is
            // killed below.
            prefs.edit().putLong(LAST_CRASH, now).commit();
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            // The restart flag is set only when a restart activity exists, so the error screen
            // never offers a button with nothing to start.
            Intent intent = new Intent(app, errorActivity)
                    .putExtra(EXTRA_STACK_TRACE, trace.toString())
                    .putExtra(EXTRA_SHOW_DETAILS, showErrorDetails)
                    .putExtra(EXTRA_SHOW_RESTART, showRestartButton && restartActivity != null)
                    .putExtra(EXTRA_ERROR_DRAWABLE, errorDrawable)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Stored as a class name so the error activity can rebuild the Intent with
            // Class.forName.
            if (restartActivity != null) intent.putExtra(EXTRA_RESTART_ACTIVITY, restartActivity.getName());
            // Started from the Application context, which is why NEW_TASK is set; CLEAR_TASK
            // leaves the error screen alone in its task.
            app.startActivity(intent);
            synchronized (activities) {
                for (WeakReference<Activity> ref : activities) {
                    Activity a = ref.get();
                    if (a != null) a.finish();
                }
                activities.clear();
            }
            // On this path the earlier handler is not called; the process is ended here instead.
            Process.killProcess(Process.myPid());
        });
    }

    private class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The error activity itself is not recorded, so the cleanup after a later crash does
            // not finish it.
            if (activity.getClass() == errorActivity) return;
            synchronized (activities) {
                activities.add(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                // Also drops references whose activity has already been collected.
                activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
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
}
