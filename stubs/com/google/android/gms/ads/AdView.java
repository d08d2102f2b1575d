// Stand-in for Google Mobile Ads' banner view (ad service, not rebuilt): it takes its place in the
// container and answers with no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String adUnitId) {
        super(context);
    }

    /**
     * No callback follows.
     */
    public void loadAd(AdRequest request) {
    }
}
