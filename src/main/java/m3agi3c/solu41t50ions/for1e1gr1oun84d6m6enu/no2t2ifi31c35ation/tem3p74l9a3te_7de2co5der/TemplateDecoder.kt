package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.tem3p74l9a3te_7de2co5der

import javax.inject.Inject

/**
 * Injected into ShowNotificationWorker; the notifications shown so far need nothing of it.
 */
class TemplateDecoder @Inject constructor()
