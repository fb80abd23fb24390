package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrodex.pluginlib.entity.MenuItem;
import com.lanrodex.pluginui.view.MenuItemObserverView;
import com.lanrodex.sellertool.presentation.activity.TransactionViewActivity;
import com.lanrodex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The sales jobs (J9-J14), driven from the launcher against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
    private static StubServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void j9_salesByStatus() throws Exception {
        Activity drawer = openTransactions();
        ListView statuses = statusList(drawer);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < statuses.getAdapter().getCount(); i++) {
            labels.add(texts(statuses.getAdapter().getView(i, null, statuses)).toString());
        }
        System.out.println("STATUSES " + labels);
    }

    // ---------------------------------------------------------------------------------------------

    /** Signs in as the seller and taps "transactions" in the drawer. */
    private static Activity openTransactions() throws Exception {
        final Activity drawer = AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        View menu = ((FragmentActivity) drawer).getSupportFragmentManager()
                .findFragmentById(R.id.menuFragment).getView();
        menuRow(menu, "com.lanrodex.action.TRANSACTIONS_CONTAINER").performClick();
        return drawer;
    }

    private static View menuRow(View root, String action) {
        if (root instanceof MenuItemObserverView) {
            MenuItem item = ((MenuItemObserverView) root).getMenuItem();
            return action.equals(item.getAction()) ? root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = menuRow(((ViewGroup) root).getChildAt(i), action);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The status page's list, once it shows rows. */
    private static ListView statusList(final Activity drawer) throws Exception {
        final ListView[] list = new ListView[1];
        AppDriver.waitUntil(() -> {
            View frame = drawer.findViewById(R.id.transactionStatusFrame);
            list[0] = frame == null ? null : (ListView) frame.findViewById(R.id.list);
            return list[0] != null && list[0].getAdapter().getCount() > 0;
        });
        return list[0];
    }

    /** The texts of a view's TextViews, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        if (view instanceof TextView) {
            if (view.getVisibility() == View.VISIBLE) {
                out.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
