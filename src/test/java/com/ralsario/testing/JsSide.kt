/*
 * Routes calls from test code into the app's native modules and records what those modules send
 * back to JS. The constructor wires a ReactApplicationContext to a proxy CatalystInstance, then
 * collects the native modules from the app's React packages by name. call finds a @ReactMethod by
 * name, converts the JSON arguments to its parameter types, and returns an Outcome that either a
 * RecordingPromise or the method's return value settles. Every emit through a JS module proxy is
 * added to events, and plain turns React maps and arrays into Kotlin values for printing and
 * comparing.
 */
package com.ralsario.testing

import android.app.Activity
import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Test-side stand-in for the JS side of the app and React Native's JNI bridge, which can't run on
 * a desktop JVM: a React context whose JS modules record what is emitted, holding the native
 * modules that the application's own packages make, and calls to them by module and method name
 * with JSON arguments, as JS makes them.
 */
class JsSide(val app: Application) {
    /**
     * One emit to JS: the event name, and the body turned into plain values by plain.
     */
    data class Event(val name: String, val body: Any?)

    val context = ReactApplicationContext(app)
    /**
     * A synchronized list, because modules can append to it from their own threads while the test
     * reads it.
     */
    val events = java.util.Collections.synchronizedList(mutableListOf<Event>())
    /**
     * The native modules keyed by name; call and getNativeModule look them up here.
     */
    val modules: Map<String, NativeModule>

    init {
        /**
         * Only getJSModule and getNativeModule get real answers; every other method returns null,
         * which proxy turns into the default for the return type.
         */
        context.initializeWithInstance(proxy(CatalystInstance::class.java) { m, args ->
            when (m.name) {
                "getJSModule" -> jsModule(args!![0] as Class<*>)
                // only this app's modules are made here; React Native's own are absent
                "getNativeModule" -> modules.values.firstOrNull { it.javaClass == args!![0] || it.name == args[0] } ?: NONE
                else -> null
            }
        })
        /**
         * The packages of the app's ReactNativeHost, the same list the app gives React Native.
         */
        val packages = (app as ReactApplication).reactNativeHost.reactInstanceManager.packages
        /**
         * associateBy keeps the last module when two packages make modules with the same name.
         */
        modules = packages.flatMap {
            // MainReactPackage makes its modules lazily (TurboReactPackage), as the JS runtime asks
            try { it.createNativeModules(context) } catch (e: UnsupportedOperationException) { emptyList() }
        }.associateBy { it.name }
    }

    /** The activity becomes the context's current activity, as React Native does on resume. */
    fun resume(activity: Activity) = context.onHostResume(activity)

    /** What a promise settled with, or what a synchronous method returned. */
    class Outcome {
        // Counted down once, by settle; await polls it.
        private val done = CountDownLatch(1)
        var value: Any? = null
        var rejection: String? = null
        // The value and the rejection are set before countDown, so a thread that has passed the
        // latch sees both.
        fun settle(value: Any?, rejection: String?) { this.value = value; this.rejection = rejection; done.countDown() }

        /** Waits for the promise, running the main looper meanwhile (results may be posted there). */
        fun await(seconds: Long = 20): Outcome {
            // A deadline in wall-clock milliseconds; the default of 20 seconds ends 20000 ms after
            // the call.
            val end = System.currentTimeMillis() + seconds * 1000
            // Waits in 10 ms slices and runs the main looper between them; a promise settled by a
            // task posted there would otherwise never settle.
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                ShadowLooper.idleMainLooper()
                // Checked after idling, so the last slice still runs the looper once before the
                // IllegalStateException is thrown.
                check(System.currentTimeMillis() < end) { "promise not settled in ${seconds}s" }
            }
            return this
        }

