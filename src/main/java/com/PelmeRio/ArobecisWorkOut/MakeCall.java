/*
 * Shows a native ad page with a call button that opens VideoCallCall through the navigator. On
 * create, the StartApp MREC's visibility is set from AdConfig, a NativeAd for nativePlacementId is
 * created into the static AppUtils.nativeAd and starts loading with a NativeAdListener, and an
 * AdTimeoutTask is queued on the main-thread handler. onDestroy cancels that task and then
 * destroys and clears the shared ad, in that order.
 */
package com.PelmeRio.ArobecisWorkOut;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;

import base.util.AppUtils;

import app.ads.core.common.ActivityNavigator;
import app.ads.core.common.AdConfig;
import app.ads.core.common.AdTimeoutTask;
import app.ads.core.common.NativeAdListener;

public class MakeCall extends AppCompatActivity {

    public ActivityNavigator navigator;
    /**
     * Main-looper handler, so the AdTimeoutTask runs on the UI thread; the delay 15 * 60 * 1000 is
     * 900,000 ms, and onDestroy can cancel the task through this same handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onBackPressed() {
        if (AdConfig.startAppEnabled.equals("yes")) {
            StartAppAd.onBackPressed(this);
        }
        // The default back behaviour from super is not invoked; BackPressHandler decides what back
        // does.
        BackPressHandler.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_between);




        Mrec startAppMrec = findViewById(R.id.startAppMrec);

        if (AdConfig.startAppEnabled.equals("yes")) {
            // The StartApp MREC shows only with StartApp "yes" and both mrecPrimaryId and
            // nativePlacementId empty; once a native placement is configured, the MREC stays
            // hidden.
            if (AdConfig.mrecPrimaryId.equals("") && AdConfig.nativePlacementId.equals("")) {
                startAppMrec.setVisibility(View.VISIBLE);
            } else {
                startAppMrec.setVisibility(View.GONE);
            }
        } else {
            startAppMrec.setVisibility(View.GONE);
        }

        // Kept in a static field rather than on this activity, so it must be cleared explicitly,
        // which onDestroy does.
        AppUtils.nativeAd = new NativeAd(this, AdConfig.nativePlacementId);

        // The listener is tied to this activity and is handed to the load config built just below.
        NativeAdListener adListener = new NativeAdListener(this);

        // Initiate load of native ad
        AppUtils.nativeAd.loadAd(
                AppUtils.nativeAd.buildLoadAdConfig().withAdListener(adListener).build());

        // run the timeout task after 15 minutes
        handler.postDelayed(new AdTimeoutTask(this), 15 * 60 * 1000);


        //  callButton click
        ImageView callButton = findViewById(R.id.call);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent carries no extras, so VideoCallCall opens the same way every time.
                navigator.navigate(new Intent(MakeCall.this, VideoCallCall.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        navigator = new ActivityNavigator(this);
    }

    @Override
    public void onDestroy() {
        // The timeout goes with the screen: the native ad it would end is ended and let go here.
        handler.removeCallbacksAndMessages(null);
        // Callbacks are removed first, so the pending timeout task can no longer run against an ad
        // that has been destroyed.
        AppUtils.nativeAd.destroy();
        // Nulling the static field stops later readers from reaching the destroyed ad.
        AppUtils.nativeAd = null;
        super.onDestroy();
    }

}
