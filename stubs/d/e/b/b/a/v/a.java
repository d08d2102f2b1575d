// Stand-in for Google Mobile Ads' AppOpenAd (ad service, not rebuilt), under the short names the
// code uses: every load answers with no ad through the failure callback.
package d.e.b.b.a.v;

import android.app.Activity;
import android.content.Context;

import d.e.b.b.a.f;
import d.e.b.b.a.m;

public class a {
    public static void a(Context context, String adUnitId, f request, int orientation, a_2 callback) {
        callback.a(new m("No ad to show."));
    }

    // Shows the ad; the stand-in has none to show.
    public void c(Activity activity) {
    }

    // AppOpenAd's load callback: b gets the loaded ad, a the load error.
    public static abstract class a_2 {
        public abstract void b(Object ad);

        public abstract void a(m error);
    }
}
