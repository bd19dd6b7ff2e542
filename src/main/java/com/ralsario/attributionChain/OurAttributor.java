/*
 * AttributionChain calls register on each run. A stored answer returns on the calling thread.
 * Otherwise a new thread gathers the ids, fills the template, sends a GET, parses the JSON body
 * and stores it before calling back from that thread. Any failure answers null and stores nothing,
 * so the next run tries again. A missing advertising id or pseudo id does not stop the request; it
 * goes out as an empty value.
 */
package com.ralsario.attributionChain;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registers the install with the app's own attribution backend (a GET on the URL template, filled
 * with the advertising id, the install referrer, the analytics user pseudo id and the first install
 * time) and keeps the backend's answer.
 */
public class OurAttributor {
    /** System property: base URL (scheme://host:port) of the backend to use instead of the template's. */
    public static final String BACKEND_PROPERTY = "ralsario.attributionBackend";

    public interface Callback {
        /** The backend's answer, or null when the install could not be registered. */
        void onResponse(Map<String, Object> response);
    }

    private final Context context;
    private final String urlTemplate;
    private final AttributionSharedPrefs sharedPrefs;
    /**
     * Read once per instance, so changing the property later does not affect this object.
     */
    private final String backend = System.getProperty(BACKEND_PROPERTY);

    public OurAttributor(Context context, String urlTemplate, AttributionSharedPrefs sharedPrefs) {
        // The background thread keeps this context, so it is the application's rather than an
        // activity's.
        this.context = context.getApplicationContext();
        this.urlTemplate = urlTemplate;
        this.sharedPrefs = sharedPrefs;
    }

    /** Registers once per install; later calls answer with the kept answer. */
    public void register(String referrer, Callback callback) {
        Map<String, Object> kept = sharedPrefs.getAttributorResponse();
        if (kept != null) {
            callback.onResponse(kept);
            return;
        }
        // The request blocks on the network and on the id lookups, so it runs off the calling
        // thread. The callback then runs on that new thread.
        new Thread(() -> callback.onResponse(request(referrer))).start();
    }

    private Map<String, Object> request(String referrer) {
        try {
            long firstInstallTime = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Arguments in order: ad id, referrer and pseudo id (URL-encoded strings), then
            // install time in ms (a long). A placeholder that does not fit, such as %d for a
            // string, makes format throw, and the answer is null.
            String url = String.format(urlTemplate, encode(advertisingId()), encode(referrer),
                    encode(userPseudoId()), firstInstallTime);
            if (backend != null) {
                // getFile keeps only path and query, so the template's scheme, host and port give
                // way to the property's value. The path already starts with a slash, so the value
                // should not end with one.
                url = backend + new URL(url).getFile();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Only 200 counts; any other code, including other 2xx, answers null and stores
                // nothing.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.w("OurAttributor", "backend answered " + connection.getResponseCode());
                    return null;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    // Reads until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                // The body must be a JSON object; an array or other text throws and ends in null.
                Map<String, Object> response = AttributionSharedPrefs.toMap(new JSONObject(body.toString("UTF-8")));
                // Stored before answering, so the next register answers from storage.
                sharedPrefs.setAttributorResponse(response);
                return response;
            } finally {
                // Runs on every path once the connection is open, the non-200 return included.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("OurAttributor", "install not registered", e);
            return null;
        }
    }

    private String advertisingId() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            Log.w("OurAttributor", "no advertising id", e);
            // An empty id still lets the request go out.
            return "";
        }
    }

    private String userPseudoId() {
        try {
            // Blocks this background thread for up to five seconds; a timeout throws and gives an
            // empty id.
            return Tasks.await(FirebaseAnalytics.getInstance(context).getAppInstanceId(), 5, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.w("OurAttributor", "no user pseudo id", e);
            return "";
        }
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        // Null becomes empty. Spaces become + and & and = are escaped, so a referrer "a=1&b=2"
        // travels as one parameter value.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
