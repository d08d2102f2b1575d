package app.ads;

import android.util.Log;

import com.PelmeRio.ArobecisWorkOut.Splash;

import d.c.b.p;
import d.c.b.t;

public class SplashErrorListener implements p.a {
    public final Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }


    @Override
    public void a(t error) {
        // A request error re-queues the same config request and only logs the error.
        Splash.enqueueRequest(splash);
        Log.d("Error=", String.valueOf(error));
    }
}
