/*
 * Records every Firebase Analytics event in one shared list that tests search by event name, then
 * passes the call on to the real method through Robolectric's reflector.
 */
package com.ralsario.testing

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Firebase Analytics keeps what it logs to itself (and here, with no Play services, drops it):
 * this records each logEvent, then hands it on to the real SDK.
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @RealObject
    private lateinit var real: FirebaseAnalytics

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        logged += name to params
        // @Direct calls the real logEvent instead of this shadow again, so the call does not
        // recurse.
        reflector(Real::class.java, real).logEvent(name, params)
    }

    @ForType(FirebaseAnalytics::class)
    private interface Real {
        @Direct
        fun logEvent(name: String, params: Bundle?)
    }

    companion object {
        /**
         * Static and synchronized, because events are logged from worker threads;
         * FreshProcessApplication clears it each time an application starts.
         */
        val logged: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
