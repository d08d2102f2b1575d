/*
 * Robolectric tests for the two call screens. VideoCallCall runs a countdown and picks the next
 * video from AdConfig.links, and VideoCall plays that video next to a camera preview. Each test
 * builds fresh activities after AppTest's reset and drives them with clicks, back presses and
 * advances of the main looper's clock. It then checks the intents started, the toasts, the view
 * state and which camera is open or released. BusyCamera replaces Camera.open with one that
 * throws, so the no-preview path can run.
 */
package com.PelmeRio.ArobecisWorkOut;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.ads.CameraPreview;
import app.ads.core.common.AdConfig;

public class CallTest extends AppTest {
    /**
     * The extra that call() passes. The countdown test also puts it at index 1 of links to see
     * which entry gets picked.
     */
    static final String LINK = "http://127.0.0.1/b.mp4";

    /**
     * Runs create, start and resume with the "link" extra that VideoCall reads for its video.
     */
    static ActivityController<VideoCall> call() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCall.class).putExtra("link", LINK);
        return Robolectric.buildActivity(VideoCall.class, intent).setup();
    }

    @Test
    public void countdownOpensTheNextLinkAndWrapsToTheFirst() {
        // With no linksUrl, the countdown screen sends the user back to Splash and finishes right
        // away.
        VideoCallCall noUrl = ScreensTest.open(VideoCallCall.class);
        assertOpened(noUrl, Splash.class);
        assertTrue(noUrl.isFinishing());

        // With a links URL and three links, linkIndex 0 should lead to the entry at index 1, which
        // is LINK.
        AdConfig.linksUrl = "http://127.0.0.1/links";
        AdConfig.links.addAll(Arrays.asList("http://127.0.0.1/a.mp4", LINK, "http://127.0.0.1/c.mp4"));
        VideoCallCall first = ScreensTest.open(VideoCallCall.class);
        TextView countdown = first.findViewById(R.id.tv_time);
        assertTrue(countdown.getText().toString().matches("Starting in \\d Second\\."));
        // Back during the countdown only shows a toast, and the screen stays open.
        first.onBackPressed();
        assertEquals("Please Waiting Now!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        // Five seconds of looper time run out the countdown, which changes the text and starts
        // VideoCall.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Connecting...", countdown.getText().toString());
        assertEquals(LINK, assertOpened(first, VideoCall.class).getStringExtra("link"));

        // From index 2 of three, the next step passes the end, so the screen wraps and opens index
        // 0.
        AdConfig.linkIndex = 2;
        VideoCallCall last = ScreensTest.open(VideoCallCall.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("http://127.0.0.1/a.mp4", assertOpened(last, VideoCall.class).getStringExtra("link"));
        assertEquals(0, AdConfig.linkIndex);

        // linksUrl is still set but the list is empty: after the countdown, the screen falls back
        // to Splash.
        AdConfig.links.clear();
        VideoCallCall none = ScreensTest.open(VideoCallCall.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpened(none, Splash.class);
    }

    @Test
    public void videoCallPlaysTheLinkBehindASecureWindowAndSwitchesCamera() {
        // call() has already run the lifecycle, so the video URI, window flag and camera are in
        // place by now.
        ActivityController<VideoCall> controller = call();
        VideoCall call = controller.get();
        assertEquals(LINK, shadowOf(call.videoView).getVideoURIString());
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        assertTrue((call.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(call.cameraPreviewContainer.getChildAt(0) instanceof CameraPreview);

        // The button switches from id 1 to id 0. It releases the old camera and leaves exactly one
        // preview, and that preview is bound to the new camera.
        Camera back = call.camera;
        call.cameraButton.performClick();
        assertEquals(0, call.cameraId);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, call.cameraPreviewContainer.getChildCount());
        assertEquals(call.camera, ((CameraPreview) call.cameraPreviewContainer.getChildAt(0)).camera);

        Camera front = call.camera;
        // Pause releases the camera. Resume opens id 0 again with a fresh preview, and destroy
        // releases that one too.
        controller.pause();
        assertTrue(shadowOf(front).isReleased());
        controller.resume();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(call.camera, ((CameraPreview) call.cameraPreviewContainer.getChildAt(0)).camera);
        front = call.camera;
        controller.pause().stop().destroy();
        assertTrue(shadowOf(front).isReleased());
    }

    // Another app holds the camera: opening it fails.
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            // Throws as Camera.open does when the camera service refuses, so that VideoCall's
            // open-failure path runs.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /**
     * Under BusyCamera, VideoCall still starts, but camera stays null and no preview is added.
     */
    @Test
    @Config(shadows = BusyCamera.class)
    public void aBusyCameraGetsNoPreview() {
        VideoCall call = call().get();
        assertEquals(null, call.camera);
        assertEquals(0, call.cameraPreviewContainer.getChildCount());
    }

    @Test
    public void volumeIconsSwapAndTheReportDialogClosesOnlyOnYes() {
        // Each volume icon hides itself and shows the other, so exactly one of them is visible
        // after each click.
        VideoCall call = call().get();
        call.volumeOnIcon.performClick();
        assertEquals(View.GONE, call.volumeOnIcon.getVisibility());
        assertEquals(View.VISIBLE, call.volumeOffIcon.getVisibility());
        call.volumeOffIcon.performClick();
        assertEquals(View.VISIBLE, call.volumeOnIcon.getVisibility());
        assertEquals(View.GONE, call.volumeOffIcon.getVisibility());

        // reno only dismisses the report dialog. reyes shows a toast, stops the video and finishes
        // the call.
        call.moreButton.performClick();
        call.moreDialog.findViewById(R.id.reno).performClick();
        assertFalse(call.moreDialog.isShowing());
        assertFalse(call.isFinishing());
        call.moreButton.performClick();
        call.moreDialog.findViewById(R.id.reyes).performClick();
        assertEquals("Report Submitted!", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowVideoView.STOP, shadowOf(call.videoView).getCurrentVideoState());
        assertTrue(call.isFinishing());
    }

    /**
     * Three ways out of a call, each on its own fresh activity: the cancel button, back, and the
     * video ending.
     */
    @Test
    public void cancelBackAndTheVideosEndCloseTheCall() {
        VideoCall cancelled = call().get();
        cancelled.cancelButton.performClick();
        assertEquals("Disconnect", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowVideoView.STOP, shadowOf(cancelled.videoView).getCurrentVideoState());
        assertTrue(cancelled.isFinishing());

        // With startAppEnabled "yes", back finishes the call with no toast. The reset clears
        // startup toasts, so the count covers only the press.
        AdConfig.startAppEnabled = "yes";
        VideoCall back = call().get();
        ShadowToast.reset();
        back.onBackPressed();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(back.isFinishing());

        VideoCall ended = call().get();
        // Calls the completion listener as playback would at the video's end, after which the call
        // stops the video and finishes.
        shadowOf(ended.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.STOP, shadowOf(ended.videoView).getCurrentVideoState());
        assertTrue(ended.isFinishing());
    }
}
