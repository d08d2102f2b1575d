// Stand-in for AndroidX's ActivityCompat.
package androidx.core.app;

import android.app.Activity;
import android.content.pm.PackageManager;

public class ActivityCompat {

    // Reports the permissions' results to the activity below API 23, where they are granted at
    // install: each is checked as it stands.
    public static class PermissionResults implements Runnable {
        public final String[] permissions;
        public final Activity activity;
        public final int requestCode;

        public PermissionResults(String[] permissions, Activity activity, int requestCode) {
            this.permissions = permissions;
            this.activity = activity;
            this.requestCode = requestCode;
        }

        @Override
        public void run() {
            int[] results = new int[permissions.length];
            PackageManager pm = activity.getPackageManager();
            for (int i = 0; i < permissions.length; i++) {
                results[i] = pm.checkPermission(permissions[i], activity.getPackageName());
            }
            activity.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }
}
