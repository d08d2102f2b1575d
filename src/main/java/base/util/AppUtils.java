package base.util;

import android.content.Context;

import com.facebook.ads.NativeAd;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppUtils {
    /**
     * Shared native ad. AdTimeoutTask destroys it when the wait ends.
     */
    public static NativeAd nativeAd;
    private static RequestQueue requestQueue;

    // One request queue for the whole app.
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // Built once, from the application context, so it holds no activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    // No working decoder: the hidden address is handed back as it is (see README), so the config
    // request fails and the app runs on its fallback and its cache.
    public static String decode(String encoded) {
        return encoded;
    }
}
