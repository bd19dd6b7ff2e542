package com.ralsario;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralsario.attributionChain.AttributionChain;
import com.ralsario.attributionChain.AttributionSharedPrefs;
import com.ralsario.attributionChain.FacebookReferrerDecoder;
import com.ralsario.attributionChain.InstallReferrerHelper;
import com.ralsario.attributionChain.MyTrackerInitializer;
import com.ralsario.attributionChain.OurAttributor;
import com.ralsario.attributionChainWrapper.AttributionChainWrapperModule;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Hosts the React Native root component and builds the attribution chain that the JS bridge module
 * reads.
 */
public class MainActivity extends ReactActivity {
    public AttributionChain attributionChain;
    public ActivityResultLauncher<Intent> requestPermissionLauncher;
    public Bundle pushParamsCache;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected String getMainComponentName() {
        return "ralsario";
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // attributionChain is never null here, since onCreate assigns it and always runs before
        // onStart.
        attributionChain.tryTrackAppInstall();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null keeps the superclass from restoring saved state, so every recreation starts
        // fresh.
        super.onCreate(null);
        // Extras of the launching intent are kept in pushParamsCache; later intents arrive through
        // onNewIntent instead.
        this.pushParamsCache = this.getIntent().getExtras();
        AttributionSharedPrefs sharedPrefs = new AttributionSharedPrefs(this);
        this.attributionChain = new AttributionChain(
                new InstallReferrerHelper(this, sharedPrefs),
                new FacebookReferrerDecoder("some_test_key"), sharedPrefs,
                new OurAttributor(this,
                        "https://attribution-backend.example/register_device/?aaid=%s&referrer=%s&user_pseudo_id=%s&first_install_time=%s&package_id=com.dailychecks&app_version=39&api_version="
                                + Build.VERSION.SDK_INT,
                        sharedPrefs),
                new MyTrackerInitializer(this.getApplication(), "some_test_key", sharedPrefs), this);
        // Runs after attributionChain is assigned, because the bridge module reaches the chain
        // through this activity.
        AttributionChainWrapperModule.setMainActivity(this);
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    result.getResultCode();
                });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Runs only after initialization completes; the volume is relative on a 0 to 1
                // scale, so 0.01 is one percent.
                MobileAds.setAppVolume(0.01f);
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Log.d("MediationDebug", String.format(
                            "MobileAdsInitialize. Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
            }
        });
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new DefaultReactActivityDelegate(this, getMainComponentName(),
                // If you opted-in for the New Architecture, we enable the Fabric Renderer
                DefaultNewArchitectureEntryPoint.getFabricEnabled()) {
            @Override
            protected Bundle getLaunchOptions() {
                // Only the pushFlow extra is forwarded as launch props; without it the root
                // component gets an empty bundle.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                if (intent.getStringExtra("pushFlow") != null) {
                    bundle.putString("pushFlow", intent.getStringExtra("pushFlow"));
                }
                return bundle;
            }
        };
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("onNewIntent", "onNewIntent");
        Bundle bundle = intent.getExtras();
        tryEmitPushFlow(bundle, false);
    }

    /**
     * Does nothing if the bundle is null or has no pushFlow string; coldStart is false when called
     * from onNewIntent.
     */
    public void tryEmitPushFlow(Bundle bundle, boolean coldStart) {
        if (bundle != null && bundle.getString("pushFlow") != null) {
            WritableMap params = Arguments.createMap();
            params.putString("pushFlow", bundle.getString("pushFlow"));
            params.putBoolean("coldStart", coldStart);
            if (this.getReactInstanceManager().getCurrentReactContext() == null) {
                // The context is still being created, which needs this (main) thread: try again shortly.
                handler.postDelayed(() -> tryEmitPushFlow(bundle, coldStart), 100);
                return;
            }
            // JS listeners for pushFlowStart receive the keys pushFlow and coldStart.
            this.getReactInstanceManager()
                    .getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("pushFlowStart", params);
        }
    }

}
