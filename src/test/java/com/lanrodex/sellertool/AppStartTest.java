package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.lanrodex.authority.presentation.LoginActivity;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.sellertool.presentation.activity.MainActivity;
import com.lanrodex.sellertool.presentation.activity.SellerNavigationDrawer;
import com.lanrodex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J1 app start and J2 sign in, against the local stand-in server (stubs/server, seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static StubServer sServer;

    /**
     * Robolectric creates the application before @Before, so the endpoint is set here, before the
     * first application of this class builds its graph.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        sServer = StubServer.start(0);
        System.setProperty("lanrodex.api.endpoint", sServer.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void j1_withoutTokenTheLauncherOpensSignIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = waitForStartedActivity(main);
        assertEquals("com.lanrodex.action.VGG_LOGIN", next.getAction());
        assertEquals(LoginActivity.class.getName(), resolve(next));
    }

    @Test
    public void j2_powerSellerSignInOpensTheDrawer() throws Exception {
        LoginActivity login = signIn("seller@example.com", "Seller-Pass-1");

        Intent next = waitForStartedActivity(login);
        assertEquals("com.lanrodex.action.SELLER_INCENTIVES_CONTAINER", next.getAction());
        assertEquals(SellerNavigationDrawer.class.getName(), resolve(next));
    }

    @Test
    public void j2_sellerWithoutPowerSellerRoleGetsTheNotPowerSellerPage() throws Exception {
        LoginActivity login = signIn("buyer@example.com", "Buyer-Pass-1");

        Intent next = waitForStartedActivity(login);
        assertEquals("com.lanrodex.action.NOT_POWERSELLER", next.getAction());
        assertEquals(GlobalConstants.NOT_POWERSELLER_URL, next.getDataString());
    }

    @Test
    public void j2_wrongPasswordShowsAnError() throws Exception {
        LoginActivity login = signIn("seller@example.com", "wrong-password");
        EditText password = (EditText) login.findViewById(R.id.password);

        long end = System.currentTimeMillis() + 20000;
        while (password.getError() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(password.getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void j2_emptyInputShowsAnError() {
        LoginActivity login = signIn("", "");

        assertNotNull(((EditText) login.findViewById(R.id.username)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static LoginActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        ShadowLooper.idleMainLooper();
        return login;
    }

    /**
     * The token and roles requests run on io threads and answer on the main looper, so idle it
     * until something is started or 20 seconds pass.
     */
    private static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started within 20 s");
    }

    private static String resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity answers " + intent, info);
        return info.activityInfo.name;
    }
}
