/*
 * Sealed error type, so a when over its subclasses can be exhaustive.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity

sealed class MagicPushServerException : Throwable() {

    data class ConfigDownloadFailedException(override val message: String) : MagicPushServerException()
}
