/*
 * Runs first at startup. onCreate records StartApp consent, initialises the SDK, turns off its own
 * splash and auto interstitial, stores the application context in AdConfig, queues a POST to a
 * remote address decoded from a string plus the package name, and then copies the local adview
 * table into the AdConfig fields that other screens read. onResume schedules routing after 4
 * seconds: to Policy while isFirstRun is unset or true, otherwise to Start. onPause, onDestroy and
 * back press all remove that pending routing, and a later resume schedules a fresh 4-second wait.
 */
package com.PelmeRio.ArobecisWorkOut;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import base.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.SplashConfigFallbackHandler;
import app.ads.SplashConfigHandler;
import app.ads.SplashErrorListener;
import app.ads.SplashFailureListener;
import app.ads.core.common.AdConfig;
import app.ads.core.common.AdDatabaseHelper;

public class Splash extends AppCompatActivity {



    /**
     * The app ID handed to StartAppSDK.init in onCreate.
     */
    private static final String StartAppId = "YOUR_STARTAPP_APP_ID";

    /**
     * Holds the last app-open ad loaded by loadAppOpenAd; it stays null until a load succeeds.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Created in onCreate before loadAdConfig, which reads through it.
     */
    public AdDatabaseHelper dbHelper;

    public static final int DEFAULT_FLAG = 0;
    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;
    /**
     * One main-looper handler carries the routing runnable, so every
     * removeCallbacksAndMessages(null) call here cancels it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Sends the same POST as onCreate but with the fallback handler and failure listener pair; the
     * activity is passed in explicitly because the method is static.
     */
    public static void enqueueRequest(Splash activity) {
        RequestQueue queue = AppUtils.getRequestQueue(activity);
        String decoded = AppUtils.decode("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9");
        // The package name is appended to the decoded base address, so each request names the app
        // it comes from.
        String url = decoded + activity.getPackageName();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new SplashConfigFallbackHandler(activity), new SplashFailureListener(activity));

        queue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // back press does not leave the splash screen
        BackPressHandler.handleBackPress();
        // Clears the pending routing runnable, so after a back press nothing moves onward until
        // the activity is resumed again.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Consent is recorded as granted, with the current time as its timestamp, before the SDK
        // is initialised.
        StartAppSDK.setUserConsent(this,
                "YOUR_STARTAPP_APP_ID",
                System.currentTimeMillis(),
                true);
        StartAppSDK.init(this, StartAppId, false);
        // Turning off StartApp's own splash and automatic interstitials leaves this activity in
        // control of what shows at startup.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_splash);
        dbHelper = new AdDatabaseHelper(this);
        // Stores the application context rather than the activity, so the static AdConfig field
        // does not keep this screen alive; loadAppOpenAd later loads with it.
        AdConfig.adContext = getApplicationContext();

        RequestQueue queue = AppUtils.getRequestQueue(this);
        String decoded = AppUtils.decode("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9");
        String url = decoded + getPackageName();

        // The response goes to SplashConfigHandler and errors go to SplashErrorListener; queue.add
        // below only queues the request.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new SplashConfigHandler(this), new SplashErrorListener(this));

        queue.add(stringRequest);

