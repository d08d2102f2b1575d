/*
 * Shows a five-second countdown, then opens VideoCall with the next URL in AdConfig.links. Each
 * visit advances the shared AdConfig.linkIndex, and the index wraps to 0 once it reaches the end
 * of the list. An empty linksUrl, or an empty links list when the timer ends, sends the user to
 * Splash and closes the task instead. Back is blocked with a toast while waiting.
 */
package com.PelmeRio.ArobecisWorkOut;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.core.common.AdConfig;

public class VideoCallCall extends AppCompatActivity {
    public TextView countdownText;
    /******************************************** Global  ********************************************/
    public CountDownTimer countdownTimer = null;
    public Context context;
    /***************************************On Activity Result  ********************************************/
    public static boolean resultPending;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1 && resultPending) {
            setResult(resultCode);
            resultPending = false;
            finish();
        }
        else if (requestCode == 0x1) {
            finish();
        }
    }
    /*********************************Cancel Back Pressing******************************************/
    @Override
    public void onBackPressed() {
        // Back only shows a toast and never calls super, so the screen stays until the timer ends.
        Toast.makeText(context, "Please Waiting Now!!!", Toast.LENGTH_SHORT).show();
    }
    /******************************************** Creating  ********************************************/
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.meetnow);
        if (AdConfig.linksUrl.equals("")){
            Intent intent = new Intent(this, Splash.class);
            startActivity(intent);
            finish();
            // finishAffinity closes this activity and those below it in the task, so only Splash
            // remains.
            finishAffinity();
        } else {
            context = this;
            countdownText = findViewById(R.id.tv_time);
            // The index advances before the timer runs, and it advances even if the screen is
            // destroyed before onFinish. With 3 links and an index of 0, visits use 1, then 2,
            // then 3, which resets to 0, so the order is 1, 2, 0, 1, and so on.
            AdConfig.linkIndex++;
            countdownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onFinish() {
                    countdownText.setText("Connecting...");
                    // An empty list, for example when the fetch on Start failed, returns the user
                    // to Splash rather than indexing into it.
                    if (AdConfig.links.size() == 0) {
                        Intent intent = new Intent(VideoCallCall.this, Splash.class);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        int index = AdConfig.linkIndex;
                        if (index < AdConfig.links.size()){
                            Intent newIntent = new Intent(VideoCallCall.this, VideoCall.class);
                            newIntent.putExtra("link", AdConfig.links.get(AdConfig.linkIndex));
                            startActivity(newIntent);
                            finish();
                        } else {
                            AdConfig.linkIndex = 0;
                            Intent firstIntent = new Intent(VideoCallCall.this, VideoCall.class);
                            firstIntent.putExtra("link", AdConfig.links.get(AdConfig.linkIndex));
                            startActivity(firstIntent);
                            finish();
                        }
                    }
                }
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remaining time, so 4,999 ms shows "4".
                    long remainedSecs = millisUntilFinished / 1000;
                    countdownText.setText("Starting in " + remainedSecs + " Second.");
                }
            }.start();
        }
    }

    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            // Cancelling here stops onFinish from starting VideoCall after this screen is gone.
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
