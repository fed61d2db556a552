/*
 * Registers a push click listener, then creates MainActivity with an intent that carries an
 * appLinkUrls extra, as a tap on a vendor notification would. The listener must be called exactly
 * once, with type MIPUSH and that extra.
 */
package c2.mobile.msg;

import android.content.Intent;

import c2.chinacreate.mobile.MainActivity;
import c2.mobile.msg.push.C2PushType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static c2.mobile.msg.PushRun.*;
import static org.junit.Assert.assertEquals;

/** A tap on a vendor push notification opens the launcher, whose data reaches the click listener. */
@RunWith(RobolectricTestRunner.class)
public class C2MsgPushClickTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void launchIntentExtrasReachTheClickListener() {
        List<String> clicks = new ArrayList<>();
        // Each call is recorded as type and extras in one string, so the whole list can be
        // compared as text.
        C2MsgClient.getInstance().setPushClickListener((type, extras) -> clicks.add(type + " " + extras));

        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("appLinkUrls", "c2://notice/7");
        // Only create() is run, and the assertion follows at once, so the listener must be called
        // while the activity is created.
        Robolectric.buildActivity(MainActivity.class, tap).create();

        // The brackets come from List.toString, so only a single click carrying just this extra
        // matches.
        assertEquals("[" + C2PushType.MIPUSH + " {appLinkUrls=c2://notice/7}]", clicks.toString());
    }
}
