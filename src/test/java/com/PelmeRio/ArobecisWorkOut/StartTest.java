/*
 * Robolectric tests for Start, the screen after Policy. They cover fetching the video links from
 * the cached linksUrl, the permission request, the offline dialog, and the one-time notice and its
 * buttons. A local JDK HttpServer serves the links JSON so Volley gets a real answer. The network
 * state is switched through the ConnectivityManager shadow.
 */
package com.PelmeRio.ArobecisWorkOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.ClickCounter;
import app.ads.core.common.AdConfig;
import app.ads.core.common.AdDatabaseHelper;

public class StartTest extends AppTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fetchesTheCachedLinksListAndAsksForThePermissions() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the links
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/links", exchange -> {
            // Two entries in a message array. Start keeps each link, in order, in both
            // AdConfig.links and linkItems.
            byte[] body = "{\"message\":[{\"id\":\"1\",\"link\":\"http://127.0.0.1/a.mp4\"},{\"id\":\"2\",\"link\":\"http://127.0.0.1/b.mp4\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String[] row = SplashTest.row("no");
            // Index 48 is the link column, which loadAdConfig copies into linksUrl. Creating
            // Splash runs that cache read before Start opens.
            row[48] = "http://127.0.0.1:" + server.getAddress().getPort() + "/links";
            new AdDatabaseHelper(context).saveAdConfig(row);
            Robolectric.buildActivity(Splash.class).create();

            Start start = Robolectric.buildActivity(Start.class).setup().get();
            // links is filled from Volley's answer on another thread, so the test waits. Only the
            // first two entries are compared.
            waitFor(() -> !AdConfig.links.isEmpty());
            assertEquals(Arrays.asList("http://127.0.0.1/a.mp4", "http://127.0.0.1/b.mp4"), AdConfig.links.subList(0, 2));
            assertEquals("http://127.0.0.1/b.mp4", AdConfig.linkItems.get(1).url);
            // Start asks for eight permissions in one request, with request code 1.
            assertEquals(1, shadowOf(start).getLastRequestedPermission().requestCode);
            assertEquals(8, shadowOf(start).getLastRequestedPermission().requestedPermissions.length);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineDialogWaitsForTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, Start shows a dialog, which is found among all shown dialogs by
        // its exit button.
        shadowOf(cm).setActiveNetworkInfo(null);
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        Dialog offline = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.exit) != null) {
                offline = dialog;
            }
        }
        assertNotNull(offline);
        // While offline, exit only shows a toast and keeps the dialog. Once the network is back,
        // the same button opens Splash and dismisses the dialog.
        offline.findViewById(R.id.exit).performClick();
        assertEquals("Please Turn On Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isShowing());

        shadowOf(cm).setActiveNetworkInfo(online);
        offline.findViewById(R.id.exit).performClick();
        assertOpened(start, Splash.class);
        assertFalse(offline.isShowing());
    }

    @Test
    public void noticeOnFirstRunThenPrivacyStartAndBack() {
        // No notice pref exists yet, so the notice dialog shows. Accept stores "true", and a
        // second Start then has no dialog at all.
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        assertTrue(start.noticeDialog.isShowing());
        start.noticeDialog.findViewById(R.id.accept).performClick();
        assertFalse(start.noticeDialog.isShowing());
        assertEquals("true", start.getSharedPreferences("sharedPreferences", 0).getString("notice", null));
        assertNull(Robolectric.buildActivity(Start.class).setup().get().noticeDialog);

        start.findViewById(R.id.privacy).performClick();
        assertOpened(start, Policy.class);
        start.findViewById(R.id.start).performClick();
        assertOpened(start, Gender.class);

        // Unlike the middle screens, back on Start counts the press and also finishes the screen.
        int presses = ClickCounter.count;
        start.onBackPressed();
        assertEquals(presses + 1, ClickCounter.count);
        assertTrue(start.isFinishing());
    }
}
