/*
 * server() starts one BackendServer per JVM under a lock and sets api.host only on the first
 * start. Any test that needs the backend must therefore call server() or url() before app code
 * reads that property. login depends on that host, and waitFor is what tests use to let the
 * asynchronous answers arrive.
 */
package com.altavan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.altavan.ui.AccountUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test support: the backend stand-in, started once per JVM, with the app pointed at it through
 * api.host; logging the seeded user in; and waiting for asynchronous answers on the main looper.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * synchronized guards the check-then-start, so concurrent callers cannot start two servers.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start();
            // Set only once. Activities built before this point would not see the backend host.
            System.setProperty("api.host", server.url());
        }
        return server;
    }

    public static String url() {
        return server().url();
    }

    /** Logs the seeded user in over HTTP and keeps the token as the login screen does. */
    public static String login() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url() + "api/user/doLogin").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write("{\"mobile\":\"13800000000\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Expects a body of the form {"data":{"token":…}}. Any other shape throws, and the
            // catch below rethrows it.
            JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
            String token = data.get("token").getAsString();
            // The token is stored where the app keeps it, so requests made after this run as the
            // logged-in user.
            AccountUtils.saveToken(token);
            return token;
        } catch (Exception e) {
            // Wraps checked I/O and parse errors so callers need no throws clause, and a failed
            // login still fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper idles before the first check, so even a condition that is already true
            // runs pending main-looper tasks once. AppTest relies on this to drain start-up work.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still succeeds. The
            // limit is 10_000 ms from entry.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                // A short real sleep lets background threads, such as HTTP callbacks, make
                // progress between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
