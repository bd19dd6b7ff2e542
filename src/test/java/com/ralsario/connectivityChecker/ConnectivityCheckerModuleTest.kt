/*
 * Checks the connectivity module's two answers against network states set on Robolectric's
 * ConnectivityManager shadow. network attaches one transport and the given capabilities to the
 * current active network. checks calls checkConnection and then checkSSL, awaiting each one. The
 * cases show that both answers need a validated network and that the second also needs Wi-Fi. With
 * no active network, both are false.
 */
package com.ralsario.connectivityChecker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ralsario.testing.JsSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectivityCheckerModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val js = JsSide(app)
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun network(transport: Int, vararg capabilities: Int) {
        val nc = ShadowNetworkCapabilities.newInstance()
        shadowOf(nc).addTransportType(transport)
        capabilities.forEach { shadowOf(nc).addCapability(it) }
        // Applies to whatever network is currently active. Tests that call network never clear it
        // first.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, nc)
    }

    /**
     * Results come in call order: [checkConnection, checkSSL].
     */
    private fun checks() = listOf("checkConnection", "checkSSL").map { js.call("ConnectivityChecker", it).await().value }

    @Test
    fun validatedWifiIsConnectedAndSecure() {
        network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        assertEquals(listOf(true, true), checks())
    }

    @Test
    fun validatedCellularIsConnectedButNotSecure() {
        network(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        assertEquals(listOf(true, false), checks())
    }

    @Test
    fun unvalidatedWifiIsNeither() {
        network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // INTERNET without VALIDATED makes both false.
        assertEquals(listOf(false, false), checks())
    }

    @Test
    fun noNetworkIsNeither() {
        // Clearing the active network info leaves no network to inspect.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(listOf(false, false), checks())
    }
}
