// Stand-in for Google Mobile Ads' AdRequest (ad service, not rebuilt): the request and its builder.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
