/*
 * Parses the body of the splash screen's Volley ad-config request. The adview table is cleared,
 * then each entry of the "message" array is copied into the static AdConfig fields and saved
 * through the splash screen's database helper. An entry with show_ads set to "yes" also starts the
 * app-open ad load. A parse failure calls Splash.enqueueRequest rather than a fallback, and no
 * attempt count is kept here, so a body that never parses keeps the request cycle going.
 */
package app.ads;

import com.PelmeRio.ArobecisWorkOut.Splash;

import app.ads.core.common.AdConfig;
import app.ads.core.common.AdDatabaseHelper;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigHandler implements Response.Listener<String> {
    /**
     * Splash screen whose dbHelper and loadAppOpenAd this response uses, and which is passed back
     * to Splash.enqueueRequest on failure.
     */
    public final Splash splash;

    public SplashConfigHandler(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A body that is not a JSON object, or has no "message" array, throws here before the
            // table is cleared and leads to another enqueue.
            JSONArray matches = new JSONObject(response).getJSONArray("message");
            AdDatabaseHelper databaseHandler = splash.dbHelper;
            // Fails fast if the helper is missing
            databaseHandler.getClass();
            try {
                // Old adview rows are dropped once per response, before the loop. Any error from
                // the delete, such as a missing table, is swallowed and the saves still run.
                databaseHandler.getWritableDatabase().execSQL("delete from adview");
            } catch (Exception e) {
            }
            // Entries are applied in order, so with two entries the static fields end up holding
            // the second. Each entry is still saved and can start its own app-open load, and an
            // empty array saves nothing after the clear.
            for (int i = 0; i < matches.length(); i++) {
                JSONObject jo = matches.getJSONObject(i);

                // A missing key throws JSONException and stops the loop. Fields set before it in
                // this entry keep their new values, and earlier entries stay saved.
                AdConfig.admobBanner = jo.getString("admob_banner");
                AdConfig.admobInter = jo.getString("admob_inter");
                AdConfig.admobBanner1 = jo.getString("admob_banner1");
                AdConfig.admobInter1 = jo.getString("admob_inter1");
                AdConfig.admobInterVideo = jo.getString("admob_intervid");
                AdConfig.admobNative = jo.getString("admob_native");
                AdConfig.admobReward = jo.getString("admob_reward");

                AdConfig.fbBanner = jo.getString("fb_banner");
                AdConfig.fbInter = jo.getString("fb_inter");
                AdConfig.fbBanner1 = jo.getString("fb_banner1");
                AdConfig.fbInter1 = jo.getString("fb_inter1");
                AdConfig.fbReward = jo.getString("fb_reward");
                AdConfig.fbNative = jo.getString("fb_native");
                AdConfig.fbNativeBanner = jo.getString("fb_nativebanner");

                AdConfig.webLink = jo.getString("web_link");
                AdConfig.startApp = jo.getString("startapp");
                AdConfig.isUpdate = jo.getString("isupdate");
                AdConfig.console = jo.getString("console");
                AdConfig.loaderSec = jo.getString("loadersec");



                AdConfig.admobInter2 = jo.getString("admob_inter2");
                AdConfig.admobInter3 = jo.getString("admob_inter3");
                AdConfig.admobInter4 = jo.getString("admob_inter4");

                AdConfig.admobBanner2 = jo.getString("admob_banner2");
                AdConfig.admobBanner3 = jo.getString("admob_banner3");
                AdConfig.admobBanner4 = jo.getString("admob_banner4");

                AdConfig.admobNative1 = jo.getString("admob_native1");
                AdConfig.admobNative2 = jo.getString("admob_native2");
                AdConfig.admobNative3 = jo.getString("admob_native3");
                AdConfig.admobNative4 = jo.getString("admob_native4");



                AdConfig.fbInter2 = jo.getString("fb_inter2");
                AdConfig.fbInter3 = jo.getString("fb_inter3");
                AdConfig.fbInter4 = jo.getString("fb_inter4");

                AdConfig.fbBanner2 = jo.getString("fb_banner2");
                AdConfig.fbBanner3 = jo.getString("fb_banner3");
                AdConfig.fbBanner4 = jo.getString("fb_banner4");

                AdConfig.fbNative1 = jo.getString("fb_native1");
                AdConfig.fbNative2 = jo.getString("fb_native2");
                AdConfig.fbNative3 = jo.getString("fb_native3");
                AdConfig.fbNative4 = jo.getString("fb_native4");

                AdConfig.admobCount = jo.getString("admob_count");
                AdConfig.fbCount = jo.getString("fb_count");
                AdConfig.showAds = jo.getString("show_ads");

                AdConfig.admobOpen = jo.getString("admob_open");
                AdConfig.admobInterVideo1 = jo.getString("admob_intervid1");
                AdConfig.admobReward1 = jo.getString("admob_reward1");
                AdConfig.fbInterVideo1 = jo.getString("fb_intervid1");
                AdConfig.fbNativeBanner1 = jo.getString("fb_nativebanner1");
                AdConfig.fbReward1 = jo.getString("fb_reward1");

                AdConfig.link = jo.getString("link");
                AdConfig.link1 = jo.getString("link1");
                // For example, fb_count "2" sets fbCountValue to 2, while "" or "two" throws
                // NumberFormatException before saveAdConfig, so this entry is not stored and the
                // request is queued again.
                AdConfig.fbCountValue=Integer.parseInt(AdConfig.fbCount);
                // Arguments follow the helper's parameter order. Moving or adding one means
                // changing this call, saveAdConfig's signature and the matching call in
                // SplashConfigFallbackHandler together.
                splash.dbHelper.saveAdConfig(AdConfig.admobBanner,AdConfig.admobInter,AdConfig.admobBanner1 ,AdConfig.admobInter1 ,
                        AdConfig.admobInterVideo, AdConfig.admobNative,AdConfig.admobReward, AdConfig.fbBanner, AdConfig.fbInter,
                        AdConfig.fbBanner1, AdConfig.fbInter1, AdConfig.fbReward, AdConfig.fbNative, AdConfig.fbNativeBanner,
                        AdConfig.webLink, AdConfig.startApp, AdConfig.isUpdate, AdConfig.console,AdConfig.loaderSec,
                        AdConfig.admobInter2,AdConfig.admobInter3,AdConfig.admobInter4,AdConfig.admobBanner2,AdConfig.admobBanner3,
                        AdConfig.admobBanner4,AdConfig.admobNative1,AdConfig.admobNative2,AdConfig.admobNative3,AdConfig.admobNative4,
                        AdConfig.fbInter2,AdConfig.fbInter3,AdConfig.fbInter4,AdConfig.fbBanner2,AdConfig.fbBanner3,
                        AdConfig.fbBanner4,AdConfig.fbNative1,AdConfig.fbNative2,AdConfig.fbNative3,AdConfig.fbNative4,AdConfig.admobCount,
                        AdConfig.fbCount,AdConfig.showAds,AdConfig.admobOpen,AdConfig.admobInterVideo1, AdConfig.admobReward1,
                        AdConfig.fbInterVideo1, AdConfig.fbNativeBanner1, AdConfig.fbReward1,AdConfig.link,AdConfig.link1
                );

                // The app-open ad load starts once for each entry whose show_ads is exactly "yes".
                if(AdConfig.showAds.equals("yes")) {
                    splash.loadAppOpenAd();
                }
            }

        } catch (JSONException | NumberFormatException e) {
            // Any JSON failure, including a single missing key, and an fb_count that is not a
            // number queue the same request again.
            Splash.enqueueRequest(splash);
            e.printStackTrace();
        }
    }
}
