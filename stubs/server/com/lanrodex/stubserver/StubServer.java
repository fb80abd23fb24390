/*
 * A stand-in for the marketplace REST server (ProductionLanrodexApiModule's endpoint, a host that
 * can't be had), written from the app's callers. It answers only the calls the app makes, from
 * state kept in memory and seeded from stubs/server/seed.json, on 127.0.0.1 only.
 *
 *   StubServer server = StubServer.start(0);   // 0: any free port
 *   server.getBaseUrl();                        // e.g. "http://127.0.0.1:41234"
 *   server.stop();
 *
 * The seed is read from the file named by the system property "lanrodex.stubserver.seed", else
 * from stubs/server/seed.json under the working directory, else from "/seed.json" on the class
 * path. Each group of paths is a *Endpoints class registering its routes on the Router: sign-in
 * (AuthEndpoints), the user's roles (UserEndpoints), sales (TransactionEndpoints), own listings
 * (ListingEndpoints), events and their market (EventEndpoints), seller preferences and incentives
 * (SellerEndpoints), addresses and couriers (CourierEndpoints), push devices (PushEndpoints) and
 * /Batch (BatchEndpoints).
 */
package com.lanrodex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public static final String SEED_PROPERTY = "lanrodex.stubserver.seed";
    public static final String SEED_FILE = "stubs/server/seed.json";

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Router mRouter = new Router();
    private final StubState mState;

    private StubServer(int port, StubState state) throws IOException {
        mState = state;
        AuthEndpoints auth = new AuthEndpoints(state);
        auth.register(mRouter);
        new UserEndpoints(auth).register(mRouter);
        new TransactionEndpoints(state, auth).register(mRouter);
        new ListingEndpoints(state, auth).register(mRouter);
        new EventEndpoints(state, auth).register(mRouter);
        new SellerEndpoints(state, auth).register(mRouter);
        new CourierEndpoints(state, auth).register(mRouter);
        new PushEndpoints(state, auth).register(mRouter);
        new BatchEndpoints(auth, mRouter).register(mRouter);

        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mServer.createContext("/", this::serve);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
    }

    /**
     * Starts a server seeded afresh from the seed file; port 0 takes a free port.
     */
    public static StubServer start(int port) throws IOException {
        StubServer server;
        try (Reader seed = new InputStreamReader(openSeed(), "UTF-8")) {
            server = new StubServer(port, new StubState(seed));
        }
        server.mServer.start();
        return server;
    }

    /**
     * "http://127.0.0.1:PORT", with no slash at the end, as the app's endpoint is written.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public StubState getState() {
        return mState;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * java com.lanrodex.stubserver.StubServer [port]: runs until killed.
     */
    public static void main(String[] args) throws IOException {
        final StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("StubServer listening on " + server.getBaseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            // One request at a time: every handler reads and changes the state as a whole.
            synchronized (mState) {
                reply = mRouter.dispatch(exchange);
            }
            for (Map.Entry<String, String> header : reply.mHeaders.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
            boolean noBody = reply.mBody == null || reply.mStatus == 204 || "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(reply.mStatus, noBody ? -1 : reply.mBody.length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.mBody);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static InputStream openSeed() throws IOException {
        String property = System.getProperty(SEED_PROPERTY);
        if (property != null) {
            return new FileInputStream(property);
        }
        File file = new File(System.getProperty("user.dir"), SEED_FILE);
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        InputStream resource = StubServer.class.getResourceAsStream("/seed.json");
        if (resource == null) {
            throw new IOException("no seed: set -D" + SEED_PROPERTY + " or run from the project directory");
        }
        return resource;
    }
}
