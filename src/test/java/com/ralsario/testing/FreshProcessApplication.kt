/*
 * Resets the process-wide singletons before MainApplication starts, so that each Robolectric test
 * begins like a new process; every step has to run before super.onCreate, which builds on them.
 */
package com.ralsario.testing

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import com.ralsario.MainApplication
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper

/**
 * MainApplication as a new process starts it. Robolectric runs every test in one JVM, so what a
 * real process starts empty (the push library's graph, WorkManager, Firebase) is emptied first;
 * then what the host starts from the merged manifest's providers before Application.onCreate:
 * Firebase from the app's settings, and WorkManager, here the test one, running work at once.
 * Set for every test in robolectric.properties.
 */
open class FreshProcessApplication : MainApplication() {
    override fun onCreate() {
        // All tests share one JVM: a thread of an earlier test's app may still run into what was
        // emptied here. Its exception is printed; it must not end the JVM, as the crash handler
        // Mixpanel installs (with automatic events) does when no other handler is set.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
        listOf("componentInitialized", "moduleInitialized").forEach {
            // Clears DiHelper's two private static flags by reflection, so they read false again,
            // as they do at process start.
            DiHelper::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(null, false)
        }
        // Dropping WorkManager's static default instance lets initializeTestWorkManager below
        // install a new one instead of keeping the previous test's.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        ShadowFirebaseAnalytics.logged.clear()
        // Firebase allows only one default app, so the earlier instances are cleared before
        // initializeApp runs.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(this)
        // With synchronous executors, enqueued work runs on the calling thread before enqueue
        // returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(this,
            Configuration.Builder().setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        super.onCreate()
    }
}
