/*
 * Shows two images, s1 and s2, that both open the MakeCall screen, plus an ad area. On create, the
 * StartApp banner is shown only when StartApp is enabled and both banner IDs are empty, and an
 * AdLoader fills adMobView11. Both click handlers use the navigator that onResume assigns before
 * any tap can arrive.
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

public class Server extends AppCompatActivity {

    public ActivityNavigator navigator;

    public ImageView firstServerImage;
    public ImageView secondServerImage;

    @Override
    public void onBackPressed() {
        if (AdConfig.startAppEnabled.equals("yes")) {
            StartAppAd.onBackPressed(this);
        }
        // super.onBackPressed is not called, so the default finish does not run from here.
        BackPressHandler.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);


        Banner startAppBanner = findViewById(R.id.startAppBanner);

        if (AdConfig.startAppEnabled.equals("yes")) {

            // Example: StartApp "yes" with bannerPrimaryId "" and bannerSecondaryId "" shows the
            // banner; a value in either ID hides it.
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




        //  firstServerImage click
        firstServerImage = findViewById(R.id.s1);

        firstServerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither Intent carries extras, so MakeCall opens the same way from either image.
                navigator.navigate(new Intent(Server.this, MakeCall.class));

            }
        });


        //  secondServerImage click
        secondServerImage = findViewById(R.id.s2);

        secondServerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.navigate(new Intent(Server.this, MakeCall.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, replacing the navigator from the previous visit.
        navigator = new ActivityNavigator(this);
    }

}
