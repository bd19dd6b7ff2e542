/*
 * MainApplication lists this package, and React Native calls createNativeModules whenever it
 * builds a React context. The single module returned becomes callable from JS. createViewManagers
 * adds nothing to the UI manager.
 */
package com.ralsario.attributionChainWrapper;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers AttributionChainWrapperModule with React Native and exposes no native views.
 */
public class AttributionChainWrapperPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Each React context gets its own module instance.
        modules.add(new AttributionChainWrapperModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
