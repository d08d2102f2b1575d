/*
 * Wraps one activity so that callers can start another screen from it by handing over an already
 * built intent.
 */
package app.ads.core.common;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {
    public final Activity activity;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public void navigate(Intent intent) {
        activity.startActivity(intent);
    }
}
