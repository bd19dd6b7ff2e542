/*
 * The platform creates this object once per process. onCreate runs the push library's setup
 * through super, then loads native code and starts Flipper. React Native asks getReactNativeHost
 * for the host, which lists the packages whose native modules JS can call.
 */
package com.ralsario;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.ralsario.antivirus.AntivirusPackage;
import com.ralsario.attributionChainWrapper.AttributionChainWrapperPackage;
import com.ralsario.brightness.BrightnessPackage;
import com.ralsario.cleaner.CleanerPackage;
import com.ralsario.connectivityChecker.ConnectivityCheckerPackage;
import com.ralsario.debugpropreader.DebugPropReaderPackage;
import com.ralsario.downloadsmanager.DownloadsManagerPackage;
import com.ralsario.fullscreen.FullScreenPackage;
import com.ralsario.pmbridge.PackageManagerBridgePackage;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.MagicPushApplication;

import java.util.Arrays;
import java.util.List;

/**
 * The app's Application: hosts React Native with this app's native modules, and sets up the push
 * library (its Application, extended here).
 */
public class MainApplication extends MagicPushApplication implements ReactApplication {

    /**
     * Built with the Application object, so it exists before onCreate runs; it keeps this
     * Application as its context.
     */
    private final ReactNativeHost mReactNativeHost = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Developer support is off in every build, so the host runs the packaged JS bundle
            // rather than one from a development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // MainReactPackage supplies React Native's core modules, and the others add this app's
            // own. A package left out of this list leaves its modules unreachable from JS.
            return Arrays.asList(
                    new MainReactPackage(),
                    new AntivirusPackage(),
                    new AttributionChainWrapperPackage(),
                    new BrightnessPackage(),
                    new CleanerPackage(),
                    new ConnectivityCheckerPackage(),
                    new DebugPropReaderPackage(),
                    new DownloadsManagerPackage(),
                    new FullScreenPackage(),
                    new PackageManagerBridgePackage());
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        // The push library's Application setup runs first, before anything below.
        super.onCreate();
        // SoLoader must be initialised before React Native loads any native library. The false
        // argument turns off native exopackage loading.
        SoLoader.init(this, false);
        // Asking the host for its instance manager here creates the manager if it does not exist
        // yet.
        ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    }
}
