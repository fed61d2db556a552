package com.c2.mobile.runtime.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import c2.chinacreate.mobile.MainActivity;
import c2.chinacreate.mobile.ShellRun;

import com.c2.mobile.core.kit.main.C2MainActivity;
import com.c2.mobile.runtime.R;
import com.c2.mobile.runtime.auth.C2AccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user the operator flagged is asked on the main screen to change the password; "do not remind" clears the flag on
 * the server, and the main screen asks no more.
 */
@RunWith(RobolectricTestRunner.class)
public class C2ModifyPasswordManagerTest extends ShellRun {

    @Test
    public void flaggedUserIsPromptedOnTheMainScreenUntilDoNotRemind() {
        ShellRun.signedInEarlier("carol");
        String userId = C2AccountManager.getInstance().getUserInfo().getUserId();
        Map<String, Object> stored = ((Map<String, Map<String, Object>>) ShellRun.server.store.get("auth.users")).get("carol");
        stored.put("isAlertChangePassword", 1);

        Intent next = ShellRun.launch();
        // the runtime fetches the user's info as it starts
        ShellRun.await("the flag fetched", () -> C2AccountManager.getInstance().getUserInfo().getIsAlertChangePassword() == 1);
        Robolectric.buildActivity(ShellRun.classOf(next).asSubclass(C2MainActivity.class), next).setup();
        ShellRun.await("the prompt shows", () -> prompts().size() == 1 && prompts().get(0).isShowing());
        Dialog prompt = prompts().get(0);
        for (int id : new int[]{R.id.tv_title, R.id.tv_message, R.id.negative, R.id.positive}) {
            assertTrue(((TextView) prompt.findViewById(id)).getText().length() > 0);
        }
        assertEquals("不再提醒", ((TextView) prompt.findViewById(R.id.negative)).getText().toString());

        prompt.findViewById(R.id.negative).performClick();
        ShellRun.await("the flag cleared", () -> "0".equals(String.valueOf(stored.get("isAlertChangePassword")))
                && C2AccountManager.getInstance().getUserInfo().getIsAlertChangePassword() == 0);
        assertEquals(1, ShellRun.server.received("/mams/api/v2/users/" + userId).size());

        // the launcher tapped again while the program runs opens the main screen, which no longer prompts
        Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        ShellRun.await("the main screen started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent again = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(ShellRun.classOf(again).asSubclass(C2MainActivity.class), again).setup();
        assertEquals(1, prompts().size());
    }

    private static List<Dialog> prompts() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof C2ModifyPwdUpdateDialog) found.add(d);
        }
        return found;
    }
}
