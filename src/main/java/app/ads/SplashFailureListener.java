/*
 * On any Volley error the splash screen's loadAdConfig is called instead of queuing the request
 * again. The error is then logged at debug level under the tag "Error=".
 */
package app.ads;

import android.util.Log;

import com.PelmeRio.ArobecisWorkOut.Splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashFailureListener implements Response.ErrorListener {
    public final Splash splash;

    public SplashFailureListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        splash.loadAdConfig();
        Log.d("Error=", String.valueOf(error));
    }
}
