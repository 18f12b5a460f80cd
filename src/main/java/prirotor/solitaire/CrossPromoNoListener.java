/*
 * Dialog button handler for the no choice of a cross-promo prompt. It records the dismissal under
 * the given key through the activity, then sends an analytics event labelled no.
 */
package prirotor.solitaire;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

final class CrossPromoNoListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final String dismissKey;
    final String action;

    CrossPromoNoListener(MainActivity activity, String dismissKey, String action) {
        this.activity = activity;
        this.dismissKey = dismissKey;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissal runs before tracking, so it is already recorded if sending the event throws.
        MainActivity.dismissCrossPromo(activity, dismissKey);
        Tracker tracker = ((SpiderApplication) activity.getApplication()).getTracker();
        tracker.send(new HitBuilders.EventBuilder().setCategory("crosspromo").setAction(action).setLabel("no").build());
    }
}
