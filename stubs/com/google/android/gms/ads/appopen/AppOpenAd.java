// Stand-in for Google Mobile Ads' AppOpenAd (ad service, not rebuilt): every load answers with no
// ad through the failure callback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // Runs at once inside load, unlike the real asynchronous load.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    // Shows the ad; the stand-in has none to show.
    public void show(Activity activity) {
    }

    public static abstract class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
