/*
 * Drives app start and sign-in through AppDriver against the stub server and checks which activity
 * each step lands on. Each test launches the launcher activity, follows the intents it starts, and
 * asserts on the action and class reached. The private signIn helper fills the login form and
 * clicks, so that failed sign-ins can be checked on the LoginActivity itself. A seller reaches the
 * drawer, a user without the power-seller role reaches a web page, and bad input keeps the login
 * screen open with a field error and no started activity.
 */
package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanrodex.authority.presentation.LoginActivity;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.sellertool.presentation.activity.MainActivity;
import com.lanrodex.sellertool.presentation.activity.NotPowerSellerWebViewActivity;
import com.lanrodex.sellertool.presentation.activity.SellerNavigationDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * App start and sign in, against the local stand-in server (stubs/server, seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AgainstServer {

    @Test
    public void withoutTokenTheLauncherOpensSignIn() throws Exception {
        // The launcher activity is MainActivity. It does not show sign-in itself but hands off by
        // starting another activity, which is read at the next step.
        Activity main = AppDriver.launch();
        assertEquals(MainActivity.class, main.getClass());

        Intent next = AppDriver.nextStarted(main);
        // The hand-off is an implicit intent carrying this action, so resolving it through
        // AppDriver.start must land on LoginActivity.
        assertEquals("com.lanrodex.action.VGG_LOGIN", next.getAction());
        assertEquals(LoginActivity.class, AppDriver.start(next).getClass());
    }

    @Test
    public void powerSellerSignInOpensTheDrawer() throws Exception {
        Activity drawer = AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);

        assertEquals("com.lanrodex.action.SELLER_INCENTIVES_CONTAINER", drawer.getIntent().getAction());
        assertEquals(SellerNavigationDrawer.class, drawer.getClass());
    }

    @Test
    public void sellerWithoutPowerSellerRoleGetsTheNotPowerSellerPage() throws Exception {
        // This account has no power-seller role, so sign-in ends on the web page whose intent data
        // is NOT_POWERSELLER_URL.
        Activity page = AppDriver.signIn("buyer@example.com", "Buyer-Pass-1");

        assertEquals(NotPowerSellerWebViewActivity.class, page.getClass());
        assertEquals(GlobalConstants.NOT_POWERSELLER_URL, page.getIntent().getDataString());
    }

    @Test
    public void wrongPasswordShowsAnError() throws Exception {
        LoginActivity login = signIn(AppDriver.SELLER, "wrong-password");
        final EditText password = (EditText) login.findViewById(R.id.password);

        // A wrong password is known only after the server answers, so the error is waited for
        // instead of read right after the click.
        AppDriver.waitUntil(() -> password.getError() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyInputShowsAnError() throws Exception {
        // Empty fields are caught before any reply is needed: the username error is already set
        // after the click and one main-looper idle, with no wait.
        LoginActivity login = signIn("", "");

        assertNotNull(((EditText) login.findViewById(R.id.username)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static LoginActivity signIn(String username, String password) throws Exception {
        // AppDriver.follow is expected to end on LoginActivity here; the cast throws
        // ClassCastException if it does not.
        LoginActivity login = (LoginActivity) AppDriver.follow(AppDriver.launch());
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        // Runs the click's posted main-thread work so that synchronous validation results are
        // visible to the caller; server replies may still be pending.
        ShadowLooper.idleMainLooper();
        return login;
    }
}
