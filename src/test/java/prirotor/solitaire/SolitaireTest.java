/*
 * Robolectric tests that run MainActivity against the in-memory AppStateManager, covering dealing,
 * the back-press upload, cloud conflicts, the cross-promo fetch and dialog, the no-moves flow and
 * card drawing. Each test starts from an empty cloud and a freshly set-up activity whose setup has
 * already run onResume's load. seed() reads the local pref, and cloudSeen() gives the client's
 * last view of the cloud as version:data. Deals are counted by the runnables posted to libGDX, one
 * for each deal call.
 */
package prirotor.solitaire;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SolitaireTest {
    MainActivity activity;
    SharedPreferences prefs;

    @Before
    public void startWithAnEmptyCloud() throws Exception {
        // AppStateManager keeps the cloud in static maps that would otherwise carry over between
        // tests; every static field is cast to Map, so a static field of any other type would make
        // this fail.
        for (Field field : AppStateManager.class.getDeclaredFields()) {
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        // setupActivity runs the lifecycle through resume, so onCreate and onResume's cloud load
        // have both happened.
        activity = Robolectric.setupActivity(MainActivity.class);
        prefs = activity.prefs();
    }

    long seed() {
        return prefs.getLong("seed", 0);
    }

    String cloudSeen() {
        // apiClient.data must be non-null here, because new String(null) throws.
        return activity.apiClient.version + ":" + new String(activity.apiClient.data);
    }

    @Test
    public void startsTheTable() {
        assertSame(activity.table, activity.getApplicationListener());
    }

    @Test
    public void cardsDrawTheirSideAndColourAndSortHigherRankFirst() {
        TextureRegion front = new TextureRegion();
        TextureRegion back = new TextureRegion();
        Batch batch = mock(Batch.class);
        // A face-down rank 2 card of suit 0; with empty regions every draw is expected at 0, 0
        // with size 0.
        SolitaireCard card = new SolitaireCard(0, 2, front, back);
        card.dimmed = true;
        card.tinted = true;
        card.draw(batch, 0.5f);
        // The first draw is expected to set white at the parent alpha, then DIM_COLOR because the
        // card is dimmed.
        verify(batch).setColor(1, 1, 1, 0.5f);
        verify(batch).setColor(SolitaireCard.DIM_COLOR);
        verify(batch).draw(back, 0, 0, 0, 0);
        card.faceUp = true;
        card.dimmed = false;
        card.customColor = Color.RED;
        card.draw(batch, 1);
        verify(batch).setColor(Color.RED);
        verify(batch).draw(front, 0, 0, 0, 0);
        // With no custom colour, the card, still tinted, is expected to use HIGHLIGHT_COLOR.
        card.customColor = null;
        card.draw(batch, 1);
        verify(batch).setColor(SolitaireCard.HIGHLIGHT_COLOR);
        new PlaceholderCard(front).draw(batch, 1);
        verify(batch).setColor(PlaceholderCard.PLACEHOLDER_COLOR);
        // A rank 13 card compares below the rank 2 card, so an ascending sort puts higher ranks
        // first.
        assertTrue(new SolitaireCard(1, 13, front, back).compareTo(card) < 0);
    }

    @Test
    public void firstStartDealsANewSeedThatBackSavesBeforeFinishing() {
        // The setup load met an empty cloud, so exactly one deal was queued.
        assertEquals(1, activity.getRunnables().size);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // AppStateManager numbers versions from 1, so the first upload reads "1:" followed by the
        // stored seed.
        assertEquals("1:" + seed(), cloudSeen());
    }

    @Test
    public void resumeAdoptsTheSeedAnotherDeviceSaved() {
        // Another client writes 42 as version 1, while this activity's client still has a null
        // version.
        AppStateManager.updateImmediate(new GoogleApiClient(), 0, "42".getBytes());
        // The versions differ (null against 1), so the load reports a conflict; the test expects
        // 42 to be resolved as version 2 and dealt, which makes the second queued deal.
        activity.onResume();
        assertFalse(activity.stateRequestPending);
        assertEquals(42, seed());
        assertEquals(2, activity.getRunnables().size);
        assertEquals("2:42", cloudSeen());
    }

    @Test
    public void exitAfterAnotherDeviceSavedResolvesWithTheLocalSeed() {
        AppStateManager.updateImmediate(new GoogleApiClient(), 0, "42".getBytes());
        // The upload is refused because the client's null version does not match the cloud's 1, so
        // it comes back as a conflict; the test expects version 2 holding the device's seed pref.
        activity.onBackPressed();
        assertEquals("2:" + seed(), cloudSeen());
    }

    @Test
    public void backIsIgnoredWhileARequestIsPending() {
        assertFalse(activity.stateRequestPending);
        // With a request marked pending, back sends nothing, so the client never gets a version.
        activity.stateRequestPending = true;
        activity.onBackPressed();
        assertNull(activity.apiClient.version);
    }

    void fetch(String url) {
        // The URL reaches AppInfoFetchTask through the appinfo.url property, and doInBackground
        // runs on the test thread, so its results are in place before the asserts.
        System.setProperty("appinfo.url", url);
        new AppInfoFetchTask(activity).doInBackground(null);
    }

    @Test
    public void fetchesThePromoUnlessDismissedOrMissing() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app";
        // Split into lines, this body gives crossPromoLines with "Title" at index 2.
        String promo = "key\npkg\nTitle\nact\n" + url;
        server.createContext("/app", exchange -> {
            byte[] body = promo.getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        fetch(url);
        assertEquals("Title", activity.crossPromoLines[2]);
        assertEquals(promo, activity.crossPromoContent);
        activity.crossPromoContent = null;
        // Once "key" is dismissed, the same promo is expected not to be offered again.
        MainActivity.dismissCrossPromo(activity, "key");
        fetch(url);
        assertNull(activity.crossPromoContent);
        activity.crossPromoLines = null;
        // /none has no handler, so the server answers 404, fetchUrl returns null, and the lines
        // stay unset.
        fetch(url.replace("app", "none"));
        assertNull(activity.crossPromoLines);
        server.stop(0);
    }

    /**
     * Offers the promo through a back press and presses one button; idling the main looper runs
     * the work the click posted.
     */
    void choose(int button) {
        // Indexes match a fetched promo: 0 key, 1 pkg, 2 Title, 3 act.
        activity.crossPromoLines = "key pkg Title act http".split(" ");
        activity.crossPromoContent = "Hello";
        activity.onBackPressed();
        assertNull(activity.crossPromoContent);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title comes from index 2 and the message is the whole content.
        assertEquals("Title: Hello", shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void promoButtonsRecordLaterNoAndYes() {
        choose(AlertDialog.BUTTON_NEUTRAL);
        // Later leaves no dismissal flag, while No stores nonagcrosskey.
        assertFalse(prefs.contains("nonagcrosskey"));
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.contains("nonagcrosskey"));
        // Prefs are cleared so that the flag written by Yes is seen on its own.
        prefs.edit().clear().apply();
        choose(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.contains("nonagcrosskey"));
        // Yes opens the store page for index 1.
        assertEquals("market://details?id=pkg", shadowOf(activity).getNextStartedActivity().getDataString());
        // From here an intent that no activity resolves is rejected, yet the second Yes is still
        // expected to log its event.
        shadowOf(activity.getApplication()).checkActivities(true);
        choose(AlertDialog.BUTTON_POSITIVE);
        // Each hit logs as a sorted map such as {action=act, category=crosspromo, label=later},
        // which the regex turns into "act later"; No and Later send index 3 as the action, and Yes
        // sends index 1.
        assertEquals("[act later, act no, pkg yes, pkg yes]", ShadowLog.getLogsForTag("Tracker").stream()
                .map(item -> item.msg.replaceAll("\\{action=(.*), category=crosspromo, label=(.*)}", "$1 $2")).toList().toString());
    }

    @Test
    public void newGameInTheNoMovesDialogDealsANewSeedAndShowsTheAd() {
        // Spied so that show() can be verified while it still calls the close listener.
        activity.interstitialAd = spy(activity.interstitialAd);
        long before = seed();
        activity.showNoMoves();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NoMovesDialog.class.getName(), intent.getComponent().getClassName());
        // A cancelled result carries null data, and the RESULT_OK check keeps that data from being
        // read, so the seed stays the same.
        shadowOf(activity).receiveResult(intent, NoMovesDialog.RESULT_CANCELED, null);
        assertEquals(before, seed());
        NoMovesDialog dialog = Robolectric.setupActivity(NoMovesDialog.class);
        // The real dialog's button is expected to finish it with a result that MainActivity treats
        // as a new game.
        dialog.findViewById(R.id.new_game).performClick();
        assertTrue(dialog.isFinishing());
        shadowOf(activity).receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertNotEquals(before, seed());
        // One deal from setup plus this one.
        assertEquals(2, activity.getRunnables().size);
        verify(activity.interstitialAd).show();
    }
}
