package com.ixsaren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.ixsaren.backend.BackendServer;
import com.ixsaren.signin.network.MyEvents;
import com.ixsaren.signin.network.SignInTask;
import com.ixsaren.util.JSONUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in on a free loopback port and points the app's host setting at it. */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Exception {
        server = new BackendServer(BackendServer.defaultSeed());
        System.setProperty("ixsaren.host", server.start(0));
        com.ixsaren.rest.RetrofitService.setInterface(null);
        com.ixsaren.rest.interceptors.FrequencyControllerInterceptor.reset();   // a fresh start of the app holds no cached answers
        // Android creates the manifest's FirebaseInitProvider before the app starts; Robolectric creates providers only on use.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class);
        }
    }

    /** A date, date and time, or unix seconds of the seed as the tests write it (seed.json as committed, written as on
     *  2026-12-17), moved as the stand-in moves its seed to today: the event always starts three days on. */
    public static String moved(String written) {
        return (String) BackendServer.move(written, BackendServer.daysSince("2026-12-17"));
    }

    /** Signs in as the seed's account through the app's own sign-in task and handling (which opens the events list). */
    public void signIn() throws InterruptedException {
        signIn("ada@example.com");
    }

    /** Signs in as this account of the seed (each has the same password). */
    public void signIn(String email) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Object[] answer = new Object[1];
        // A phone switches accounts through sign-out, after which no call of the account before is under way. Here the app's
        // calls are answered before the sign-in and before its answer is stored: a token refresh of the account before that
        // the stand-in takes after this sign-in signs the device in as that account again there, and one answered after the
        // switch stores its tokens as this account's, so the app goes on as the account before.
        settle();
        SignInTask.INSTANCE.signIn(email, "Secret#2026", null, null, new SignInTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response; }
            @Override public void onFailure(String msg, String type, String code, Map<String, ?> data) { answer[0] = msg; }
        });
        await(() -> answer[0] != null);
        settle();
        @SuppressWarnings("unchecked") Map<String, Object> response = (Map<String, Object>) answer[0];
        SignInTask.INSTANCE.handleSignInResponse(app, response, email, null, false);
    }

    @Override
    protected void after() {
        settle();
        server.stop();
    }

    /** Waits (up to 20 s) until, for 300 ms, no thread of the app is in a call to the stand-in or in its database and the
     *  main looper, run meanwhile, holds no work that is due (Retrofit hands each answer to it; work posted for later, as
     *  timers and animations, waits for the app's clock): answers that come in after a test's last step are stored on the
     *  app's own threads, and once the test ends Robolectric tears the app down and deletes its files under them, where a
     *  native SQLite fault takes the whole test JVM down. A test waits so too before a step whose answer a screen's late
     *  read would undo: the read's answer then runs here, not at the step. */
    public static void settle() {
        long quietSince = System.nanoTime(), end = quietSince + 20_000_000_000L;
        while (System.nanoTime() - quietSince < 300_000_000L && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(20_000_000L);
            if (busy() || !shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.nanoTime();
        }
    }

    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith("android.database.") || name.equals("okhttp3.internal.connection.RealCall$AsyncCall")) return true;
            }
        }
        return false;
    }

    /** Pulls the events list as the events list screen does after sign-in (it stores each event's basics: time zone, flags). */
    public void loadMyEvents() throws InterruptedException {
        boolean[] done = {false};
        MyEvents.INSTANCE.pullMyEventList(new MyEvents.Callback() {
            @Override public void onSuccess(Map<String, Object> response) { done[0] = true; }
            @Override public void onFailure(String errorMsg, String errorType) { done[0] = true; }
        });
        await(() -> done[0]);
    }

    /** Calls the stand-in as another person's device does (the account named by the path's email), answering the reply read as JSON. */
    public Map<String, Object> request(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return JSONUtil.mapFromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A test's steps, which may throw. */
    public interface Steps { void run() throws Exception; }

    /** Runs the steps and lets the app's work settle: no thread of the app ended in an uncaught exception meanwhile (on a
     *  phone it ends the app). */
    public static void noneUncaught(Steps steps) throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            steps.run();
            settle();
            assertEquals(List.of(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Runs the main looper until the condition holds (Retrofit answers on the main thread), for up to 30 s of real time
     *  (Robolectric turns the sleep into a step of the app's clock that takes no time; the park waits for real). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            if (holds(done)) return;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            LockSupport.parkNanos(10_000_000L);
        }
        if (!done.getAsBoolean()) throw new AssertionError("no answer from the backend stand-in");
    }

    /** The condition, read again later if it read the stand-in's store while its server thread added to it. */
    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (java.util.ConcurrentModificationException e) {
            return false;
        }
    }
}