        // A rejection takes precedence when set; a promise resolved with null prints as "resolved:
        // null", because wrap turns null into JSONObject.NULL.
        override fun toString() = rejection?.let { "rejected: $it" } ?: "resolved: ${JSONObject.wrap(plain(value))}"
    }

    /** Calls [module].[method] with [args] (a JSON array), as JS does. */
    fun call(module: String, method: String, args: String = "[]"): Outcome {
        // Fails at once when no module has this name.
        val target = modules[module] ?: error("no native module $module")
        // Takes the first public method with this name that carries @ReactMethod; with overloads,
        // which one is found depends on reflection order.
        val m: Method = target.javaClass.methods.firstOrNull {
            it.name == method && it.isAnnotationPresent(ReactMethod::class.java)
        } ?: error("no @ReactMethod $module.$method")
        val json = JSONArray(args)
        val outcome = Outcome()
        val promise = RecordingPromise(outcome)
        // An index into the JSON array that advances only for non-Promise parameters, so the
        // promise takes no slot: a (String, Promise) method called with ["x"] gets "x" and the
        // promise.
        var next = 0
        val values = m.parameterTypes.map { type ->
            if (type == Promise::class.java) promise else fromJson(json.opt(next++), type)
        }
        // An exception thrown by the method arrives wrapped in InvocationTargetException, which
        // Example catches.
        val returned = m.invoke(target, *values.toTypedArray())
        // A method without a Promise parameter settles the outcome with its return value at once;
        // otherwise the module settles it later through the promise.
        if (!m.parameterTypes.contains(Promise::class.java)) outcome.settle(returned, null)
        return outcome
    }

    /**
     * A missing index (opt gives null) or JSON null becomes null; numbers and booleans are cast,
     * arrays and maps are converted, and any other type receives the JSON value's string.
     */
    private fun fromJson(value: Any?, type: Class<*>): Any? = when {
        value == null || value == JSONObject.NULL -> null
        // toInt narrows the number, so 2.7 becomes 2.
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> (value as Number).toInt()
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> (value as Number).toDouble()
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> value as Boolean
        // Both arrays and objects go through toReadable, which returns a JavaOnlyArray or a
        // JavaOnlyMap.
        type == ReadableArray::class.java -> toReadable(value)
        type == ReadableMap::class.java -> toReadable(value)
        else -> value.toString()
    }

    /**
     * Recursive: nested arrays and objects become nested JavaOnly containers, and other values
     * pass through unchanged.
     */
    private fun toReadable(value: Any?): Any? = when (value) {
        is JSONArray -> JavaOnlyArray.from((0 until value.length()).map { toReadable(value.get(it)) })
        is JSONObject -> JavaOnlyMap().also { map ->
            value.keys().forEach { key ->
                when (val v = toReadable(value.get(key))) {
                    // Ints stay ints; any other number, such as a Long, is stored as a double, so
                    // 3000000000 becomes 3.0E9.
                    null -> map.putNull(key)
                    is String -> map.putString(key, v)
                    is Boolean -> map.putBoolean(key, v)
                    is Int -> map.putInt(key, v)
                    is Number -> map.putDouble(key, v.toDouble())
                    is ReadableArray -> map.putArray(key, v)
                    is ReadableMap -> map.putMap(key, v)
                }
            }
        }
        // JSON null, for example inside an array, becomes null.
        JSONObject.NULL -> null
        else -> value
    }

    /**
     * Each reject overload settles the outcome with one string; where there is both a code and a
     * message they are joined, as in "E_FAIL: no file".
     */
    private class RecordingPromise(val outcome: Outcome) : Promise {
        override fun resolve(value: Any?) = outcome.settle(value, null)
        override fun reject(code: String?, message: String?) = outcome.settle(null, "$code: $message")
        override fun reject(code: String?, throwable: Throwable?) = outcome.settle(null, "$code: $throwable")
        /**
         * When a message is given, the message is kept and the throwable is dropped.
         */
        override fun reject(code: String?, message: String?, throwable: Throwable?) = outcome.settle(null, "$code: $message")
        override fun reject(throwable: Throwable?) = outcome.settle(null, throwable.toString())
        override fun reject(throwable: Throwable?, userInfo: WritableMap?) = outcome.settle(null, throwable.toString())
        /**
         * Only the code is kept; userInfo is never recorded.
         */
        override fun reject(code: String?, userInfo: WritableMap) = outcome.settle(null, code)
        override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap?) = outcome.settle(null, "$code: $throwable")
        override fun reject(code: String?, message: String?, userInfo: WritableMap) = outcome.settle(null, "$code: $message")
        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) =
            outcome.settle(null, "$code: $message")
        @Deprecated("") override fun reject(message: String?) = outcome.settle(null, message)
    }

    /**
     * A JS module proxy: emit records an event, and every other call does nothing and returns
     * null.
     */
    private fun jsModule(cls: Class<*>): Any = Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, m, args ->
        if (m.declaringClass == Any::class.java) return@newProxyInstance objectMethod(m, cls)
        // args[0] is the event name; when there is no second argument, the body is recorded as
        // null.
        if (m.name == "emit") events += Event(args!![0] as String, plain(args.getOrNull(1)))
        null
    }

    /** Any interface: interface-typed results become further proxies, the rest default values. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(cls: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, m, args ->
            if (m.declaringClass == Any::class.java) return@newProxyInstance objectMethod(m, cls)
            // NONE lets answer ask for a deliberate null (getNativeModule with no match), which
            // differs from a plain null that asks for the return type's default.
            answer(m, args).let { if (it === NONE) null else it ?: defaultFor(m.returnType) }
        } as T

    /**
     * A proxy must not return null for a primitive return type, or unboxing throws; interfaces
     * other than JS modules get a proxy that does nothing, so chained calls keep working.
     */
    private fun defaultFor(type: Class<*>): Any? = when {
        type == java.lang.Boolean.TYPE -> false
        type == Integer.TYPE -> 0
        type == java.lang.Long.TYPE -> 0L
        type == java.lang.Double.TYPE -> 0.0
        type == java.lang.Float.TYPE -> 0f
        type.isInterface && !JavaScriptModule::class.java.isAssignableFrom(type) -> proxy(type) { _, _ -> null }
        else -> null
    }

    /**
     * equals is always false, even when a proxy is compared with itself, and hashCode depends only
     * on the interface, so all proxies of one interface share it.
     */
    private fun objectMethod(m: Method, cls: Class<*>): Any? = when (m.name) {
        "toString" -> "JsSide(${cls.simpleName})"
        "hashCode" -> System.identityHashCode(cls)
        "equals" -> false
        else -> null
    }

    /**
     * plain tests WritableNativeMap before ReadableMap, because the native map is also a
     * ReadableMap but keeps its values in ShadowWritableNativeMap.
     */
    companion object {
        /**
         * A marker object that is compared only by identity.
         */
        private val NONE = Any()

        /** Maps and arrays as plain Kotlin values (what JS would receive). */
        fun plain(value: Any?): Any? = when (value) {
            is WritableNativeMap -> plain(Shadow.extract<ShadowWritableNativeMap>(value).values)
            is ReadableMap -> value.entryIterator.asSequence().associate { it.key to plain(it.value) }
            is ReadableArray -> (0 until value.size()).map { plain(value.toArrayList()[it]) }
            is Map<*, *> -> value.mapValues { plain(it.value) }
            is List<*> -> value.map { plain(it) }
            else -> value
        }
    }
}
