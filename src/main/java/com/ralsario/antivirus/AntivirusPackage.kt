/*
 * Registers the antivirus bridge with React Native. createNativeModules builds one AntivirusModule
 * for the given context, and the package supplies no view managers.
 */
package com.ralsario.antivirus

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class AntivirusPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        arrayListOf<NativeModule>(AntivirusModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext) = emptyList<ViewManager<View, ReactShadowNode<*>>>()

}
