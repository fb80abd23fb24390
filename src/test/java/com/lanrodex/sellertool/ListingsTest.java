package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginui.view.MenuItemObserverView;
import com.lanrodex.sellertool.presentation.fragment.NetworkListingAggregateFragment;
import com.lanrodex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListingsTest {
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
    public void j15_listingsOverviewCountsByStatus() throws Exception {
        FragmentActivity drawer = (FragmentActivity) AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        NetworkListingAggregateFragment aggregates = openListingsPage(drawer);
        ListView list = (ListView) aggregates.getView().findViewById(R.id.list);
        AppDriver.waitUntil(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            LabelCountItem item = (LabelCountItem) list.getAdapter().getItem(i);
            System.out.println("AGG " + item.getStatusId() + " " + item.getLabel() + " " + item);
        }
    }

    /** Taps the drawer's network listings entry and waits for the overview's list fragment. */
    static NetworkListingAggregateFragment openListingsPage(FragmentActivity drawer) throws Exception {
        MenuItemObserverView entry = null;
        for (View view : descendants(drawer.findViewById(R.id.drawer))) {
            if (view instanceof MenuItemObserverView
                    && "com.lanrodex.action.NETWORK_LISTINGS_CONTAINER".equals(((MenuItemObserverView) view).getMenuItem().getAction())) {
                entry = (MenuItemObserverView) view;
            }
        }
        assertNotNull("no network listings entry in the drawer", entry);
        entry.performClick();
        final NetworkListingAggregateFragment[] found = new NetworkListingAggregateFragment[1];
        AppDriver.waitUntil(() -> {
            Fragment page = drawer.getSupportFragmentManager().findFragmentByTag("com.lanrodex.action.NETWORK_LISTINGS_CONTAINER");
            if (page != null && page.getChildFragmentManager().getFragments() != null) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof NetworkListingAggregateFragment && child.getView() != null) {
                        found[0] = (NetworkListingAggregateFragment) child;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static List<View> descendants(View root) {
        List<View> out = new ArrayList<View>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(descendants(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
