/*
 * A JUnit rule for screen tests: before and after call the static start and stop, and a test may
 * also call these directly to take the server down mid-test and bring it back. The server sits in
 * a static field, so only one runs at a time. idleUntil lets queued network answers reach the main
 * thread. openHome builds the home tab the way the tab host would. shownTexts collects the visible
 * text for assertions.
 */
package com.renledor.finance;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledor.finance.a0000.ui.MainA;
import com.renledor.finance.home.ui.Tab_Home2015A;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub server on the sample data, points the JVM's HTTP proxy at it, and runs the main looper.
 * As a rule, it starts a fresh server before each test and stops it after.
 */
public final class TestServer extends ExternalResource {
    /**
     * Static so tests can stop and restart the server through the static methods while the rule
     * also owns it; null whenever no server is running.
     */
    private static StubServer server;

    @Override
    protected void before() throws IOException {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public static void start() throws IOException {
        // Stopping first means that a second start, such as a test's own call after the rule's,
        // still leaves only one server.
        stop();
        // Port 0 lets the server pick a free port; port() reads it back for the proxy setting.
        server = StubServer.start(0, "stubs/server/sample.json");
        // Plain HTTP requests go through this proxy, so requests for any host reach the stub
        // server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Each pass idles the main looper, which delivers callbacks posted from network threads.
        // The 20 ms sleep then gives those threads time to post again before the next check.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the launcher and its home tab as a device would: the tab's activity has MainA for parent. */
    public static Tab_Home2015A openHome() {
        MainA main = Robolectric.buildActivity(MainA.class).setup().get();
        ActivityController<Tab_Home2015A> home =
                Robolectric.buildActivity(Tab_Home2015A.class, new Intent(main, Tab_Home2015A.class));
        // Without this parent, code in the tab that calls getParent would get null, unlike on a
        // device.
        shadowOf(home.get()).setParent(main);
        return home.setup().get();
    }

    /** Adds the texts that the view and its children show on screen, in their order. */
    public static List<String> shownTexts(View view, List<String> into) {
        // isShown also checks every ancestor, so a hidden view ends the walk for its whole
        // subtree.
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        // The loop condition checks instanceof on every pass, so plain views skip the loop.
        // Children are visited in index order, which gives a depth-first, on-screen order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
