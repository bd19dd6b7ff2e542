package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity

import com.google.gson.annotations.SerializedName

/**
 * The body of register_device. appVersion and packageID are filled in by MagicPushApi just
 * before sending.
 */
data class RegistrationRequest(
    @SerializedName("registration_id")
    val token: String,
    @SerializedName("idfa")
    val deviceID: String? = null,
    @SerializedName("version")
    var appVersion: String = "",
    @SerializedName("package_id")
    var packageID: String = ""
)
