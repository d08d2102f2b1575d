/*
 * Switches the call screen between camera ids 0 and 1 on click. The current camera is released and
 * cleared before setupCamera runs, so the device is free to open the other camera.
 */
package app.ads;

import android.hardware.Camera;
import android.view.View;

import com.PelmeRio.ArobecisWorkOut.VideoCall;

public class CameraSwitchListener implements View.OnClickListener {
    public final VideoCall videoCall;

    public CameraSwitchListener(VideoCall videoCall) {
        this.videoCall = videoCall;
    }

    @Override
    public void onClick(View v) {
        if (videoCall.cameraId == 0) {
            videoCall.cameraId = 1;
        } else {
            videoCall.cameraId = 0;
        }
        Camera camera = videoCall.camera;
        if (camera != null) {
            camera.release();
            videoCall.camera = null;
        }
        videoCall.setupCamera();
        ClickCounter.count++;
        // Resets count to 0 whenever the increment leaves it at 0 or above.
        if(ClickCounter.count >= 0){
            ClickCounter.count = 0;
        }
    }
}
