/*
 * Lists the trigger kinds. Constant names are saved as text and read back with valueOf.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n

/**
 * The device events that trigger a notification; tag names them in analytics.
 */
enum class TriggerType(val tag: String) {
    BATTERY_LOW("AN_battery_low"),
    BATTERY_CHARGE("AN_battery_charge")
}
