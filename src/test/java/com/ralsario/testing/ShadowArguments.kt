/*
 * Replaces React Native's JNI-backed pieces so they work under Robolectric: Arguments hands out
 * Java-only maps and arrays, WritableNativeMap keeps its values in its shadow, and ReactBridge and
 * SoLoader load nothing. makeNativeMap and ShadowWritableNativeMap work as a pair: makeNativeMap
 * fills the map through its shadow, and JsSide.plain reads the values back the same way.
 */
package com.ralsario.testing

import com.facebook.jni.HybridData
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactBridge
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.soloader.SoLoader
import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/*
 * Test-side stand-ins for React Native's JNI parts, which can't load on a desktop JVM. They are
 * registered for every test in robolectric.properties; the main code never sees them.
 */

/** Arguments builds WritableNativeMap/Array (JNI); on the JVM it hands out the pure-Java maps. */
@Implements(Arguments::class)
class ShadowArguments {
    companion object {
        @JvmStatic @Implementation
        fun createMap(): WritableMap = JavaOnlyMap()

        @JvmStatic @Implementation
        fun createArray(): WritableArray = JavaOnlyArray()

        @JvmStatic @Implementation
        fun makeNativeMap(map: Map<String, Any?>?): WritableNativeMap {
            // Keys and values are flattened into pairs, so {a=1} becomes of("a", 1), and a null
            // map gives an empty one.
            val nativeMap = WritableNativeMap()
            // JavaOnlyMap.from(map) hands the map to the varargs constructor as one key: it can't take a filled map
            Shadow.extract<ShadowWritableNativeMap>(nativeMap).values =
                JavaOnlyMap.of(*(map ?: emptyMap()).flatMap { listOf(it.key, it.value) }.toTypedArray())
            return nativeMap
        }
    }
}

/** A WritableNativeMap without its C++ half: its values are kept here, see [JsSide.plain]. */
@Implements(WritableNativeMap::class)
class ShadowWritableNativeMap {
    /**
     * The values of one native map; empty until makeNativeMap replaces them.
     */
    var values = JavaOnlyMap()

    companion object {
        // Returns no hybrid data, so nothing native is allocated for the map.
        @JvmStatic @Implementation
        fun initHybrid(): HybridData? = null
    }
}

/** NativeArray/NativeMap run ReactBridge.staticInit(), which loads libreactnativejni.so. */
@Implements(ReactBridge::class)
class ShadowReactBridge {
    companion object {
        /**
         * There is no native library to set up, so staticInit does nothing.
         */
        @JvmStatic @Implementation
        fun staticInit() {}
    }
}

/** SoLoader insists on a BaseDexClassLoader; here init and loadLibrary do nothing. */
@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        @JvmStatic @Implementation
        fun init(context: Context, nativeExopackage: Boolean) {}

        @JvmStatic @Implementation
        fun init(context: Context, flags: Int) {}

        /**
         * Every library is reported as loaded, so callers carry on.
         */
        @JvmStatic @Implementation
        fun loadLibrary(name: String): Boolean = true

        @JvmStatic @Implementation
        fun loadLibrary(name: String, flags: Int): Boolean = true
    }
}
