// Stand-in for Facebook Audience Network's NativeAdListener (ad service, not rebuilt).
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError adError);
}
