/*
 * Lets the user tap a male or female image, which only swaps the two pictures between selected and
 * deselected drawables, then tap Next to go to Home through the navigator. The choice is not
 * stored or passed on: the Intent to Home carries no extras, so Home opens the same way whichever
 * image was tapped, or if none was. Ad setup matches the other screens: the StartApp banner shows
 * only when StartApp is enabled and both banner IDs are empty, and an AdLoader fills adMobView11.
 */
package com.PelmeRio.ArobecisWorkOut;

import android.annotation.SuppressLint;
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

public class Gender extends AppCompatActivity {

    public ActivityNavigator navigator;

    public ImageView maleImage;
    public ImageView femaleImage;
    public ImageView nextImage;

    @Override
    public void onBackPressed() {
        if (AdConfig.startAppEnabled.equals("yes")) {
            StartAppAd.onBackPressed(this);
        }
        BackPressHandler.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);


        Banner startAppBanner = findViewById(R.id.startAppBanner);

        if (AdConfig.startAppEnabled.equals("yes")) {

            // Example: enabled "yes" with both IDs "" shows the banner; any non-empty ID, or
            // StartApp off, hides it.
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


        maleImage = findViewById(R.id.male);

        // This handler reads femaleImage, which is assigned a few lines below; it works because
        // taps only arrive after onCreate has finished, when both fields are set.
        maleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting one side always deselects the other, so the pair never shows two
                // selected pictures at once.
                maleImage.setImageResource(R.drawable.male_select);
                femaleImage.setImageResource(R.drawable.female_deselect);
            }
        });

        femaleImage = findViewById(R.id.female);

        femaleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                femaleImage.setImageResource(R.drawable.female_select);
                maleImage.setImageResource(R.drawable.male_deselect);
            }
        });


        nextImage = findViewById(R.id.next);

        nextImage.setOnClickListener(new View.OnClickListener() {
            // The annotation only silences a lint check and does not change what the click does.
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                navigator.navigate(new Intent(Gender.this, Home.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Assigned on each resume, so the Next handler uses the navigator from the latest resume.
        navigator = new ActivityNavigator(this);
    }

}
