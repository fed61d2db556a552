package c2.mobile.im.kit;

import android.os.Looper;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.template.message.C2DefaultMessageUICustomizationImpl;
import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The kit's launch step and the platform events it handles; its router, interceptors and templates. */
@RunWith(RobolectricTestRunner.class)
public class C2ImKitLaunchTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void loginRefreshAndLogoutEventsDriveTheImCore() {
        login("u1", "Alice", "tok1");
        await("my sessions loaded from the server", () -> !server.received("/im/api/v1/mysessions").isEmpty());
        assertEquals("Bearer tok1", server.received("/im/api/v1/mysessions").get(0).header("Authorization"));

        C2PersistentLoader.getInstance().put("c2_authorization_token", "tok1-refreshed");
        C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_REFRESH_TOKEN");
        assertEquals("tok1-refreshed", C2IMClient.getInstance().getUserToken());

        C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_LOGOUT");
        await("IM logged out", () -> C2IMClient.getInstance().getAuthInfo() == null);
    }

    @Test
    public void anInterceptorTakesOverItsRouteAndTemplatesFollowTheMessageType() {
        String[] seen = {null};
        C2ImKitClient.getInstance().setRouteInterceptor(C2RouterConstant.CHAT, (context, extras) -> seen[0] = extras.getString("sessionId"));
        C2ImKitClient.getInstance().getRouter().jumpC2ChatAct("s-intercepted", -1);
        await("the interceptor ran", () -> "s-intercepted".equals(seen[0]));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no chat screen was started", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        C2ImKitClient.getInstance().removeRouteInterceptor(C2RouterConstant.CHAT);

        assertEquals(R.layout.chat_item_message_layout,
                C2ImKitClient.getInstance().getUICustomizationOnMessageType(C2MessageType.TEXT).getContentLayoutRes(null));
        assertEquals(R.layout.chat_item_voice_layout,
                C2ImKitClient.getInstance().getUICustomizationOnMessageType(C2MessageType.AUDIO).getContentLayoutRes(null));
        assertTrue(C2ImKitClient.getInstance().getUICustomizationOnMessageType(C2MessageType.CUSTOM) instanceof C2DefaultMessageUICustomizationImpl);
        assertFalse(C2ImKitClient.getInstance().getUICustomizationOnMessageType(C2MessageType.IMAGE) instanceof C2DefaultMessageUICustomizationImpl);
    }
}
