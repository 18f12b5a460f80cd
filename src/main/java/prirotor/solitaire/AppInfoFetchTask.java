/*
 * Background task that downloads a newline-separated text, stores its lines on the activity, and,
 * when the text qualifies, fetches a second document it points to into the activity's cross-promo
 * content. All work runs in doInBackground off the UI thread. The pre and post hooks add nothing,
 * so results reach the activity only through its fields.
 */
package prirotor.solitaire;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

final class AppInfoFetchTask extends AsyncTask {
    final MainActivity activity;

    AppInfoFetchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchAppInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private Void fetchAppInfo() {
        try {
            // The address comes from the appinfo.url system property when set, otherwise from the
            // built-in default.
            HttpGet get = new HttpGet(System.getProperty("appinfo.url", "https://apps.example/newapp.txt"));
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient.execute(get);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String text = EntityUtils.toString(httpResponse.getEntity());
                // An empty or missing body leaves the activity's previously stored lines
                // untouched.
                if (text != null && text.length() > 0) {
                    activity.crossPromoLines = text.split("\n");
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    // Line 4 holds a URL; line 0 keys the preference that suppresses the promo
                    if (activity.crossPromoLines != null
                            && activity.crossPromoLines.length > 4
                            && activity.crossPromoLines[4].startsWith("http")
                            && !prefs.getBoolean("nonagcross" + activity.crossPromoLines[0], false)) {
                        // At least five lines are needed, and the second fetch is skipped once the
                        // preference for the line-0 key has been set to true.
                        activity.crossPromoContent = MainActivity.fetchUrl(activity.crossPromoLines[4]);
                    }
                }
            }
            httpClient.getConnectionManager().shutdown();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
