/*
 * Closes the start screen's notice dialog and records that it was dismissed, storing the string
 * "true" under "notice" in the private "sharedPreferences" file.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.PelmeRio.ArobecisWorkOut.Start;

public class NoticeDismissListener implements View.OnClickListener {
    public final Start start;

    public NoticeDismissListener(Start start) {
        this.start = start;
    }

    @Override
    public void onClick(View v) {
        start.noticeDialog.dismiss();
        SharedPreferences sharedPreferences = start.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("notice", "true");
        // commit writes before returning and reports success, which is ignored here.
        editor.commit();
    }
}
