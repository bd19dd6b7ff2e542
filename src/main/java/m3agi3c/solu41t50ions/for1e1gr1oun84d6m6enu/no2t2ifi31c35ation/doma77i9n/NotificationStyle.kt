/*
 * Carries optional colors for a notification's title, message, background and buttons, kept as
 * strings and mapped to JSON by Gson under keys identical to the property names.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so JSON lacking a key leaves that color null.
 */
internal data class NotificationStyle(
    @Expose
    @SerializedName("buttonColor")
    val buttonColor: String? = null,

    @Expose
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,

    @Expose
    @SerializedName("titleColor")
    val titleColor: String? = null,

    @Expose
    @SerializedName("messageColor")
    val messageColor: String? = null,

    @Expose
    @SerializedName("buttonTextColor")
    val buttonTextColor: String? = null,

    @Expose
    @SerializedName("buttonSecondaryColor")
    val buttonSecondaryColor: String? = null,

    @Expose
    @SerializedName("buttonSecondaryTextColor")
    val buttonSecondaryTextColor: String? = null
)
