/*
 * Handles one click on the call screen: the video stops, a short "Report Submitted!" toast shows,
 * and the call activity finishes.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.PelmeRio.ArobecisWorkOut.VideoCall;

public class ReportSubmitListener implements View.OnClickListener {
    public final VideoCall call;

    public ReportSubmitListener(VideoCall call) {
        this.call = call;
    }

    @Override
    public void onClick(View v) {
        // Playback stops before finish so the video is not still running while the activity
        // closes.
        call.videoView.stopPlayback();
        Toast.makeText(call, "Report Submitted!",
                Toast.LENGTH_SHORT).show();
        call.finish();
    }
}
