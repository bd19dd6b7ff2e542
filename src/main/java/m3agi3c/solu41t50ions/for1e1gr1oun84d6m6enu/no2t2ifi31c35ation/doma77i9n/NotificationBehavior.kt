package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.doma77i9n

/**
 * A notification is shown again only after minIntervalHours since its last show.
 */
data class NotificationBehavior(
    val minIntervalHours: Int = 0
)
