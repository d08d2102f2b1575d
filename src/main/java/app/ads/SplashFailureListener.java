package app.ads;

import android.util.Log;

import com.PelmeRio.ArobecisWorkOut.Splash;

import d.c.b.p;
import d.c.b.t;

public class SplashFailureListener implements p.a {
    public final Splash splash;

    public SplashFailureListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a(t error) {
        // A request error falls over to loadAdConfig, and the error is only logged.
        splash.loadAdConfig();
        Log.d("Error=", String.valueOf(error));
    }
}
