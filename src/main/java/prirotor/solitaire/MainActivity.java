/*
 * Android host for the libGDX table. It keeps the current deal as a long seed in shared
 * preferences, deals from it, and syncs it to Play cloud save under state key 0. onResume loads
 * the cloud state, and a back press uploads the seed before finishing. The stateRequestPending
 * guard keeps a second upload from starting while a request is in flight. A cross-promo fetched at
 * start is offered once on back instead of saving, and an OK new-game result from the no-moves
 * dialog deals a fresh seed and shows an interstitial.
 */
package prirotor.solitaire;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MainActivity extends AndroidApplication {
    final SolitaireTable table = new SolitaireTable();
    String[] crossPromoLines;
    /**
     * Whole promo text, used as the dialog message; non-null means the promo is still to be
     * offered.
     */
    String crossPromoContent;
    GoogleApiClient apiClient = new GoogleApiClient();
    InterstitialAd interstitialAd = new InterstitialAd();
    /**
     * True while a cloud-save request is outstanding; a back press does not upload while it is
     * set.
     */
    boolean stateRequestPending;
    boolean applyStateOnLoad;
    boolean finishOnLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(table);
        new AppInfoFetchTask(this).execute();
        interstitialAd.setAdListener(new AdClosedListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyStateOnLoad = true;
        stateRequestPending = true;
        // Both flags are set before the request, so they are already in place when its callback
        // runs, even if it runs before load returns.
        AppStateManager.load(apiClient, 0).setResultCallback(new AppStateCallback(this, false));
    }

    @Override
    public void onBackPressed() {
        if (crossPromoContent != null) {
            // Index 2 is the dialog title, index 0 goes to the Yes and No listeners, index 1 to
            // Yes, and index 3 to No and Later.
            String[] lines = crossPromoLines;
            new AlertDialog.Builder(this).setTitle(lines[2]).setMessage(crossPromoContent)
                    .setPositiveButton("Yes", new CrossPromoYesListener(this, lines[1], lines[0]))
                    .setNegativeButton("No", new CrossPromoNoListener(this, lines[0], lines[3]))
                    .setNeutralButton("Later", new CrossPromoLaterListener(this, lines[3])).show();
            // Cleared so the dialog is offered once; this back press neither saves nor finishes,
            // and the next one takes the upload path.
            crossPromoContent = null;
        } else if (!stateRequestPending) {
            finishOnLoad = true;
            stateRequestPending = true;
            // The seed is uploaded as decimal text, e.g. 42 becomes the bytes of "42", the form
            // resolveConflict parses back; getLong gives 0 when no seed is stored.
            AppStateManager.updateImmediate(apiClient, 0, String.valueOf(prefs().getLong("seed", 0)).getBytes())
                    .setResultCallback(new AppStateCallback(this, true));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is tested first, so a cancelled result with null data never reaches
        // getBooleanExtra; only an OK result with the "new" extra deals.
        if (resultCode == RESULT_OK && data.getBooleanExtra("new", false)) {
            deal(new Random().nextLong());
            interstitialAd.show();
        }
    }

    /**
     * Returns the response body only for status 200, otherwise null; I/O failures propagate as
     * IOException, and the client is closed by try-with-resources.
     */
    static String fetchUrl(String url) throws IOException {
        try (DefaultHttpClient client = new DefaultHttpClient()) {
            HttpResponse response = client.execute(new HttpGet(url));
            return response.getStatusLine().getStatusCode() == HttpStatus.SC_OK ? EntityUtils.toString(response.getEntity()) : null;
        }
    }

    static void dismissCrossPromo(MainActivity activity, String key) {
        // Stores true under "nonagcross" plus the key, e.g. "nonagcrosskey" for key "key"; apply
        // writes asynchronously.
        activity.prefs().edit().putBoolean("nonagcross" + key, true).apply();
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    void showNoMoves() {
        startActivityForResult(new Intent(this, NoMovesDialog.class), 0);
    }

    void applyLoadedState(boolean useLocalData) {
        // contains is checked rather than the 0 default, so a stored seed of 0 is still reused;
        // with no stored seed a random one is dealt and saved.
        deal(prefs().contains("seed") ? prefs().getLong("seed", 0) : new Random().nextLong());
    }

    void deal(long seed) {
        // The seed is saved before the deal is queued, so a back press that comes before the deal
        // runs still uploads the new seed.
        prefs().edit().putLong("seed", seed).apply();
        // postRunnable defers table.deal to the libGDX render thread, where the stage is created
        // and drawn.
        postRunnable(() -> table.deal(seed));
    }

    void resolveConflict(int key, String version, byte[] localData, byte[] serverData) {
        // Server data is used whenever it is present; local data is used only when the server sent
        // none.
        byte[] data = serverData != null ? serverData : localData;
        applyStateOnLoad = true;
        stateRequestPending = true;
        // The chosen bytes must be decimal text: anything else throws NumberFormatException here,
        // before the resolve is sent.
        prefs().edit().putLong("seed", Long.parseLong(new String(data))).apply();
        AppStateManager.resolve(apiClient, key, version, data).setResultCallback(new AppStateCallback(this, false));
    }
}
