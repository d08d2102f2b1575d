/*
 * Works as a hub with two images: girlvideocall opens GirlVideoCall and chatroom opens ChatRoom,
 * both through the navigator. On create, the StartApp banner is shown only when StartApp is
 * enabled and both banner IDs are empty, and an AdLoader fills adMobView11. The navigator is
 * assigned in onResume, which runs before any tap can reach the views.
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

public class Home extends AppCompatActivity {

    public ActivityNavigator navigator;

    public ImageView girlVideoCallImage;
    public ImageView chatRoomImage;

    @Override
    public void onBackPressed() {
        if (AdConfig.startAppEnabled.equals("yes")) {
            StartAppAd.onBackPressed(this);
        }
        // The default back behaviour from super is not invoked here; BackPressHandler decides what
        // back does.
        BackPressHandler.handleBackPress();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        Banner startAppBanner = findViewById(R.id.startAppBanner);

        if (AdConfig.startAppEnabled.equals("yes")) {

            // Example: startAppEnabled "yes", bannerPrimaryId "" and bannerSecondaryId "" shows
            // the StartApp banner; anything else hides it.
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


        girlVideoCallImage = findViewById(R.id.girlvideocall);

        girlVideoCallImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intents carry no extras, so the target screens get no information about
                // where they were opened from.
                navigator.navigate(new Intent(Home.this, GirlVideoCall.class));
            }
        });


        chatRoomImage = findViewById(R.id.chatroom);

        chatRoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.navigate(new Intent(Home.this, ChatRoom.class));
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh navigator replaces the previous one on each resume.
        navigator = new ActivityNavigator(this);
    }

}
