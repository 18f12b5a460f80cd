/*
 * Dialog button handler for the yes choice of a cross-promo prompt. It opens the store listing for
 * the given package, dismisses the promo under its key, and sends an analytics event whose action
 * is the package name.
 */
package prirotor.solitaire;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

final class CrossPromoYesListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final String packageName;
    final String dismissKey;

    CrossPromoYesListener(MainActivity activity, String packageName, String dismissKey) {
        this.activity = activity;
        this.packageName = packageName;
        this.dismissKey = dismissKey;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            activity.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        // Without a store app the view intent finds no activity; that exception is swallowed so
        // dismissal and tracking still run.
        MainActivity.dismissCrossPromo(activity, dismissKey);
        Tracker tracker = ((SpiderApplication) activity.getApplication()).getTracker();
        tracker.send(new HitBuilders.EventBuilder().setCategory("crosspromo").setAction(packageName).setLabel("yes").build());
    }
}
