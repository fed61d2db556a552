/*
 * Sends an exception straight to the app's default uncaught-exception handler under ShellRun's
 * setup and follows what happens next. The open screen must finish, and CustomErrorActivity must
 * start with the stack trace in "crash_stack_trace". On that error screen, the first button found
 * must start CustomSplashActivity and finish the error screen.
 */
package com.c2.mobile.core.exception.crash;

import android.content.Intent;
import android.widget.Button;

import c2.chinacreate.mobile.CustomSplashActivity;
import c2.chinacreate.mobile.ShellRun;

import com.c2.mobile.library.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An uncaught exception closes the screens, opens CustomErrorActivity, which restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest extends ShellRun {

    @Test
    public void uncaughtExceptionShowsTheErrorScreenWhoseButtonRestartsAtTheSplash() {
        // A screen is open first so there is something for the handler to close.
        ThemeActivity screen = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // The handler is called directly rather than by throwing, so the exception never unwinds
        // the test's own thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        assertTrue(screen.isFinishing());
        Intent error = app.getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), error.getComponent().getClassName());
        // The error screen is built from the started intent so that it sees the trace extra.
        CustomErrorActivity errorScreen = Robolectric.buildActivity(CustomErrorActivity.class, error).setup().get();
        // The first Button under the content view is taken as the restart button; if there were
        // none, the click below would fail with a null.
        Button restart = findButton((android.view.ViewGroup) errorScreen.findViewById(android.R.id.content));
        assertTrue(error.getStringExtra("crash_stack_trace").contains("boom"));

        restart.performClick();

        assertEquals(CustomSplashActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(errorScreen.isFinishing());
    }

    /**
     * Searches depth-first in child order, descending into each group before later siblings, and
     * returns the first Button found or null.
     */
    private static Button findButton(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View v = group.getChildAt(i);
            if (v instanceof Button) return (Button) v;
            if (v instanceof android.view.ViewGroup) {
                Button b = findButton((android.view.ViewGroup) v);
                if (b != null) return b;
            }
        }
        return null;
    }
}
