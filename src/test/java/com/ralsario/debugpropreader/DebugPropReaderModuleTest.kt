/*
 * A single host-side test of the debug-property module: a fresh bridge calls readDebugProperty
 * with one property name, reads the value without awaiting, and expects null.
 */
package com.ralsario.debugpropreader

import com.ralsario.testing.JsSide
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugPropReaderModuleTest {
    @Test
    fun readDebugPropertyIsNullWithoutGetprop() {
        // the host has no /system/bin/getprop: exec fails and the synchronous method returns null
        val js = JsSide(RuntimeEnvironment.getApplication())
        assertNull(js.call("DebugPropReaderModule", "readDebugProperty", "[\"ro.debuggable\"]").value)
    }
}
