package com.lanrodex.sellertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrodex.pluginui.view.MenuItemObserverView;
import com.lanrodex.sellertool.presentation.activity.PickupsActivity;
import com.lanrodex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickupsTest {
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
    public void j21_explore() throws Exception {
        Activity drawer = AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        AppDriver.waitUntil(() -> !find(drawer.getWindow().getDecorView(), MenuItemObserverView.class).isEmpty());
        for (MenuItemObserverView v : find(drawer.getWindow().getDecorView(), MenuItemObserverView.class)) {
            System.out.println("MENU " + v.getMenuItem().getAction());
            if (v.getMenuItem().getAction().endsWith("SCHEDULED_PICKUPS")) v.performClick();
        }
        Activity pickups = AppDriver.follow(drawer);
        assertTrue(pickups instanceof PickupsActivity);
        final ListView list = (ListView) pickups.findViewById(R.id.list);
        AppDriver.waitUntil(() -> list.getAdapter().getCount() > 0);
        System.out.println("COUNT " + list.getAdapter().getCount());
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