        // Reads the local table at once, whatever the queued request later returns.
        loadAdConfig();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // remove all has callbacks if available
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // remove all has callbacks if available
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Waits 4000 ms before routing; if the user leaves first, onPause removes this runnable,
        // and the next resume starts the full wait again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                // Defaults to true when the key is absent, so a fresh install goes to Policy; only
                // Policy's accept button writes false.
                boolean first = prefs.getBoolean("isFirstRun", true);
                if (first) {
                    startActivity(new Intent(Splash.this, Policy.class));
                    // finish takes Splash off the back stack on both branches.
                    finish();
                } else {
                    startActivity(new Intent(Splash.this, Start.class));
                    finish();
                }
            }
        }, 4000);

    }

    // get config from database
    public final void loadAdConfig() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Columns are read by position, indexes 0 to 49, so the adview table needs at least 50
        // columns in the expected order.
        Cursor cursor = db.rawQuery("select * from adview", null);
        // Each row overwrites every field, so with several rows the last one wins; an empty table
        // leaves AdConfig at its previous values.
        while (cursor.moveToNext()) {
            // Named positions: 0 primary banner, 5 MREC, 7 secondary banner, 12 native placement,
            // 15 StartApp switch, 42 full-screen unit, 48 links URL; the rest fill numbered adview
            // fields.
            AdConfig.bannerPrimaryId = cursor.getString(0);
            AdConfig.adviewColumn1 = cursor.getString(1);
            AdConfig.adviewColumn2 = cursor.getString(2);
            AdConfig.adviewColumn3 = cursor.getString(3);
            AdConfig.adviewColumn4 = cursor.getString(4);
            AdConfig.mrecPrimaryId = cursor.getString(5);
            AdConfig.adviewColumn6 = cursor.getString(6);
            AdConfig.bannerSecondaryId = cursor.getString(7);
            AdConfig.adviewColumn8 = cursor.getString(8);
            AdConfig.adviewColumn9 = cursor.getString(9);
            AdConfig.adviewColumn10 = cursor.getString(10);
            AdConfig.adviewColumn11 = cursor.getString(11);
            AdConfig.nativePlacementId = cursor.getString(12);
            AdConfig.adviewColumn13 = cursor.getString(13);
            AdConfig.adviewColumn14 = cursor.getString(14);
            AdConfig.startAppEnabled = cursor.getString(15);
            AdConfig.adviewColumn16 = cursor.getString(16);
            AdConfig.adviewColumn17 = cursor.getString(17);
            AdConfig.adviewColumn18 = cursor.getString(18);
            AdConfig.adviewColumn19 = cursor.getString(19);
            AdConfig.adviewColumn20 = cursor.getString(20);
            AdConfig.adviewColumn21 = cursor.getString(21);
            AdConfig.adviewColumn22 = cursor.getString(22);
            AdConfig.adviewColumn23 = cursor.getString(23);
            AdConfig.adviewColumn24 = cursor.getString(24);
            AdConfig.adviewColumn25 = cursor.getString(25);
            AdConfig.adviewColumn26 = cursor.getString(26);
            AdConfig.adviewColumn27 = cursor.getString(27);
            AdConfig.adviewColumn28 = cursor.getString(28);
            AdConfig.adviewColumn29 = cursor.getString(29);
            AdConfig.adviewColumn30 = cursor.getString(30);
            AdConfig.adviewColumn31 = cursor.getString(31);
            AdConfig.adviewColumn32 = cursor.getString(32);
            AdConfig.adviewColumn33 = cursor.getString(33);
            AdConfig.adviewColumn34 = cursor.getString(34);
            AdConfig.adviewColumn35 = cursor.getString(35);
            AdConfig.adviewColumn36 = cursor.getString(36);
            AdConfig.adviewColumn37 = cursor.getString(37);
            AdConfig.adviewColumn38 = cursor.getString(38);
            AdConfig.adviewColumn39 = cursor.getString(39);
            AdConfig.adviewColumn40 = cursor.getString(40);
            AdConfig.adviewColumn41 = cursor.getString(41);
            AdConfig.fullscreenAdUnitId = cursor.getString(42);
            AdConfig.adviewColumn43 = cursor.getString(43);
            AdConfig.adviewColumn44 = cursor.getString(44);
            AdConfig.adviewColumn45 = cursor.getString(45);
            AdConfig.adviewColumn46 = cursor.getString(46);
            AdConfig.adviewColumn47 = cursor.getString(47);
            AdConfig.linksUrl = cursor.getString(48);
            AdConfig.adviewColumn49 = cursor.getString(49);
        }
        // Only the cursor is closed; the database was opened through dbHelper.
        cursor.close();
    }

    /**
     * Needs onCreate to have run first, because it uses AdConfig.adContext and the
     * fullscreenAdUnitId that loadAdConfig filled in.
     */
    public void loadAppOpenAd() {
        // A loaded ad is kept in appOpenAd and shown over this activity; a failed load does
        // nothing, so appOpenAd keeps its previous value.
        adLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                ad.show(Splash.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Requests a portrait app-open ad for the configured unit and reports back through the
        // callback stored in adLoadCallback.
        AppOpenAd.load(AdConfig.adContext, AdConfig.fullscreenAdUnitId, adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, adLoadCallback);
    }
}
