// Stand-in for the MyTracker SDK (not served on Maven Central): after initTracker it hands the
// attribution listener, on the main thread, an attribution whose deeplink is the system property
// stubs.myTrackerDeeplink (none when unset).
package com.my.tracker;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class MyTracker {
    public static final String DEEPLINK_PROPERTY = "stubs.myTrackerDeeplink";

    public interface AttributionListener {
        void onReceiveAttribution(MyTrackerAttribution attribution);
    }

    private static AttributionListener attributionListener;

    public static void setAttributionListener(AttributionListener listener) {
        attributionListener = listener;
    }

    /**
     * The key and application are ignored; the real SDK starts tracking under that key.
     */
    public static void initTracker(String key, Application application) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (attributionListener != null) {
                attributionListener.onReceiveAttribution(
                        new MyTrackerAttribution(System.getProperty(DEEPLINK_PROPERTY)));
            }
        });
    }
}
