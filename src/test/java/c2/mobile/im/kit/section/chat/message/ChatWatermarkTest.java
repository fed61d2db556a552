/*
 * Turns the watermark flag on in the config the server holds for this client's id, then checks
 * that the chat's watermark shows the user's name. The chat is opened only after the fetched app
 * config reports the watermark as on.
 */
package c2.mobile.im.kit.section.chat.message;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.ScrollableWatermarkView;
import c2.server.ConfigArea;

import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;

/** The chat's watermark, on by the client's config, carries the user's name. */
@RunWith(RobolectricTestRunner.class)
public class ChatWatermarkTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void theWatermarkShowsTheUsersNameWhenTheConfigTurnsItOn() throws Exception {
        // The flag is stored under the running client's id, so that this client's config fetch
        // returns it.
        ConfigArea.configs(server).put(C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getClientId(), Map.of("c2ClientWatermark", "1"));
        String sid = chatFromBob();
        await("the client's config fetched", () -> C2ConfigManager.getInstance().getAppConfig() != null
                && C2ConfigManager.getInstance().getAppConfig().isWatermark());
        ChatActivity chat = openChat(sid);
        // The expected mark text is the user's name followed by two spaces.
        assertEquals("Alice  ", ((ScrollableWatermarkView) chat.findViewById(R.id.watermark)).getMarkText());
    }
}
