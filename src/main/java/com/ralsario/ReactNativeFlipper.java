package com.ralsario;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * Does nothing; calling it has no effect on the instance manager.
 */
public class ReactNativeFlipper {
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }
}
