/*
 * Plays the video named by the "link" extra and shows the device camera preview in a container on
 * the same screen, with buttons to mute or unmute, switch camera, open a report dialog or hang up.
 * The camera is held only while the screen is in front: onPause and onDestroy release it, and
 * onResume reopens it through setupCamera. Back, the cancel button and the end of the video all
 * take the same exit path: stop playback, call the StartApp back hook or show a "Disconnect"
 * toast, then finish. FLAG_SECURE keeps this window out of screenshots and screen recordings.
 */
package com.PelmeRio.ArobecisWorkOut;

import android.app.Dialog;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.startapp.sdk.adsbase.StartAppAd;

import app.ads.CameraPreview;
import app.ads.CameraSwitchListener;
import app.ads.DialogDismissListener;
import app.ads.ReportSubmitListener;
import app.ads.core.common.AdConfig;

import java.util.List;

public class VideoCall extends AppCompatActivity {
    public VideoView videoView;
    public Camera camera;
    public ImageView cameraButton, moreButton, cancelButton, volumeOnIcon, volumeOffIcon;
    /**
     * The index passed to Camera.open. It starts at 1, and CameraSwitchListener receives the
     * activity.
     */
    public int cameraId = 1;
    public CameraPreview previewView;
    public Dialog moreDialog;
    public FrameLayout cameraPreviewContainer;
    /******************************************** Back Press  ********************************************/
    @Override
    public void onBackPressed() {
        // Playback stops before finish, so sound does not continue while the activity is torn
        // down.
        videoView.stopPlayback();
        if (AdConfig.startAppEnabled.equals("yes")) {
            StartAppAd.onBackPressed(this);
        } else {
            Toast.makeText(this, "Disconnect", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
    /******************************************** Creation  ********************************************/
    public TextView waitText;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_call);
        // Flags
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Icons
        moreButton = findViewById(R.id.Video_more);
        cancelButton = findViewById(R.id.cancel);
        cameraPreviewContainer = findViewById(R.id.camera_preview);
        waitText = findViewById(R.id.txtwait);
        cameraButton  = findViewById(R.id.imgCamera);
        volumeOnIcon  = findViewById(R.id.imgvid);
        volumeOffIcon  = findViewById(R.id.imgvid1);
        // More
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog, and the field holds the latest one. Both the no
                // and yes listeners get the activity rather than the dialog.
                moreDialog = new Dialog(VideoCall.this, R.style.Transparent);
                moreDialog.setContentView(R.layout.more_dialog);
                ImageView no = moreDialog.findViewById(R.id.reno);
                no.setOnClickListener(new DialogDismissListener(VideoCall.this));
                ImageView yes = moreDialog.findViewById(R.id.reyes);
                yes.setOnClickListener(new ReportSubmitListener(VideoCall.this));
                moreDialog.show();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                if (AdConfig.startAppEnabled.equals("yes")) {
                    StartAppAd.onBackPressed(VideoCall.this);
                } else {
                    Toast.makeText(VideoCall.this, "Disconnect", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
        volumeOffIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Volume 1 is full and 0 is mute. Each click swaps the two icons so only the one
                // matching the current state is visible.
                videoView.setVolume(1);
                volumeOnIcon.setVisibility(View.VISIBLE);
                volumeOffIcon.setVisibility(View.GONE);
            }
        });
        volumeOnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.setVolume(0);
                volumeOnIcon.setVisibility(View.GONE);
                volumeOffIcon.setVisibility(View.VISIBLE);
            }
        });
        // Camera
        setupCamera();
        // Video
        videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        // The launching intent must carry a "link" string extra, which VideoCallCall supplies. An
        // intent with no extras at all makes getExtras return null here.
        videoView.setVideoURI(Uri.parse(getIntent().getExtras().getString("link")));
        // The switch listener receives the activity; setupCamera opens whatever index cameraId
        // holds when it runs.
        cameraButton.setOnClickListener(new CameraSwitchListener(this));
        // On Video Completion
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                videoView.stopPlayback();
                if (AdConfig.startAppEnabled.equals("yes")) {
                    StartAppAd.onBackPressed(VideoCall.this);
                } else {
                    Toast.makeText(VideoCall.this, "Disconnect", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                return true;
            }
        });
    }
    /******************************************** Camera  ********************************************/

    @Override
    public void onPause() {
        // Other apps may open the camera while this screen is away; onResume opens it again.
        if (camera != null){
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (camera == null){
            setupCamera();
        }
    }

    @Override
    public void onDestroy() {
        // The null check together with nulling the field means a camera released in onPause is not
        // released again.
        if (camera != null){
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
    /**
     * Opens camera cameraId, sets preview size, picture size and a 90° rotation, then puts a fresh
     * CameraPreview into the container. Callers are onCreate and onResume.
     */
    public final void setupCamera() {
        // Open the camera
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
            //set the preview size
            Camera.Size previewSize = sizeList.get(0);
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (size.width >= 150 && size.height >= 200) {
                    previewSize = size;
                    break;
                }
            }
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // setting of capturing size should be same as the preview
            Camera.Size size = parameters.getSupportedPictureSizes().get(0);
            for (Camera.Size size1 : parameters.getSupportedPictureSizes()) {
                if (size1.width == previewSize.width && size1.height == previewSize.height) {
                    size = size1;
                    break;
                }
            }
            parameters.setPictureSize(size.width, size.height);

            camera.setDisplayOrientation(90);
        } catch (Exception e) {
        }
        // Show the camera preview in its container
        if (cameraPreviewContainer.getChildCount() > 0) {
            cameraPreviewContainer.removeAllViews();
        }
        // With no camera open (absent, busy or not allowed) there is nothing to preview.
        if (camera == null) {
            return;
        }
        previewView = new CameraPreview(this, camera);
        cameraPreviewContainer.addView(previewView);
    }
}
