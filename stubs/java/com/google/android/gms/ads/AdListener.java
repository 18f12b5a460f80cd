// Stand-in for Google Mobile Ads' AdListener (Play services are not served as jars here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
