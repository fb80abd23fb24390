package com.lanrodex.sellertool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lanrodex.sellertool.presentation.activity.SellerNavigationDrawer;
import com.lanrodex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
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
    public void j5_drawerOpensOnIncentives() throws Exception {
        Activity drawer = AppDriver.signIn(AppDriver.SELLER, AppDriver.SELLER_PASSWORD);
        assertTrue(drawer instanceof SellerNavigationDrawer);
        AppDriver.waitUntil(() -> ((FragmentActivity) drawer).getSupportFragmentManager().getFragments().size() > 1);
        System.out.println("FRAGMENTS " + ((FragmentActivity) drawer).getSupportFragmentManager().getFragments());
    }
}
