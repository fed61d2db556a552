package c2.chinacreate.mobile;

import android.content.Intent;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.kit.C2LoginActivity;
import com.c2.mobile.core.kit.main.C2MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3: a signed-in user's launch refreshes the token and opens the main screen; a refused token leads to login. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest extends ShellRun {

    @Test
    public void validTokenIsRefreshedAndTheMainScreenOpens() {
        ShellRun.signedInEarlier("zhangsan");
        String before = C2PersistentLoader.getInstance().getString("refreshToken");

        Intent next = ShellRun.launch();

        assertTrue(next.toString(), C2MainActivity.class.isAssignableFrom(ShellRun.classOf(next)));
        assertEquals(1, ShellRun.server.received("/mams/api/auth/refresh").size());
        assertTrue(!before.equals(C2PersistentLoader.getInstance().getString("refreshToken")));
    }

    @Test
    public void refusedTokenLeadsToTheLoginScreen() {
        ShellRun.signedInEarlier("lisi");
        C2PersistentLoader.getInstance().put("refreshToken", "revoked-token");

        Intent next = ShellRun.launch();

        assertEquals(C2LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
