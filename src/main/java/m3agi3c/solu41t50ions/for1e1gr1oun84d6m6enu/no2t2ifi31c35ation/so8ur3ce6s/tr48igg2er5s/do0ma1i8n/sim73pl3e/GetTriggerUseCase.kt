/*
 * Finds the Trigger for an event type in the config that TriggersLocalStorage keeps.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.do0ma1i8n.sim73pl3e

import javax.inject.Inject

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.Trigger
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.TriggersLocalStorage

/**
 * The kept config's trigger for an event type, if it has one.
 */
class GetTriggerUseCase @Inject constructor(private val storage: TriggersLocalStorage) {
    /**
     * A missing config, a missing trigger list or no match gives null. When event types repeat,
     * the earliest trigger in the list is returned.
     */
    operator fun invoke(eventType: String): Trigger? =
        storage.config?.triggers?.firstOrNull { it.eventType == eventType }
}
