/*
 * Robolectric tests for Splash, the launcher. They cover its timed move to Policy or Start, how
 * the config responses fill AdConfig and the adview cache, and the fallback to the cache when a
 * request or parse fails. They also cover the app-open ad callback. The real config request fails
 * in these tests, so failures are counted through the Error= log with waitFor. The success paths
 * are driven by calling the handlers directly with built JSON. Rows are written straight to the
 * cache through dbHelper, so that loadAdConfig reads known values.
 */
package com.PelmeRio.ArobecisWorkOut;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.ClickCounter;
import app.ads.SplashConfigFallbackHandler;
import app.ads.SplashConfigHandler;
import app.ads.SplashErrorListener;
import app.ads.core.common.AdConfig;
import app.ads.core.common.AdDatabaseHelper;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashTest extends AppTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The main looper's shadow, used to move the clock forward for Splash's delayed steps.
     */
    final ShadowLooper main = shadowOf(getMainLooper());

    // Starts the app as Android does, from the manifest's launcher activity.
    @SuppressWarnings("unchecked")
    ActivityController<Activity> launch() throws Exception {
        // Taking the class from the launch intent means a launcher change in the manifest shows up
        // in the instanceof check below.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /**
     * Builds a full row in which each value is the column name plus "-cached". startapp (index 15)
     * gets the given value, so the row that loadAdConfig picked can be read back from
     * startAppEnabled.
     */
    static String[] row(String startApp) {
        String[] values = new String[AdDatabaseHelper.COLUMNS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = AdDatabaseHelper.COLUMNS[i] + "-cached";
        }
        values[15] = startApp;
        return values;
    }

    /**
     * On the first run there is no isFirstRun pref yet: at 3.9 seconds nothing has started, and at
     * 4.0 Policy opens and Splash finishes.
     */
    @Test
    public void firstRunOpensPolicyAfterFourSecondsAndBackDropsTheMove() throws Exception {
        Activity splash = launch().get();
        assertTrue(splash instanceof Splash);
        main.idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        main.idleFor(Duration.ofMillis(100));
        assertOpened(splash, Policy.class);
        assertTrue(splash.isFinishing());

        // On a later run the move goes to Start. Pausing and resuming at 2 seconds restarts the
        // four-second wait, so nothing has started at 5 seconds and Start opens at 6.
        context.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).commit();
        ActivityController<Activity> again = launch();
        main.idleFor(Duration.ofSeconds(2));
        again.pause().resume();
        main.idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(again.get()).getNextStartedActivity());
        main.idleFor(Duration.ofSeconds(1));
        assertOpened(again.get(), Start.class);

        // Back takes the shared step and drops the pending move: five seconds on, nothing has
        // started.
        Activity stays = launch().get();
        int presses = ClickCounter.count;
        stays.onBackPressed();
        main.idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(stays).getNextStartedActivity());
        assertEquals(presses + 1, ClickCounter.count);
    }

    @Test
    public void configResponseFillsAdConfigAndTheCache() throws Exception {
        // An older row is cached first, and the response then adds one more, which makes two rows
        // in all.
        Splash splash = (Splash) launch().get();
        splash.dbHelper.saveAdConfig(row("old"));
        JSONArray entries = new JSONArray();
        for (int n = 1; n <= 2; n++) {
            JSONObject entry = new JSONObject();
            for (String column : AdDatabaseHelper.COLUMNS) {
                entry.put(column, column + n);
            }
            // Overrides the column-plus-number value, which would not parse, so both entries carry
            // a numeric fb_count.
            entry.put("fb_count", "3");
            entries.put(entry);
        }
        String response = new JSONObject().put("message", entries).toString();
        new SplashConfigHandler(splash).onResponse(response);
        // The handler keeps the last of the two entries: startapp2, link2 and an fb_count of 3.
        assertEquals("startapp2", AdConfig.startApp);
        assertEquals("link2", AdConfig.link);
        assertEquals(3, AdConfig.fbCountValue);

        // startAppEnabled is cleared first, to show that loadAdConfig sets it from the newer of
        // the two rows.
        AdConfig.startAppEnabled = "";
        splash.loadAdConfig();
        assertEquals(2, splash.dbHelper.getReadableDatabase().rawQuery("select * from adview", null).getCount());
        assertEquals("startapp2", AdConfig.startAppEnabled);
        assertEquals("admob_open2", AdConfig.fullscreenAdUnitId);
        assertEquals("link2", AdConfig.linksUrl);

        // An fb_count that is not a number fails the response as bad JSON does, with no crash.
        String noCount = response.replace("\"fb_count\":\"3\"", "\"fb_count\":\"\"");
        // On bad data, the fallback handler reads the cache at once and logs nothing. Only the
        // main handler's repeated request adds to the count.
        new SplashConfigFallbackHandler(splash).onResponse(noCount);
        new SplashConfigHandler(splash).onResponse(noCount);
        // The launch's request and its retry fail, then the one queued again here.
        waitFor(() -> ShadowLog.getLogsForTag("Error=").size() == 3);
        assertEquals(3, ShadowLog.getLogsForTag("Error=").size());
    }

    @Test
    public void failedRequestsFallBackToTheCache() throws Exception {
        Splash splash = (Splash) launch().get();
        // The hidden address is not decoded: the request fails, is queued again and fails again.
        waitFor(() -> ShadowLog.getLogsForTag("Error=").size() == 2);
        assertEquals(2, ShadowLog.getLogsForTag("Error=").size());

        // With a row cached, the error listener returns before the cache is applied.
        // startAppEnabled is still "" and becomes "cached" only once the looper runs.
        splash.dbHelper.saveAdConfig(row("cached"));
        new SplashErrorListener(splash).onErrorResponse(new VolleyError(new Exception("offline")));
        assertEquals("", AdConfig.startAppEnabled);
        waitFor(() -> AdConfig.startAppEnabled.equals("cached"));
        assertEquals("cached", AdConfig.startAppEnabled);

        AdConfig.startAppEnabled = "";
        // On text that is not JSON, the fallback handler reads the cache within the same call.
        new SplashConfigFallbackHandler(splash).onResponse("not json");
        assertEquals("cached", AdConfig.startAppEnabled);

        AdConfig.startAppEnabled = "";
        // On bad text, the main handler first sends the request again, and only that request's
        // failure, reached through waitFor, loads the cache.
        new SplashConfigHandler(splash).onResponse("not json");
        assertEquals("", AdConfig.startAppEnabled);
        waitFor(() -> AdConfig.startAppEnabled.equals("cached"));
        assertEquals("cached", AdConfig.startAppEnabled);
    }

    @Test
    public void appOpenAdIsKeptOnlyWhenLoaded() throws Exception {
        // loadAppOpenAd alone leaves appOpenAd null. It is set from adLoadCallback.onAdLoaded,
        // which the test calls with an ad it built.
        Splash splash = (Splash) launch().get();
        assertNotNull(AdConfig.adContext);
        splash.loadAppOpenAd();
        assertNull(splash.appOpenAd);
        AppOpenAd ad = new AppOpenAd();
        splash.adLoadCallback.onAdLoaded(ad);
        assertSame(ad, splash.appOpenAd);
    }
}
