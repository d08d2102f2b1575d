package app.ads.core.common;

import com.PelmeRio.ArobecisWorkOut.MakeCall;

import base.util.AppUtils;

// Ends the native ad's wait: MakeCall posts it for 15 minutes after the load starts.
public class AdTimeoutTask implements Runnable {
    public final MakeCall makeCall;

    public AdTimeoutTask(MakeCall makeCall) {
        this.makeCall = makeCall;
    }

    @Override
    public void run() {
        // Destroys the shared ad held in AppUtils, not one held by makeCall.
        AppUtils.nativeAd.destroy();
    }
}
