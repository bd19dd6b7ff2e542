/*
 * Exposes to JavaScript, as the native module named FullScreen, calls that switch the current
 * activity's decor view between immersive full-screen flags and the layout-stable flag alone, plus
 * a check that reads the flags back. Flag changes run on the UI thread, and every exception is
 * caught and dropped, so callers never receive an error.
 */
package com.ralsario.fullscreen;

import android.view.View;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

public class FullScreenModule extends ReactContextBaseJavaModule {

  FullScreenModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return "FullScreen";
  }

  @ReactMethod
  public void enable() {
      try {
        UiThreadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              // Combines layout flags, which let content draw under the system bars, with the hide
              // flags; IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
              int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
              getCurrentActivity().getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            } catch (Exception e) {
            }
          }
        });
      } catch (Exception e) {
      }
  }

  /**
   * Resolves true when the flags value is greater than LAYOUT_STABLE alone. After enable() more
   * bits are set, so the value is larger and the result is true; after disable() the value equals
   * LAYOUT_STABLE, so the result is false. An exception, such as when there is no current
   * activity, resolves false.
   */
  @ReactMethod
  public void isFullscreen(Promise promise) {
      try {
        promise.resolve(getCurrentActivity().getWindow().getDecorView().getSystemUiVisibility() > View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      } catch (Exception e) {
        promise.resolve(false);
      }
  }

  @ReactMethod
  public void disable() {
      try {
        UiThreadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              getCurrentActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } catch (Exception e) {
            }
          }
        });
      } catch (Exception e) {
      }
  }

}
