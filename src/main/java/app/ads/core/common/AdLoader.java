package app.ads.core.common;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Fills the bottom container with an AdMob banner when a banner id is cached; with none it stays
 * empty, and the StartApp banner shows instead.
 */
public class AdLoader {
    public final Activity activity;
    public final RelativeLayout container;

    public AdLoader(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void load() {
        // An empty id means none is cached, so the container keeps 0 children.
        if (AdConfig.bannerPrimaryId.equals("")) {
            return;
        }
        // Each call adds another AdView to the container.
        AdView adView = new AdView(activity, AdConfig.bannerPrimaryId);
        container.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
