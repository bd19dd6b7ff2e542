/*
 * Registers DownloadsManagerModule as this package's only native module and supplies no view
 * managers.
 */
package com.ralsario.downloadsmanager

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import java.util.Collections

class DownloadsManagerPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val modules = ArrayList<NativeModule>()
        // A new module instance is built for the context passed in on each call.
        modules.add(DownloadsManagerModule(reactContext))
        return modules
    }

    /**
     * An empty list, because the package adds no UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return Collections.emptyList()
    }
}
