package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.big9

import javax.inject.Inject

/**
 * Injected into ShowNotificationWorker; the notifications shown so far need nothing of it.
 */
class PrepareBigNotification @Inject constructor()
