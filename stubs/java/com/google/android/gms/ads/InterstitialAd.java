// Stand-in for Google Mobile Ads' InterstitialAd: there is no ad, so show() reports it closed.
package com.google.android.gms.ads;

public class InterstitialAd {
    private AdListener listener;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        listener.onAdClosed();
    }
}
