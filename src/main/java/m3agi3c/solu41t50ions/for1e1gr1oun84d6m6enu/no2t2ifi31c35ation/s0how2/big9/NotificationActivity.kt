package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.big9

import android.app.Activity

/**
 * Named by AppComponent only; nothing starts it and it shows nothing yet.
 */
class NotificationActivity : Activity()
