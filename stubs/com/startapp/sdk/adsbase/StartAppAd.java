// Stand-in for StartApp's StartAppAd (ad service, not rebuilt): no ad is shown.
package com.startapp.sdk.adsbase;

import android.app.Activity;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    // The back ad; the stand-in has none to show.
    public static void onBackPressed(Activity activity) {
    }
}
