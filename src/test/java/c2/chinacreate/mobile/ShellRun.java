package c2.chinacreate.mobile;

import android.content.Intent;
import android.os.Looper;

import c2.server.GatewayServer;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.kit.C2SplashActivity;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2OfflineDialogManager;
import com.c2.mobile.runtime.bean.C2LoginBean;
import com.c2.mobile.runtime.bean.C2LoginParamsBean;
import com.c2.mobile.runtime.bean.C2RegisterBean;
import com.c2.mobile.runtime.constant.C2AppConstant;

import c2.chinacreate.mobile.customUtils.customStorageUtil;
import c2.server.AuthArea;
import c2.server.LocalAuthArea;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the shell tests: the gateway stand-in of a run, a fresh launch state for each test, a wait on the main looper. */
public abstract class ShellRun {
    public static GatewayServer server;

    @BeforeClass
    public static void startShellServer() throws Exception {
        startServer();
    }

    @Before
    public void freshProcess() throws Exception {
        newProcess();
    }

    @AfterClass
    public static void stopShellServer() {
        server.close();
    }

    /** For @BeforeClass: the gateway stand-in on loopback, named by c2.gateway before the app is created. */
    public static GatewayServer startServer() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
        return server;
    }

    /**
     * For @Before: what a new process starts with. The JVM (and so the runtime's singletons) outlives each test's
     * Application, so the runtime's launch state and the cached app configuration are set back as a fresh process has them.
     */
    public static void newProcess() throws Exception {
        for (String name : new String[]{"runtimeState", "c2SplashLaunchListener", "c2AbsRuntimeLaunchListener"}) {
            Field f = C2AbsRuntimeManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(C2AbsRuntimeManager.getInstance(), null);
        }
        Field config = C2ConfigManager.class.getDeclaredField("appConfig");
        config.setAccessible(true);
        config.set(null, null);
        C2OfflineDialogManager.getInstance().restore();
    }

    /**
     * What an earlier session left: the user registered, signed in through the account manager into organisation
     * "org1" (名创科技), with the user info fetched, automatic login on (as the login page's isAutoLogin sets it) and
     * the guide already seen.
     */
    public static void signedInEarlier(String username) {
        C2AccountManager accounts = C2AccountManager.getInstance();
        AtomicBoolean done = new AtomicBoolean();
        accounts.register(username, "", "13800000000", "secret1", new C2AccountManager.OnRegisterListener() {
            public void onRegisterSuccess(C2RegisterBean bean) {
                done.set(true);
            }

            public void onRegisterFail(String code, String error) {
                fail("register: " + error);
            }
        });
        await("registered", done::get);
        C2LoginParamsBean params = new C2LoginParamsBean();
        params.setUsername(username);
        params.setPassword("secret1");
        done.set(false);
        accounts.login(params, new C2AccountManager.OnLoginListener() {
            public void onLoginSuccess(C2LoginBean bean) {
                accounts.updateUserInfo(null);
            }

            public void onLoginFail(String code, String error) {
                fail("login: " + error);
            }
        });
        await("signed in with the user's info", () -> accounts.getUserInfo() != null);
        Map<String, Object> org = new HashMap<>();
        org.put("orgId", "org1");
        org.put("orgName", "名创科技");
        AuthArea.orgsOf(server, accounts.getUserInfo().getUserId()).add(org);
        done.set(false);
        accounts.chooseOrg(false, "org1", new C2AccountManager.OnOrgTokenListener() {
            public void onSuccess() {
                done.set(true);
            }

            public void onError(String code, String error) {
                fail("choose org: " + error);
            }
        });
        await("organisation chosen", done::get);
        C2PersistentLoader.getInstance().put(C2AppConstant.C2_AUTO_LOGIN, true);
        // the app-local auth server's token pair, which the main screen introspects on resume
        Map<String, Object> local = LocalAuthArea.issue(server);
        customStorageUtil.getInstance().setItem("Haina_At", (String) local.get("access_token"));
        customStorageUtil.getInstance().setItem("Haina_Rt", (String) local.get("refresh_token"));
        C2PersistentLoader.getInstance().put("APP_GUIDE_VERSION_CODE", BuildConfig.VERSION_CODE);
    }

    /** Launches the program (launcher, then the splash it opens) and returns the screen the splash opens next. */
    public static Intent launch() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        await("the splash started", () -> app.peekNextStartedActivity() != null);
        Intent splash = app.getNextStartedActivity();
        Robolectric.buildActivity(classOf(splash).asSubclass(C2SplashActivity.class), splash).setup();
        await("the splash opened the next screen", () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    public static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper (answers and timers post there) until ok holds; its clock moves no faster than real time,
     * so the program's own time-outs (the splash waits 5 s for the gateway) keep their meaning on a loaded machine.
     */
    public static void await(String what, BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (ok.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for: " + what);
    }
}
