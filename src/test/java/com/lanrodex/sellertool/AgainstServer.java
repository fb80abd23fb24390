package com.lanrodex.sellertool;

import com.lanrodex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the tests that drive the app: each test class gets a freshly seeded server stand-in,
 * started before Robolectric creates the application (and with it the object graph).
 */
public abstract class AgainstServer {
    protected static StubServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }
}
