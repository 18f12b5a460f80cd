package prirotor.solitaire;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class SpiderApplication extends Application {
    private Tracker tracker;

    synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
