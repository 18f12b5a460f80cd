/*
 * Dialog button handler for the later choice of a cross-promo prompt. It only sends an analytics
 * event in category crosspromo with the given action and label later, without calling
 * dismissCrossPromo as the no and yes handlers do.
 */
package prirotor.solitaire;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

final class CrossPromoLaterListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final String action;

    CrossPromoLaterListener(MainActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Tracker tracker = ((SpiderApplication) activity.getApplication()).getTracker();
        tracker.send(new HitBuilders.EventBuilder().setCategory("crosspromo").setAction(action).setLabel("later").build());
    }
}
