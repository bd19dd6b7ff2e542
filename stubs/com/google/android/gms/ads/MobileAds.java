// Stand-in for Google's Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds), which is
// an ad service not available here: initialize reports one ready adapter to the listener on the main
// thread, and the app volume is kept.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static float appVolume = 1f;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener always gets one ready adapter keyed by this class, whereas the SDK
            // reports an entry for each mediation adapter it loads.
            AdapterStatus status = new AdapterStatus("Ready (stand-in)", (int) (SystemClock.uptimeMillis() - start));
            InitializationStatus initializationStatus =
                    () -> Collections.singletonMap(MobileAds.class.getName(), status);
            listener.onInitializationComplete(initializationStatus);
        });
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static float getAppVolume() {
        return appVolume;
    }
}
