/*
 * Closes the call screen's moreDialog when the view this listener is attached to is clicked.
 */
package app.ads;

import android.view.View;

import com.PelmeRio.ArobecisWorkOut.VideoCall;

public class DialogDismissListener implements View.OnClickListener {
    public final VideoCall call;

    public DialogDismissListener(VideoCall call) {
        this.call = call;
    }

    @Override
    public void onClick(View v) {
        call.moreDialog.dismiss();
    }
}
