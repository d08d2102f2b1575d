/*
 * On any Volley error, such as a network failure or a server error response, the splash screen's
 * request is queued again through Splash.enqueueRequest with no retry limit here. The error is
 * then logged at debug level.
 */
package app.ads;

import android.util.Log;

import com.PelmeRio.ArobecisWorkOut.Splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorListener implements Response.ErrorListener {
    public final Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Splash.enqueueRequest(splash);
        Log.d("Error=", String.valueOf(error));
    }
}
