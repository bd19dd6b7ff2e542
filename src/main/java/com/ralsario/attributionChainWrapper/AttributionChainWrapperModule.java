package com.ralsario.attributionChainWrapper;

import com.ralsario.MainActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

/**
 * Exposes attribution results to JS through a static reference to the activity.
 */
public class AttributionChainWrapperModule extends ReactContextBaseJavaModule {

    private static MainActivity mainActivity;

    public static void setMainActivity(MainActivity mainActivity) {
        AttributionChainWrapperModule.mainActivity = mainActivity;
    }

    @Override
    public String getName() {
        return "AttributionChainWrapperModule";
    }

    public AttributionChainWrapperModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void subscribeToResponse(Promise promise) {
        // setMainActivity must have run before this call, otherwise mainActivity is null.
        mainActivity.attributionChain.setAttributionResponseCallback((facebookResponse, attributorResponse, myTrackerResponse) -> {
            WritableMap map = Arguments.createMap();
            // A null response leaves its key out of the map, so each of the three keys is optional
            // on the JS side.
            if (facebookResponse != null) {
                map.putMap("facebookResponse", Arguments.makeNativeMap(facebookResponse));
            }
            if (attributorResponse != null) {
                map.putMap("attributorResponse", Arguments.makeNativeMap(attributorResponse));
            }
            if (myTrackerResponse != null) {
                map.putMap("myTrackerResponse", Arguments.makeNativeMap(myTrackerResponse));
            }
            promise.resolve(map);
        });
    }
}
