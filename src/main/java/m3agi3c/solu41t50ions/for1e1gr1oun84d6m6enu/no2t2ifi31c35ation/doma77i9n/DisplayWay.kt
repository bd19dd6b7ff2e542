/*
 * Lists the ways a notification can be displayed, each mapped by Gson to its JSON string.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values are the JSON names, so constants can be renamed without changing what
 * is parsed.
 */
internal enum class DisplayWay {
    @SerializedName("drawer") DRAWER,
    @SerializedName("bigFromTop") BIG_FROM_TOP,
    @SerializedName("universal") UNIVERSAL
}
