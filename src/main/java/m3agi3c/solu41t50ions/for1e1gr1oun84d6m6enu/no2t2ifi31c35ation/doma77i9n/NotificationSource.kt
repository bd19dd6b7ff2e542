/*
 * Records where a notification came from and converts that source to text and back; only TRIGGER
 * carries data, its TriggerType.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n

internal sealed class NotificationSource() {
    object CYCLE : NotificationSource()
    class TRIGGER(val triggerType: TriggerType) : NotificationSource()
    object FIREBASE : NotificationSource()

    /**
     * fromString must be able to parse this text back, so change the two together.
     */
    override fun toString(): String {
        /**
         * TRIGGER is written with the enum name. For example, TRIGGER(BATTERY_LOW) becomes
         * "trigger BATTERY_LOW".
         */
        return when (this) {
            CYCLE -> "cycle"
            FIREBASE -> "firebase"
            is TRIGGER -> "trigger $triggerType"
        }
    }

    companion object {

        /**
         * Null or unknown text gives null. The words cycle and firebase must match exactly, but
         * the trigger prefix is matched ignoring case.
         */
        fun fromString(s: String?): NotificationSource? {
            return when {
                s == null -> null
                s == "cycle" -> CYCLE
                s == "firebase" -> FIREBASE
                // The part after the first space must match a TriggerType constant name
                // exactly, or valueOf throws.
                s.startsWith("trigger", true) -> TRIGGER(
                    TriggerType.valueOf(s.substringAfter(" "))
                )
                else -> null
            }
        }
    }
}
