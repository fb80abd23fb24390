package com.lanrodex.sellertool;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrodex.authority.presentation.LoginActivity;
import com.lanrodex.pluginui.view.MenuItemObserverView;
import com.lanrodex.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the app as a user would, from its launcher, against the local server stand-in.
 */
public final class AppDriver {
    public static final String SELLER = "seller@example.com";
    public static final String SELLER_PASSWORD = "Seller-Pass-1";

    private AppDriver() {
    }

    /**
     * Starts a freshly seeded server and points the app's endpoint at it. Call it in @BeforeClass:
     * Robolectric creates the application, and with it the object graph, before @Before.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("lanrodex.api.endpoint", server.getBaseUrl());
        return server;
    }

    /** Resolves the intent as Android would and starts the activity that answers it. */
    public static Activity start(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity answers " + intent, info);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
            .setup().get();
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the activity that the given one starts next. */
    public static Activity follow(Activity from) throws Exception {
        return start(nextStarted(from));
    }

    /** From the launcher, signs in on the sign-in screen and returns the screen the user's roles lead to. */
    public static Activity signIn(String username, String password) throws Exception {
        LoginActivity login = (LoginActivity) follow(launch());
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        return follow(login);
    }

    /** The background work answers on io threads and then on the main looper: idle it until something is started. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** The view and every view below it that is of the given type, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The drawer's row for the given action, or null while the drawer doesn't show one. */
    public static MenuItemObserverView drawerEntry(Activity drawer, String action) {
        for (MenuItemObserverView entry : views(drawer.getWindow().getDecorView(), MenuItemObserverView.class)) {
            if (action.equals(entry.getMenuItem().getAction())) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Makes the list one row high, as on a small screen, and scrolls it down past its last row and
     * back up, as a finger does: the list reuses its rows on the way.
     */
    public static void scrollOneRowHighDownAndBack(ListView list) {
        list.getLayoutParams().height = list.getChildAt(0).getHeight();
        list.requestLayout();
        for (int step : new int[] {100, -100}) {
            for (int i = 0; i < 20; i++) {
                list.scrollListBy(step);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** Idles the main looper until the condition holds; fails after 20 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met within 20 s");
    }
}
