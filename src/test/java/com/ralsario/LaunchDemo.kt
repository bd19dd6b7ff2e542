/*
 * Gets a Robolectric process ready for MainActivity to launch. prepare makes the instance, sets
 * the three process-wide system properties listed in PROPERTIES, and installs a Play Store package
 * whose referrer service binds in-process. launch then starts the activity and hands React Native
 * JsSide's context. close stops the backend and clears every property, so each test must close its
 * demo before the next test prepares one.
 */
package com.ralsario

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import attributionbackend.AttributionBackend
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.google.android.finsky.externalreferrer.GetInstallReferrerService
import com.my.tracker.MyTracker
import com.ralsario.attributionChain.OurAttributor
import com.ralsario.testing.JsSide
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URLEncoder
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Test-side set-up for launching MainActivity here: the attribution backend stand-in on loopback
 * (the attributor pointed at it), the Play Store's install-referrer service stand-in answering with
 * [referrer], MyTracker's deeplink, and, once launched, JsSide's React context in place of the JS
 * runtime that can't start here (so tryEmitPushFlow finds a context and emits are recorded).
 */
class LaunchDemo private constructor(val app: Application) : AutoCloseable {
    /**
     * Its url() becomes BACKEND_PROPERTY in prepare, and close() shuts it down.
     */
    val backend = AttributionBackend()
    val js = JsSide(app)

    /** Launches MainActivity as Robolectric does (create, start, resume) and stands in for the JS runtime. */
    fun launch(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> {
        setReactContext(null) // a root view would attach to it: JsSide's context has no UI manager
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Set only after setup returns, so anything that looks for the current React context from
        // now on finds JsSide's.
        setReactContext(js.context)
        js.resume(controller.get())
        return controller
    }

    /** Sets the React context that React Native's instance manager holds; null while none is made. */
    fun setReactContext(context: ReactContext?) =
        ReactInstanceManager::class.java.getDeclaredField("mCurrentReactContext").apply { isAccessible = true }
            .set((app as MainApplication).reactNativeHost.reactInstanceManager, context)

    /**
     * Clears all three properties even when a test has overwritten one, such as a different
     * referrer, so nothing carries into the next test.
     */
    override fun close() {
        backend.close()
        PROPERTIES.forEach { System.clearProperty(it) }
    }

    companion object {
        /**
         * prepare sets these properties and close clears them; both rely on this one list.
         */
        private val PROPERTIES = listOf(OurAttributor.BACKEND_PROPERTY, GetInstallReferrerService.REFERRER_PROPERTY, MyTracker.DEEPLINK_PROPERTY)

        /** The Facebook decryption key MainActivity gives the chain. */
        const val MAIN_ACTIVITY_KEY = "some_test_key"

        /** A Facebook install referrer: utm_content holds [json], AES-GCM encrypted under SHA-256([key]). */
        @JvmStatic
        fun facebookReferrer(json: String, key: String): String {
            // A fixed nonce of the bytes 0 to 11, so the same json and key always give the same
            // referrer, and the tests can compare it with equals.
            val nonce = ByteArray(12) { it.toByte() }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The AES key is the 32-byte SHA-256 digest of key's bytes, so this is AES-256. A
            // different key string gives a referrer that the key MainActivity passes can't
            // decrypt.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES"),
                GCMParameterSpec(128, nonce))
            // Writes each byte as two lowercase hex digits; a negative byte prints in unsigned
            // form, so -1 gives "ff".
            fun ByteArray.hex() = joinToString("") { "%02x".format(it) }
            // doFinal returns the ciphertext followed by the 16-byte tag, so a 40-byte json gives
            // 56 bytes, or 112 hex characters.
            val source = JSONObject().put("data", cipher.doFinal(json.toByteArray()).hex()).put("nonce", nonce.hex())
            // The inner JSON {"app":1,"source":{...}} is URL-encoded so its quotes and braces
            // don't break up the referrer's & and = pairs.
            return "utm_source=apps.facebook.com&utm_campaign=fb4a&utm_content=" +
                URLEncoder.encode(JSONObject().put("app", 1).put("source", source).toString(), "UTF-8")
        }

        /** The Play Store with its install-referrer service, bound in-process as Robolectric does. */
        @JvmStatic
        fun installPlayStore(app: Application) {
            val service = ComponentName("com.android.vending", GetInstallReferrerService::class.java.name)
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = service.packageName
                @Suppress("DEPRECATION")
                versionCode = 80837300
                // Declaring the service in the package lets package-manager lookups for the
                // component find it.
                services = arrayOf(ServiceInfo().apply { packageName = service.packageName; name = service.className })
                // an installed app has its APK; the antivirus reads it
                applicationInfo = ApplicationInfo().apply {
                    packageName = service.packageName
                    // Writes an empty file so that the path exists on disk.
                    publicSourceDir = File(app.filesDir, "vending.apk").apply { writeBytes(ByteArray(0)) }.path
                }
            })
            shadowOf(app).setComponentNameAndServiceForBindService(service,
                Robolectric.setupService(GetInstallReferrerService::class.java).onBind(null))
        }

        /** Readies this machine for a launch; by default the referrer is a Facebook one that MainActivity's key decodes. */
        @JvmStatic @JvmOverloads
        fun prepare(app: Application, referrer: String = facebookReferrer("""{"ad_id":"6012","campaign_name":"spring"}""", MAIN_ACTIVITY_KEY),
                    deeplink: String = "ralsario://welcome"): LaunchDemo {
            val demo = LaunchDemo(app)
            // All properties are set before installPlayStore and before any launch, so they are in
            // place whenever the app reads them.
            System.setProperty(OurAttributor.BACKEND_PROPERTY, demo.backend.url())
            System.setProperty(GetInstallReferrerService.REFERRER_PROPERTY, referrer)
            System.setProperty(MyTracker.DEEPLINK_PROPERTY, deeplink)
            installPlayStore(app)
            return demo
        }
    }
}
