package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import javax.inject.Inject

/**
 * Reads the install referrer from the Play Store, once; [onResult] gets null when it can't be had.
 */
class GetReferrer @Inject constructor(private val context: Context) {
    operator fun invoke(onResult: (String?) -> Unit) {
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    runCatching { client.installReferrer.installReferrer }.getOrNull()
                } else {
                    null
                }
                client.endConnection()
                onResult(referrer)
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }
}
