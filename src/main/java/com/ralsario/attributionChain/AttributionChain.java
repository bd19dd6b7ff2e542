/*
 * Delivery waits on two answers, counted down in pendingParts: MyTracker's and the attributor's.
 * The Facebook decode runs inside onReferrer and needs no count. Both answer callbacks post to the
 * UI thread before changing the counter, and setAttributionResponseCallback posts too, so the
 * counter and callback are only touched there. The responses go out when both parts have answered
 * and a callback is set, whichever happens last.
 */
package com.ralsario.attributionChain;

import android.app.Activity;

import java.util.Map;

/**
 * Tracks the app's install: reads the install referrer (once; later launches take the kept one),
 * decodes a Facebook referrer in it, registers the install with the own attributor and initialises
 * MyTracker. When the attributor and MyTracker have answered, the response callback gets the three
 * responses (null for a part that gave none), on the main thread.
 */
public class AttributionChain {
    public interface AttributionResponseCallback {
        void onResponse(Map<String, Object> facebookResponse, Map<String, Object> attributorResponse,
                        Map<String, Object> myTrackerResponse);
    }

    private final InstallReferrerHelper installReferrerHelper;
    private final FacebookReferrerDecoder facebookReferrerDecoder;
    private final AttributionSharedPrefs sharedPrefs;
    private final OurAttributor ourAttributor;
    private final MyTrackerInitializer myTrackerInitializer;
    private final Activity activity;

    /**
     * Kept only in memory, so a new AttributionChain runs again; its parts then answer from stored
     * values where they kept one.
     */
    private boolean started;
    /**
     * One for MyTracker and one for the attributor; each partAnswered takes one off, and delivery
     * needs zero.
     */
    private int pendingParts = 2;
    private Map<String, Object> facebookResponse;
    private Map<String, Object> attributorResponse;
    private Map<String, Object> myTrackerResponse;
    private AttributionResponseCallback callback;

    public AttributionChain(InstallReferrerHelper installReferrerHelper,
                            FacebookReferrerDecoder facebookReferrerDecoder, AttributionSharedPrefs sharedPrefs,
                            OurAttributor ourAttributor, MyTrackerInitializer myTrackerInitializer, Activity activity) {
        this.installReferrerHelper = installReferrerHelper;
        this.facebookReferrerDecoder = facebookReferrerDecoder;
        this.sharedPrefs = sharedPrefs;
        this.ourAttributor = ourAttributor;
        this.myTrackerInitializer = myTrackerInitializer;
        this.activity = activity;
    }

    /** Called on every start; the chain runs on the first. */
    public void tryTrackAppInstall() {
        if (started) {
            return;
        }
        started = true;
        // MyTracker starts before the referrer is read, so its answer may come first; either order
        // ends in the same delivery.
        myTrackerInitializer.init(response -> activity.runOnUiThread(() -> {
            myTrackerResponse = response;
            partAnswered();
        }));
        // A stored referrer skips the Play service. A failed read stored nothing, so the service
        // is asked again on the next run.
        String referrer = sharedPrefs.getInstallReferrer();
        if (referrer != null) {
            onReferrer(referrer);
        } else {
            installReferrerHelper.readReferrer(this::onReferrer);
        }
    }

    /** The callback is called once, when the chain has finished (at once if it already has). */
    public void setAttributionResponseCallback(AttributionResponseCallback callback) {
        // Posting orders this setter with the part answers. A callback set after both parts
        // answered gets the responses at once, within this post.
        activity.runOnUiThread(() -> {
            this.callback = callback;
            deliver();
        });
    }

    private void onReferrer(String referrer) {
        // A null referrer from a failed read skips decoding, yet the attributor is still called
        // with null.
        facebookResponse = referrer == null ? null : facebookReferrerDecoder.decode(referrer);
        ourAttributor.register(referrer, response -> activity.runOnUiThread(() -> {
            attributorResponse = response;
            partAnswered();
        }));
    }

    private void partAnswered() {
        pendingParts--;
        deliver();
    }

    private void deliver() {
        if (pendingParts == 0 && callback != null) {
            callback.onResponse(facebookResponse, attributorResponse, myTrackerResponse);
            // Clearing it makes later deliver calls do nothing. A callback set again afterwards
            // gets the same stored responses.
            callback = null;
        }
    }
}
