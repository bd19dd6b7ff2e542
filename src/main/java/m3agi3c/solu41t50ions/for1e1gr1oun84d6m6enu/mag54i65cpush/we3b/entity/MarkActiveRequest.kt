/*
 * Gson body for marking a device active, keyed registration_id, idfa and version. appVersion is a
 * var, so it can be set after construction.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity

import com.google.gson.annotations.SerializedName

data class MarkActiveRequest(
    @SerializedName("registration_id")
    val firebaseToken: String,
    @SerializedName("idfa")
    val deviceID: String? = null,
    @SerializedName("version")
    var appVersion: String = ""
)
