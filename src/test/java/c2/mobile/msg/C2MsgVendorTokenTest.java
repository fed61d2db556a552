/*
 * Registers the device against the shared servers, then checks that the gateway received a channel
 * token upload. That upload must carry the device token, the channel type and the registration id
 * the MiPush client holds. The test then unregisters the push helper and registers it again in the
 * same process. The first answer the callback gets must be the new registration id, not the one
 * uploaded before.
 */
package c2.mobile.msg;


import android.content.Context;

import c2.mobile.msg.push.C2PushHelper;
import c2.mobile.msg.push.C2PushType;
import c2.mobile.msg.push.IPushRegisterCallBack;

import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static c2.mobile.msg.PushRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * After the device registers, the vendor push token (here MiPush, the fallback on a device
 * of no supported vendor) is uploaded for the device. Unregistered and registered again in the
 * same process, the push helper hands on the vendor's new token first, as the upload takes the first.
 */
@RunWith(RobolectricTestRunner.class)
public class C2MsgVendorTokenTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void uploadsTheVendorTokenOfTheRegisteredDevice() {
        registerDevice();
        // The upload happens asynchronously after registration, so the test polls the gateway's
        // recorded requests.
        await("channel token uploaded", () -> !server.received("/msg/api/devices/updateChannelToken").isEmpty());

        JsonObject body = server.received("/msg/api/devices/updateChannelToken").get(0).json().getAsJsonObject();
        assertEquals(DEVICE_TOKEN, body.get("deviceToken").getAsString());
        assertEquals("xiaomi", body.get("channelType").getAsString());
        // The id the MiPush client holds at this point must be the one that was uploaded.
        String regId = MiPushClient.getRegId(RuntimeEnvironment.getApplication());
        assertNotNull(regId);
        assertEquals(regId, body.get("channelToken").getAsString());

        Context app = RuntimeEnvironment.getApplication();
        C2PushHelper.getInstance().unRegister(app);
        // One-element array so the anonymous callback can write to it; only the first answer,
        // success or error, is kept.
        String[] first = {null};
        C2PushHelper.getInstance().register(app, new IPushRegisterCallBack() {
            @Override
            public void pushRegisterSuccess(C2PushType pushType, String token) {
                if (first[0] == null) first[0] = token;
            }

            @Override
            public void pushRegisterError(C2PushType pushType, Throwable throwable) {
                if (first[0] == null) first[0] = "error: " + throwable;
            }
        });
        await("the push helper answers the new registration", () -> first[0] != null);
        // A different registration id proves the registration was redone, and that new id must be
        // the first token handed on.
        assertNotEquals(regId, MiPushClient.getRegId(app));
        assertEquals(MiPushClient.getRegId(app), first[0]);
    }
}
