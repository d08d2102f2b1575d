package com.PelmeRio.ArobecisWorkOut;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.startapp.sdk.ads.banner.Banner;

import app.ads.NoticeDismissListener;
import app.ads.core.common.ActivityNavigator;
import app.ads.core.common.AdConfig;
import app.ads.core.common.AdLoader;
import app.ads.model.LinkItem;
import base.util.AppUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry screen. It decides whether the StartApp banner shows, loads the link list into AdConfig's
 * shared static lists, asks for permissions and shows a notice until it is accepted. Its two
 * clicks open Policy or, through the navigator, Gender.
 */
public class Start extends AppCompatActivity {
    /**
     * Built only while the "notice" preference still reads "false". The accept image gets a
     * NoticeDismissListener that holds this activity.
     */
    public Dialog noticeDialog;
    public ImageView privacyView, startView;
    /**
     * Created in onResume rather than onCreate. onResume runs before the screen takes touches, so
     * the start click finds it set.
     */
    public ActivityNavigator navigator;
    @Override
    public void onBackPressed() {
        // After the shared back handler runs, finishAffinity closes this activity and every
        // activity below it in the task, so back leaves the app instead of returning to an earlier
        // screen.
        BackPressHandler.handleBackPress();
        finishAffinity();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start_seven_hot);
        // Banner ad
        Banner startAppBanner = findViewById(R.id.startAppBanner);
        // The banner shows only when StartApp is on ("yes", exact and case-sensitive) and both
        // banner ids are empty. For example, startAppEnabled "yes" with bannerPrimaryId "abc"
        // hides it.
        if (AdConfig.startAppEnabled.equals("yes")) {
            if (!AdConfig.bannerPrimaryId.equals("") || !AdConfig.bannerSecondaryId.equals("")) {
                startAppBanner.setVisibility(View.GONE);
            } else {
                startAppBanner.setVisibility(View.VISIBLE);
            }
        } else {
            startAppBanner.setVisibility(View.GONE);
        }
        // Bottom AdMob
        RelativeLayout bottomAdMob = findViewById(R.id.adMobView11);
        // AdLoader gets the bottom RelativeLayout as its container, and load is called once for
        // each onCreate.
        AdLoader adLoader = new AdLoader(this, bottomAdMob);
        adLoader.load();
        // Privacy
        privacyView = findViewById(R.id.privacy);
        // Load links
        if (isNetworkAvailable()) {
            // The link list is fetched only while a connection is reported. Offline, a blocking
            // dialog takes its place and no request is queued.
            RequestQueue requestQueue = AppUtils.getRequestQueue(this);
            String url = AdConfig.linksUrl;
            // Volley delivers both listeners on the main thread, so the static AdConfig lists are
            // changed from the UI thread.
            StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Both lists are cleared first, so a response replaces rather than
                        // appends. If a later entry throws, the entries already added stay,
                        // leaving a partial list.
                        AdConfig.linkItems.clear();
                        AdConfig.links.clear();
                        JSONObject mainObject = new JSONObject(response);
                        // The expected shape is {"message":[{"id":...,"link":...}, ...]}. The id
                        // is read only so that an entry without one throws; its value is not kept.
                        JSONArray linksArray = mainObject.getJSONArray("message");
                        for (int i = 0; i < linksArray.length(); i++) {
                            JSONObject linkObject = linksArray.getJSONObject(i);
                            LinkItem item = new LinkItem();
                            linkObject.getString("id");
                            item.url = linkObject.getString("link");
                            AdConfig.linkItems.add(item);
                        }
                        // links mirrors linkItems one to one and in order. Two entries give links
                        // of size 2 in response order.
                        for (int i = 0; i < AdConfig.linkItems.size(); i++) {
                            AdConfig.links.add(AdConfig.linkItems.get(i).url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The same response is parsed again. Because the lists are cleared first, they
                    // end up with the same contents as after the first pass.
                    try {
                        AdConfig.linkItems.clear();
                        AdConfig.links.clear();
                        JSONObject mainObject = new JSONObject(response);
                        JSONArray linksArray = mainObject.getJSONArray("message");
                        for (int i = 0; i < linksArray.length(); i++) {
                            JSONObject linkObject = linksArray.getJSONObject(i);
                            LinkItem item = new LinkItem();
                            linkObject.getString("id");
                            item.url = linkObject.getString("link");
                            AdConfig.linkItems.add(item);
                        }
                        for (int i = 0; i < AdConfig.linkItems.size(); i++) {
                            AdConfig.links.add(AdConfig.linkItems.get(i).url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the error is only logged, and the lists keep whatever an earlier
                    // response left in them.
                    Log.d("Error=", String.valueOf(error));
                }
            });
            requestQueue.add(request);
        } else {
            // The dialog cannot be cancelled by back or by an outside touch, so its button is the
            // only way past it.
            final Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View dView = getLayoutInflater().inflate(R.layout.noninternetq, null);
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            // Its minimum width is 90% of the visible frame. A frame 1080 px wide gives (int)(1080
            // × 0.9) = 972.
            dView.setMinimumWidth((int)(displayRectangle.width() * 0.9f));
            dialog.setContentView(dView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button exit = dView.findViewById(R.id.exit);
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked again on tap. Once online, Splash restarts the flow
                    // and this screen finishes; otherwise the dialog stays and a toast asks for
                    // internet.
                    if (isNetworkAvailable()) {
                        Intent intent = new Intent(Start.this, Splash.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(Start.this, "Please Turn On Internet", Toast.LENGTH_LONG).show();
                    }
                }
            });
            dialog.show();
        }
        // Permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean permissionInternet = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
            boolean permissionOverlay = ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED;
            boolean permissionAccessNetwork = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
            boolean permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean permissionChangeNetwork = ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
            boolean permissionAudioSettings = ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED;
            boolean permissionRecordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            boolean permissionCaptureVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.CAPTURE_VIDEO_OUTPUT) == PackageManager.PERMISSION_GRANTED;
            if (!permissionInternet || !permissionOverlay || !permissionAccessNetwork || !permissionCamera || !permissionChangeNetwork || !permissionAudioSettings || !permissionRecordAudio || !permissionCaptureVideo) {
                String[] permissions = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CAPTURE_VIDEO_OUTPUT
                };
                // The request throws IllegalArgumentException if any entry is null or empty,
                // before anything is asked for.
                for (int index = 0; index < permissions.length; index++) {
                    if (TextUtils.isEmpty(permissions[index])) {
                        throw new IllegalArgumentException("Permission request for permissions "
                                + Arrays.toString(permissions) + " must not contain null or empty values");
                    }
                }
                // API 23 and up uses the activity's own requestPermissions. On 21–22 the
                // PermissionResults runnable is posted to the main looper, so it runs only after
                // onCreate returns.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(permissions, 1);
                } else {
                    new Handler(Looper.getMainLooper()).post(new ActivityCompat.PermissionResults(permissions, this, 1));
                }
            }
        }
        //Show Notice
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        // The default "false" makes a first launch show the notice. Any stored value other than
        // "false", in any case, skips it.
        String notice = sharedPreferences.getString("notice", "false");
        if (notice.equalsIgnoreCase("false")) {
            noticeDialog = new Dialog(this, R.style.Transparent);
            noticeDialog.setContentView(R.layout.notice);
            ImageView agree = noticeDialog.findViewById(R.id.accept);
            agree.setOnClickListener(new NoticeDismissListener(this));
            // The dialog is shown only while the activity is not finishing.
            if (!isFinishing()) {
                noticeDialog.show();
            }
        }
        // Clicks
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent privacyIntent = new Intent(Start.this, Policy.class);
                startActivity(privacyIntent);
            }
        });
        startView = findViewById(R.id.start);
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent preIntent = new Intent(Start.this, Gender.class);
                // Gender opens through the navigator, which onResume must have created, rather
                // than by a direct startActivity.
                navigator.navigate(preIntent);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a fresh navigator that replaces the previous one.
        navigator = new ActivityNavigator(this);
    }
    /**
     * Returns true when there is an active network that is connected or still connecting. No
     * active network gives null and false. A network that is still connecting counts, so a request
     * can still fail and reach the error listener.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cn=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nf=cn.getActiveNetworkInfo();
        if(nf != null && nf.isConnectedOrConnecting()){
            return true;
        }
        else {
            return false;
        }
    }
}
