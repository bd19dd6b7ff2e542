package com.ralsario.cleaner;

import com.ralsario.cleaner.cache.CleanerManager;
import com.ralsario.cleaner.mapper.Mapper;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

/**
 * Bridge module whose methods hand the promise to CleanerManager, which settles it.
 */
public class CleanerModule extends ReactContextBaseJavaModule {

    CleanerManager cleanerManager;

    public CleanerModule(ReactApplicationContext reactContext) {

        super(reactContext);
        cleanerManager = new CleanerManager(getReactApplicationContext());
    }

    @Override
    public String getName() {
        return "CleanerModule";
    }

    @ReactMethod
    public void screenshots(Promise promise){
        cleanerManager.getScreenshots(promise);
    }

    @ReactMethod
    public void removePhotos(ReadableArray paths, Promise promise){
        // The JS array is converted to a list of strings before anything is removed.
        cleanerManager.removePhotos(Mapper.INSTANCE.readableToStringList(paths), promise);
    }

    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @ReactMethod
    public void duplicatedPhotos(String mode, int extraDuplicates, String extraDuplicatesLaterThan, String deltaTime, String deltaSize,  Promise promise){

        // Long.parseLong throws NumberFormatException on null, empty or non-numeric text, and then
        // getSamePhotos is never called.
        long extraDuplicatesLaterThanMillis = Long.parseLong(extraDuplicatesLaterThan);
        long deltaTimeMillis = Long.parseLong(deltaTime);
        long deltaSizeBytes = Long.parseLong(deltaSize);

        cleanerManager.getSamePhotos(mode, extraDuplicates, extraDuplicatesLaterThanMillis, deltaTimeMillis, deltaSizeBytes, promise);

    }

    /**
     * addListener and removeListeners have empty bodies; JS code that subscribes to this module's
     * events can call them without effect.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }
}
