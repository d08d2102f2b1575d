/*
 * Shows the bundled policy page from app assets in a WebView, with two checkboxes and an accept
 * button. Accepting with both boxes ticked writes isFirstRun=false to the "PREFERENCE"
 * preferences, the flag Splash reads to route later launches to Start instead of here. It then
 * opens Start and finishes every activity in the task, so back cannot return to this screen. With
 * either box unticked, only a short toast is shown and nothing is saved.
 */
package com.PelmeRio.ArobecisWorkOut;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Policy extends AppCompatActivity {

    public WebView webView;
    public Button acceptButton;
    public CheckBox firstCheck;
    public CheckBox secondCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacyy);
        webView = findViewById(R.id.termsweb);
        acceptButton = findViewById(R.id.accept_button);
        firstCheck = findViewById(R.id.first_check);
        secondCheck = findViewById(R.id.second_check);
        webView.loadUrl("file:///android_asset/ppandtu.html");

        // JavaScript is enabled for the loaded page; zoom controls are turned off a few lines
        // below.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setSaveFormData(true);


        webView.getSettings().setBuiltInZoomControls(false);

        webView.setWebViewClient(new PolicyWebClient());

        acceptButton.setOnClickListener(new AcceptClickListener());

    }

    /**
     * Only the link override changes behaviour; the other overrides simply call through to
     * WebViewClient.
     */
    public class PolicyWebClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Each link is reloaded in this same WebView and true is returned, so navigation stays
         * inside the app instead of going to an external browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public class AcceptClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Both boxes are required; if only one is ticked, the else branch shows the toast and
            // saves nothing.
            boolean checked = firstCheck.isChecked() && secondCheck.isChecked();
            if (checked) {
                SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                // apply writes the flag asynchronously, so the click does not wait on disk; the
                // next Splash run reads false and skips Policy.
                preferences.edit().putBoolean("isFirstRun", false).apply();
                startActivity(new Intent(Policy.this, Start.class));
                // finishAffinity closes this activity and the ones below it in the task, so Start
                // becomes the only screen left from this flow.
                finishAffinity();
            } else {
                Toast.makeText(getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
