/*
 * MainApplication lists this package, so React Native calls createNativeModules for each React
 * context it builds. Each call makes a new CleanerModule bound to that context, and
 * createViewManagers adds nothing.
 */
package com.ralsario.cleaner

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

/**
 * Registers CleanerModule with React Native and exposes no native views.
 */
class CleanerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(CleanerModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return emptyList()
    }
}
