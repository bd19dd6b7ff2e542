/*
 * readReferrer opens a connection to the Play Install Referrer service. When setup finishes, it
 * reads and stores the referrer on success, closes the connection, then answers once. Any failure
 * answers null and stores nothing.
 */
package com.ralsario.attributionChain;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the install referrer from the Play Store's install-referrer service and keeps it.
 */
public class InstallReferrerHelper {
    public interface Callback {
        /** The referrer, or null when the service could not give one. */
        void onReferrer(String referrer);
    }

    private final Context context;
    private final AttributionSharedPrefs sharedPrefs;

    public InstallReferrerHelper(Context context, AttributionSharedPrefs sharedPrefs) {
        this.context = context;
        this.sharedPrefs = sharedPrefs;
    }

    public void readReferrer(Callback callback) {
        // A new client on each call, ended in the listener, so calls do not share a connection.
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                String referrer = null;
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        referrer = client.getInstallReferrer().getInstallReferrer();
                        // Stored only after a successful read, so a later run can try again after
                        // a failure.
                        sharedPrefs.setInstallReferrer(referrer);
                    } catch (RemoteException e) {
                        Log.w("InstallReferrerHelper", "install referrer not read", e);
                    }
                } else {
                    // Codes such as SERVICE_UNAVAILABLE or FEATURE_NOT_SUPPORTED end here with a
                    // null referrer.
                    Log.w("InstallReferrerHelper", "install referrer service answered " + responseCode);
                }
                // The connection is closed before the callback runs.
                client.endConnection();
                callback.onReferrer(referrer);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
