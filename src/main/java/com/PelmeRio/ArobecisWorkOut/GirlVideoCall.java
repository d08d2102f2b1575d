/*
 * Shows two images, g3 and g4, that both open the Server screen, plus an ad area. On create, the
 * StartApp banner's visibility is set from the shared AdConfig values and an AdLoader fills
 * adMobView11. Both click handlers go through the navigator, which onResume assigns before any tap
 * can arrive.
 */
package com.PelmeRio.ArobecisWorkOut;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import app.ads.core.common.ActivityNavigator;
import app.ads.core.common.AdConfig;
import app.ads.core.common.AdLoader;

public class GirlVideoCall extends AppCompatActivity {

    public ActivityNavigator navigator;

    public ImageView firstGirlImage;
    public ImageView secondGirlImage;

    @Override
    public void onBackPressed() {
        if (AdConfig.startAppEnabled.equals("yes")) {
            StartAppAd.onBackPressed(this);
        }
        // super.onBackPressed is not called, so leaving on back depends on BackPressHandler, not
        // on the default finish.
        BackPressHandler.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl_video_call);


        Banner startAppBanner = findViewById(R.id.startAppBanner);

        if (AdConfig.startAppEnabled.equals("yes")) {

            // The banner shows only with StartApp "yes" and both banner IDs empty; one configured
            // ID is enough to hide it.
            if (AdConfig.bannerPrimaryId.equals("") && AdConfig.bannerSecondaryId.equals("")) {
                startAppBanner.setVisibility(View.VISIBLE);
            } else {
                startAppBanner.setVisibility(View.GONE);
            }
        } else {
            startAppBanner.setVisibility(View.GONE);
        }


        final RelativeLayout adMobView = findViewById(R.id.adMobView11);

        AdLoader adLoader = new AdLoader(this, adMobView);
        adLoader.load();


        //  firstGirlImage click
        firstGirlImage = findViewById(R.id.g3);

        firstGirlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither Intent carries extras, so Server opens the same way whichever image was
                // tapped.
                navigator.navigate(new Intent(GirlVideoCall.this, Server.class));

            }
        });


        //  secondGirlImage click
        secondGirlImage = findViewById(R.id.g4);

        secondGirlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.navigate(new Intent(GirlVideoCall.this, Server.class));

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt on each resume, so the handlers always use the navigator tied to the current
        // visit.
        navigator = new ActivityNavigator(this);
    }

}
