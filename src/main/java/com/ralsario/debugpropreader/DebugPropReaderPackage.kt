/*
 * Registers DebugPropReaderModule with React Native: createNativeModules returns a list holding
 * one new module bound to the given context, and no view managers are supplied.
 */
package com.ralsario.debugpropreader

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import java.util.ArrayList
import java.util.Collections

class DebugPropReaderPackage : ReactPackage {
  override fun createNativeModules(
    reactContext: ReactApplicationContext
  ): List<NativeModule> {
    val modules: MutableList<NativeModule> = ArrayList()
    // A fresh instance is built on each call, so each module keeps the context passed in here.
    modules.add(DebugPropReaderModule(reactContext))
    return modules
  }

  override fun createViewManagers(
    reactContext: ReactApplicationContext
  ): List<ViewManager<View, ReactShadowNode<*>>> {
    return Collections.emptyList()
  }
}
