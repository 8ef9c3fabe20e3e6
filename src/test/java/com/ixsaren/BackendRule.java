package com.ixsaren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsaren.backend.BackendServer;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in on a free loopback port and points the app's host setting at it. */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Exception {
        server = new BackendServer(BackendServer.defaultSeed());
        System.setProperty("ixsaren.host", server.start(0));
        com.ixsaren.rest.RetrofitService.setInterface(null);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Retrofit answers on the main thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) throw new AssertionError("no answer from the backend stand-in");
    }
}
