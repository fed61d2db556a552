package com.c2.mobile.runtime.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import c2.mobile.persistent.C2PersistentLoader;
import c2.server.AuthArea;
import c2.server.DeviceArea;
import c2.server.GatewayServer;

import com.c2.mobile.core.encryption.C2CodeType;
import com.c2.mobile.core.encryption.C2Encryption;
import com.c2.mobile.runtime.bean.C2LoginParamsBean;
import com.c2.mobile.runtime.bean.C2OrgBean;
import com.c2.mobile.runtime.bean.C2RegisterBean;
import com.c2.mobile.runtime.bean.C2UserInfo;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeMethod;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account jobs against the gateway stand-in: register, login, orgs, device binding, refresh, logout. */
@RunWith(RobolectricTestRunner.class)
public class C2AccountManagerTest {
    private static final String KEY = "1234567812345678";
    private static GatewayServer server;
    static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private final C2AccountManager account = C2AccountManager.getInstance();

    public static class Events implements C2RuntimeLifeCycleObserver {
        @C2RuntimeMethod(event = "ON_LOGIN") public void login() { EVENTS.add("ON_LOGIN"); }
        @C2RuntimeMethod(event = "ON_LOGOUT") public void logout() { EVENTS.add("ON_LOGOUT"); }
        @C2RuntimeMethod(event = "ON_REGISTER") public void register() { EVENTS.add("ON_REGISTER"); }
        @C2RuntimeMethod(event = "ON_REFRESH_TOKEN") public void refresh() { EVENTS.add("ON_REFRESH_TOKEN"); }
        @C2RuntimeMethod(event = "ON_BIND") public void bind() { EVENTS.add("ON_BIND"); }
        @C2RuntimeMethod(event = "ON_UNBIND") public void unbind() { EVENTS.add("ON_UNBIND"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() {
        C2AbsRuntimePlugins.getInstance().addRuntimeLifecycleObserver(new Events());
        EVENTS.clear();
    }

    private void register(String name) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        account.register(name, "1111", "13800000000", C2Encryption.encode(C2CodeType.AES, "secret", KEY, KEY),
                new C2AccountManager.OnRegisterListener() {
                    @Override public void onRegisterSuccess(C2RegisterBean bean) {
                        AuthArea.orgsOf(server, bean.getUserId()).add(Map.of("orgId", "o1", "orgName", "总部"));
                        done.countDown();
                    }
                    @Override public void onRegisterFail(String code, String error) { }
                });
        await(done);
    }

    private String login(String name, String password, String authType) throws Exception {
        String[] result = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        C2LoginParamsBean params = new C2LoginParamsBean();
        params.setType("password");
        params.setUsername(name);
        params.setPassword(password);
        params.setAuthType(authType);
        account.loginV2(params, new C2AccountManager.OnLoginV2Listener() {
            @Override public void onLoginV2Success(String authCode) { result[0] = "ok:" + authCode; done.countDown(); }
            @Override public void onLoginV2Fail(String code, String error) { result[0] = code; done.countDown(); }
        });
        await(done);
        return result[0];
    }

    @Test
    public void registerLoginOrgsBindRefreshLogout() throws Exception {
        register("alice");
        assertEquals("ok:", login("alice", "secret", "2"));
        waitFor(() -> account.getUserInfo() != null && "alice".equals(account.getUserInfo().getUsername()) && EVENTS.contains("ON_LOGIN"));
        C2UserInfo user = account.getUserInfo();
        assertEquals("alice", user.getUsername());
        String token = C2PersistentLoader.getInstance().getString("c2_authorization_token");
        List<GatewayServer.Request> userCalls = server.received("/mams/api/auth/user");
        assertEquals("Bearer " + token, userCalls.get(userCalls.size() - 1).header("Authorization"));

        List<C2OrgBean>[] orgs = new List[1];
        CountDownLatch orgsDone = new CountDownLatch(1);
        account.requestOrgs(new C2AccountManager.OnOrgListener() {
            @Override public void onResult(List<C2OrgBean> list) { orgs[0] = list; orgsDone.countDown(); }
            @Override public void onError(String code, String errMsg) { }
        });
        await(orgsDone);
        assertEquals("总部", orgs[0].get(0).getOrgName());
        CountDownLatch chosen = new CountDownLatch(1);
        account.chooseOrg(false, "o1", new C2AccountManager.OnOrgTokenListener() {
            @Override public void onSuccess() { chosen.countDown(); }
            @Override public void onError(String code, String error) { }
        });
        await(chosen);
        assertEquals("o1", C2PersistentLoader.getInstance().getString("ORG_ID"));
        assertNotEquals(token, C2PersistentLoader.getInstance().getString("c2_authorization_token"));

        account.bindUser("dev-token-1");
        waitFor(() -> EVENTS.contains("ON_BIND"));
        assertEquals(user.getUserId(), DeviceArea.bindings(server).get("dev-token-1"));
        account.unBindUser("dev-token-1");
        waitFor(() -> EVENTS.contains("ON_UNBIND"));
        assertTrue(DeviceArea.bindings(server).isEmpty());

        String before = C2PersistentLoader.getInstance().getString("c2_authorization_token");
        CountDownLatch refreshed = new CountDownLatch(1);
        account.refreshToken(KEY, listener(refreshed, new String[1]));
        await(refreshed);
        assertNotEquals(before, C2PersistentLoader.getInstance().getString("c2_authorization_token"));

        CountDownLatch out = new CountDownLatch(1);
        account.logout(true, new C2AccountManager.OnLogoutListener() {
            @Override public void onLogoutSuccess() { out.countDown(); }
            @Override public void onLogoutFail() { }
        });
        await(out);
        assertTrue(EVENTS.containsAll(List.of("ON_LOGIN", "ON_REFRESH_TOKEN", "ON_BIND", "ON_UNBIND", "ON_LOGOUT")));
    }

    @Test
    public void refreshReportsOtherDeviceAndExpiredLogin() throws Exception {
        register("bob");
        assertEquals("A0210", login("bob", "wrong", "2"));
        String authCode = login("bob", "secret", "1");
        assertTrue(authCode, authCode.length() > 10);
        CountDownLatch chosen = new CountDownLatch(1);
        account.chooseOrg(true, "o1", new C2AccountManager.OnOrgTokenListener() {
            @Override public void onSuccess() { chosen.countDown(); }
            @Override public void onError(String code, String error) { }
        });
        await(chosen);
        waitFor(() -> EVENTS.contains("ON_LOGIN"));

        // The same account signs in on another phone: this device is then offline.
        String body = "{\"username\":\"bob\",\"password\":\"" + C2Encryption.encode(C2CodeType.AES, "secret", KEY, KEY)
                + "\",\"authType\":\"2\",\"deviceId\":\"phone-2\",\"device\":{\"model\":\"Pixel 8\"}}";
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "/mams/api/auth/login"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        String[] outcome = new String[1];
        CountDownLatch offline = new CountDownLatch(1);
        account.refreshToken(KEY, listener(offline, outcome));
        await(offline);
        assertEquals("offline", outcome[0]);
        assertEquals("Pixel 8", account.getDeviceModel());
        assertNotNull(account.getOfflineTime());

        // An unknown refresh token: the login has expired.
        C2PersistentLoader.getInstance().put("refreshToken", "gone");
        CountDownLatch invalid = new CountDownLatch(1);
        account.refreshToken(KEY, listener(invalid, outcome));
        await(invalid);
        assertEquals("invalid", outcome[0]);
    }

    @Test
    public void shortLivedTokenIsRefreshedByTheLoopThenThisDeviceLogsOut() throws Exception {
        register("erin");
        AuthArea.expires = 1;
        try {
            assertEquals("ok:", login("erin", "secret", "2"));
        } finally {
            AuthArea.expires = 7200;
        }
        waitFor(() -> EVENTS.contains("ON_LOGIN"));
        String first = C2PersistentLoader.getInstance().getString("c2_authorization_token");
        waitFor(() -> server.received("/mams/api/auth/refresh").size() > 0
                && !first.equals(C2PersistentLoader.getInstance().getString("c2_authorization_token")));
        CountDownLatch out = new CountDownLatch(1);
        account.logoutForOnly(true, new C2AccountManager.OnLogoutListener() {
            @Override public void onLogoutSuccess() { out.countDown(); }
            @Override public void onLogoutFail() { }
        });
        await(out);
        assertTrue(!EVENTS.contains("ON_LOGOUT"));
    }

    private static C2AccountManager.OnRefreshTokenListener listener(CountDownLatch done, String[] outcome) {
        return new C2AccountManager.OnRefreshTokenListener() {
            @Override public void onRefreshTokenSuccess() { outcome[0] = "ok"; done.countDown(); }
            @Override public void onTokenInvalid() { outcome[0] = "invalid"; done.countDown(); }
            @Override public void onDeviceOffLine() { outcome[0] = "offline"; done.countDown(); }
            @Override public void onRefreshTokenFail() { outcome[0] = "fail"; done.countDown(); }
        };
    }

    static void await(CountDownLatch latch) throws InterruptedException {
        assertTrue("timed out", latch.await(30, TimeUnit.SECONDS));
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
