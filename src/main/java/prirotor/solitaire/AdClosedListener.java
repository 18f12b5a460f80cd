/*
 * Ad listener holding the main activity; its close callback only defers to the base listener.
 */
package prirotor.solitaire;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
    final MainActivity activity;

    AdClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }
}
