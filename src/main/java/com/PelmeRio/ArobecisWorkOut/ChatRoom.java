/*
 * Shows a screen with two images that both open the Server screen, plus an ad area. On create, the
 * StartApp banner is shown or hidden from the shared AdConfig values, and an AdLoader fills the
 * layout's adMobView11 container. The navigator that both click handlers use is only assigned in
 * onResume, which runs before taps can reach the views.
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

public class ChatRoom extends AppCompatActivity {

    public ActivityNavigator navigator;

    public ImageView firstChatImage;
    public ImageView secondChatImage;

    @Override
    public void onBackPressed() {
        // The StartApp back-press hook runs only when AdConfig.startAppEnabled is exactly "yes";
        // the comparison is case-sensitive, so "Yes" counts as off.
        if (AdConfig.startAppEnabled.equals("yes")) {
            StartAppAd.onBackPressed(this);
        }
        // super.onBackPressed is never called, so the default finish-on-back does not run from
        // this method; what happens next depends on BackPressHandler.
        BackPressHandler.handleBackPress();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);


        Banner startAppBanner = findViewById(R.id.startAppBanner);

        if (AdConfig.startAppEnabled.equals("yes")) {

            // The StartApp banner appears only when StartApp is on and neither banner ID slot is
            // filled; for example, enabled "yes", primary "" and secondary "abc" hides it.
            if (AdConfig.bannerPrimaryId.equals("") && AdConfig.bannerSecondaryId.equals("")) {
                startAppBanner.setVisibility(View.VISIBLE);
            } else {
                startAppBanner.setVisibility(View.GONE);
            }
        } else {
            startAppBanner.setVisibility(View.GONE);
        }

        final RelativeLayout adMobView = findViewById(R.id.adMobView11);

        // AdLoader gets this activity and the container to fill, and load starts only after
        // setContentView, so the container already exists.
        AdLoader adLoader = new AdLoader(this, adMobView);
        adLoader.load();



        //  firstChatImage click
        firstChatImage = findViewById(R.id.c3);

        firstChatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.navigate(new Intent(ChatRoom.this, Server.class));

            }
        });


        //  secondChatImage click
        secondChatImage = findViewById(R.id.c4);

        secondChatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.navigate(new Intent(ChatRoom.this, Server.class));

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new navigator is built on every resume and replaces the one from the previous visit.
        navigator = new ActivityNavigator(this);
    }

}
