/*
 * Checks event dispatch to runtime lifecycle observers, using ShellRun.await to wait on
 * conditions. Recorder is an observer whose ON_LOGOUT method logs its own name. The test waits for
 * the runtime to finish start-up and registers two Recorders that share a plugin name. It builds
 * and destroys a C2MainActivity so that no live screen reacts to the event, then dispatches
 * ON_LOGOUT. The runtime state, each Recorder's log, and the return values of dispatchEvent show
 * who handled the event and that ON_OFF_LINE goes unhandled.
 */
package com.c2.mobile.runtime.plugins;

import c2.chinacreate.mobile.MainActivity;
import c2.chinacreate.mobile.ShellRun;

import com.c2.mobile.core.kit.main.C2MainActivity;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2RuntimeState;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runtime events reach every registered observer's @C2RuntimeMethod for that event, screens until destroyed. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeEventsTest extends ShellRun {

    /**
     * Each ON_LOGOUT it receives is logged as name:logout. Every instance reports the plugin name
     * Recorder, which is how the test checks replacement.
     */
    public static class Recorder implements C2RuntimeLifeCycleObserver {
        final List<String> seen = new ArrayList<>();
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        /**
         * The event string ties this method to dispatchEvent("ON_LOGOUT").
         */
        @C2RuntimeMethod(event = "ON_LOGOUT")
        public void onLogout() {
            seen.add(name + ":logout");
        }

        @Override
        public String getPluginName() {
            return "Recorder";
        }
    }

    @Test
    public void logoutReachesTheRuntimeAndEachObserverOnceAndUnhandledEventsReportSo() {
        // the runtime starts with the first screen and registers itself; its ON_LOGOUT handler re-arms the splash
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the state ON_INIT_PREMICRO_FINISH, so the runtime has registered itself before
        // the event is sent.
        ShellRun.await("the runtime started", () -> C2AbsRuntimeManager.getInstance().getC2RuntimeState() == C2RuntimeState.ON_INIT_PREMICRO_FINISH);
        Recorder old = new Recorder("old");
        Recorder current = new Recorder("current");
        C2AbsRuntimePlugins.getInstance().addRuntimeLifecycleObserver(old);
        // Both observers share the name Recorder; the asserts below show that only this later one
        // gets events.
        C2AbsRuntimePlugins.getInstance().addRuntimeLifecycleObserver(current);
        // a destroyed main screen would otherwise answer the logout by opening the login screen
        Robolectric.buildActivity(C2MainActivity.class).setup().pause().stop().destroy();
        // Clears the queue so the check below sees only activities started by the dispatch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A true return means the event was handled, as opposed to the false returned for
        // ON_OFF_LINE below.
        assertTrue(C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_LOGOUT"));
        assertNull("a destroyed screen takes no events", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The runtime's own ON_LOGOUT handler has moved its state from ON_INIT_PREMICRO_FINISH to
        // ON_AD_FINISH.
        assertEquals(C2RuntimeState.ON_AD_FINISH, C2AbsRuntimeManager.getInstance().getC2RuntimeState());
        // Exactly one entry, so the current observer got the event once.
        assertEquals(List.of("current:logout"), current.seen);
        assertTrue("an observer of the same plugin name is replaced", old.seen.isEmpty());
        // nobody handles ON_OFF_LINE here, so the caller shows the offline dialog itself
        assertFalse(C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_OFF_LINE"));
    }
}
