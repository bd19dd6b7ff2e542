/*
 * Answers three connectivity questions. The first asks whether the active network reports internet
 * access that the system has also validated. The second asks whether that validated network also
 * runs over Wi-Fi. The third asks whether a TCP connection to dns.google on port 443 completes
 * within three seconds. The first two only read capabilities of the active network, while the
 * third opens a real socket.
 */
package com.ralsario.connectivityChecker

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.SocketFactory

class ConnectivityChecker {
  companion object {
    @Throws(IOException::class)
    fun hasInternetConnection(context: Context): Boolean {

      val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetwork: Network? = cm.activeNetwork
      // A null active network or null capabilities both give false rather than an exception.
      if (activeNetwork == null) return false

      val capabilities = cm.getNetworkCapabilities(activeNetwork)
      if (capabilities == null) return false

      // Both flags are required: INTERNET only says the network should reach the internet, while
      // VALIDATED means the system's own check of it succeeded.
      return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @Throws(IOException::class)
    fun hasSecureConnection(context: Context): Boolean {

      val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetwork: Network? = cm.activeNetwork
      if (activeNetwork == null) return false

      val capabilities = cm.getNetworkCapabilities(activeNetwork)
      if (capabilities == null) return false

      // Ensure there's internet access and the network is validated
      val hasInternet =
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

      // Require a Wi-Fi transport
      val isWifiNetwork = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

      // A validated cellular network gives false here, and so does Wi-Fi that is not validated.
      return hasInternet && isWifiNetwork
    }

    @Throws(IOException::class)
    fun hasSecureDNS(): Boolean {
      var socket: Socket? = null
      return try {
        socket = SocketFactory.getDefault().createSocket()
        // Only the connect is tried and no bytes are sent; a timeout after 3000 ms, a name lookup
        // failure or a refused connection all become false through the catch.
        socket.connect(InetSocketAddress("dns.google", 443), 3000) // 443 is HTTPS port
        true
      } catch (e: Exception) {
        false
      } finally {
        // Runs on both paths; socket is still null here if createSocket itself threw.
        socket?.close()
      }
    }
  }
}
