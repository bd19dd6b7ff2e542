/*
 * Finds a mipmap resource id from its name at run time, through the Resources identifier lookup.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l

import android.content.Context

object ResUtils {
    /**
     * The id of the app's mipmap [name], looked up by name in the app's own package (0 if absent).
     */
    fun getMipmapId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "mipmap", context.packageName)
}
