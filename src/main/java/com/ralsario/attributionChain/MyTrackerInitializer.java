/*
 * With a stored response, init installs no listener and answers right after initialising the
 * tracker. Otherwise the SDK's attribution listener builds the response, stores it and answers
 * whenever the SDK reports.
 */
package com.ralsario.attributionChain;

import android.app.Application;

import com.my.tracker.MyTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Initialises MyTracker and answers with its attribution (deeplink), kept once received.
 */
public class MyTrackerInitializer {
    public interface Callback {
        void onResponse(Map<String, Object> response);
    }

    private final Application application;
    private final String sdkKey;
    private final AttributionSharedPrefs sharedPrefs;

    public MyTrackerInitializer(Application application, String sdkKey, AttributionSharedPrefs sharedPrefs) {
        this.application = application;
        this.sdkKey = sdkKey;
        this.sharedPrefs = sharedPrefs;
    }

    public void init(Callback callback) {
        Map<String, Object> kept = sharedPrefs.getMyTrackerResponse();
        // Set before initTracker runs. With a stored response the listener is cleared to null, so
        // no second answer comes from the SDK.
        MyTracker.setAttributionListener(kept != null ? null : attribution -> {
            Map<String, Object> response = new HashMap<>();
            // The response holds only the deeplink.
            response.put("deeplink", attribution.getDeeplink());
            sharedPrefs.setMyTrackerResponse(response);
            callback.onResponse(response);
        });
        MyTracker.initTracker(sdkKey, application);
        if (kept != null) {
            // Answers after initialisation, on the thread that called init.
            callback.onResponse(kept);
        }
    }
}
