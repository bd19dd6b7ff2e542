/*
 * Gives JavaScript a native module that lists installed non-system packages with their metadata,
 * icon and requested permissions, starts the system uninstall dialog, and opens a keep-awake
 * settings screen. Two methods build the package list with the same per-package fields: one runs
 * on the calling thread, and the other runs on a new thread that hands results back through the
 * main looper. Uninstall outcomes arrive through an activity listener registered in the
 * constructor, which settles the promise stored by uninstallPackage.
 */
package com.ralsario.pmbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.never_sleep.NeverSleepActivity;

import java.io.File;
import java.util.List;

public class PackageManagerBridgeModule extends ReactContextBaseJavaModule {
    /**
     * Request code that ties the uninstall activity result back to this module; onActivityResult
     * ignores every other code.
     */
    private static final int DELETE_PACKAGE_REQUEST = 2;
    /**
     * Static, so every method uses the context from the most recently constructed instance.
     */
    private static ReactApplicationContext reactContext;
    /**
     * Holds the single pending uninstall promise; a second uninstallPackage call made before a
     * result arrives replaces it, and the first promise is then never settled.
     */
    private Promise mDeleteActivityPromise;
    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            Log.d("UNINSTALLING", "onActivityResult "+activity.toString()+" requestCode "+Integer.toString(requestCode)+" resultCode "+Integer.toString(resultCode));
            if (requestCode == DELETE_PACKAGE_REQUEST) {
                if (mDeleteActivityPromise != null) {
                    // RESULT_OK resolves true, and any other code, such as a cancel, resolves
                    // false. Clearing the field afterwards stops a later result from settling the
                    // same promise again.
                    if (resultCode == Activity.RESULT_OK) {
                        mDeleteActivityPromise.resolve(true);
                    } else {
                        mDeleteActivityPromise.resolve(false);
                    }
                    mDeleteActivityPromise = null;
                }
            }
        }
    };

    PackageManagerBridgeModule(ReactApplicationContext context) {
        super(context);
        reactContext  = context;
        // Registering here is what lets uninstall results reach the listener above.
        context.addActivityEventListener(mActivityEventListener);
    }
    @Override
    public String getName() {
        return "PackageManagerBridgeModule";
    }

    @ReactMethod
    public void getNonSystemApps(Promise promise) {
        try {
            PackageManager packageManager = reactContext.getPackageManager();
            List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            Log.d("MYLOG", "====================== pList"+packages.toString());

            WritableArray array = Arguments.createArray();

            for(int i = 0; i < packages.size(); i++) {

                PackageInfo packageInfo =  packages.get(i);
                WritableMap appInfo = Arguments.createMap();
                // Keeps only packages whose FLAG_SYSTEM bit is clear, so preinstalled system
                // packages are skipped.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    Log.d("MYLOG", packageInfo.packageName);
                    appInfo.putString("packageName", packageInfo.packageName);
                    appInfo.putString("versionName", packageInfo.versionName);
                    // Numbers cross the bridge as doubles; the install and update times are
                    // milliseconds since the epoch.
                    appInfo.putDouble("versionCode", packageInfo.versionCode);
                    appInfo.putDouble("firstInstallTime", packageInfo.firstInstallTime);
                    appInfo.putDouble("lastUpdateTime", packageInfo.lastUpdateTime);
                    appInfo.putString("appName", packageInfo.applicationInfo.loadLabel(packageManager).toString().trim());
                    appInfo.putString("icon", Utility.convert(packageManager.getApplicationIcon(packageInfo.applicationInfo)));
                    String apkDir = packageInfo.applicationInfo.publicSourceDir;
                    appInfo.putString("apkDir", apkDir);
                    WritableArray permissions = Arguments.createArray();
                    // requestedPermissions is null for a package that requests none, so that
                    // package gets an empty array.
                    if (packageInfo.requestedPermissions != null) {
                        for (int np = 0; np < packageInfo.requestedPermissions.length; np++) {
                            permissions.pushString(packageInfo.requestedPermissions[np]);
                        }
                    }
                    appInfo.putArray("permissions", permissions);
                    // Size is the byte length of the APK file at publicSourceDir; File.length
                    // returns 0 if that file does not exist.
                    appInfo.putDouble("size", (new File(apkDir)).length());
                    array.pushMap(appInfo);
                }
            }


            promise.resolve(array);
        }catch (Exception error){
            // Any exception during the scan rejects the whole call, and no partial list is
            // returned.
            promise.reject(error);
        }
    }

    @ReactMethod
    public void getNonSystemAppsWorkerThread(Promise promise) {
        // Handler bound to the main looper, where the array is filled and the promise is settled.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager packageManager = reactContext.getPackageManager();
                    List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);

                    final WritableArray list = Arguments.createArray();

                    for (int i = 0; i < packages.size(); i++) {
                        PackageInfo packageInfo = packages.get(i);
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            final WritableMap appInfo = Arguments.createMap();
                            appInfo.putString("packageName", packageInfo.packageName);
                            appInfo.putString("versionName", packageInfo.versionName);
                            appInfo.putDouble("versionCode", packageInfo.versionCode);
                            appInfo.putDouble("firstInstallTime", packageInfo.firstInstallTime);
                            appInfo.putDouble("lastUpdateTime", packageInfo.lastUpdateTime);
                            appInfo.putString("appName", packageInfo.applicationInfo.loadLabel(packageManager).toString().trim());
                            appInfo.putString("icon", Utility.convert(packageManager.getApplicationIcon(packageInfo.applicationInfo)));
                            String apkDir = packageInfo.applicationInfo.publicSourceDir;
                            appInfo.putString("apkDir", apkDir);
                            WritableArray permissions = Arguments.createArray();
                            if (packageInfo.requestedPermissions !=null) {
                                for (int np = 0; np < packageInfo.requestedPermissions.length; np++) {
                                    permissions.pushString(packageInfo.requestedPermissions[np]);
                                }
                            }
                            appInfo.putArray("permissions", permissions);
                            appInfo.putDouble("size", (new File(apkDir)).length());
                            // Each map is pushed on the main thread. Because this same handler
                            // later posts the resolve, the looper runs all of these pushes before
                            // the promise resolves.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    list.pushMap(appInfo);
                                }
                            });
                        }
                    }


                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            promise.resolve(list);
                        }
                    });

                } catch (final Exception error) {
                    // An exception rejects on the main thread; maps posted before it still get
                    // pushed, but the list is never returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            promise.reject(error);
                        }
                    });
                }
            }
        }).start();
    }

    @ReactMethod
    public void uninstallPackage(String packageName, Promise resultPromise) {
        mDeleteActivityPromise = resultPromise;
        // Builds a package URI such as package:com.example.app for ACTION_DELETE;
        // EXTRA_RETURN_RESULT asks for the outcome to come back to onActivityResult under
        // DELETE_PACKAGE_REQUEST.
        Uri uri = Uri.parse("package:"+packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        reactContext.startActivityForResult(intent, DELETE_PACKAGE_REQUEST, new Bundle());
    }

    @ReactMethod
    public void openNeverSleepSettings(String backgroundColor, String iconColor,
        String title, String subtitle) {
      // Passes the four strings unchanged to NeverSleepActivity, together with the context's
      // current activity.
      NeverSleepActivity.Companion.start(reactContext.getCurrentActivity(), backgroundColor, iconColor, title, subtitle);
    }
}
