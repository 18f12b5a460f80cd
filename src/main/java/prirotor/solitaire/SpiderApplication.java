/*
 * Application subclass that holds one analytics Tracker for the process and returns it from
 * getTracker.
 */
package prirotor.solitaire;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class SpiderApplication extends Application {
    private final Tracker tracker = new Tracker();

    Tracker getTracker() {
        return tracker;
    }
}
