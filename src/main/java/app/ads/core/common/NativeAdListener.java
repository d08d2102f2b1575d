/*
 * Receives Facebook native ad callbacks for MakeCall and acts only on failure, logging the error
 * message under the tag "Error=", where ScreensTest reads it back.
 */
package app.ads.core.common;

import android.util.Log;

import com.PelmeRio.ArobecisWorkOut.MakeCall;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public final MakeCall makeCall;

    public NativeAdListener(MakeCall makeCall) {
        this.makeCall = makeCall;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("Error=", adError.getErrorMessage());
    }
}
