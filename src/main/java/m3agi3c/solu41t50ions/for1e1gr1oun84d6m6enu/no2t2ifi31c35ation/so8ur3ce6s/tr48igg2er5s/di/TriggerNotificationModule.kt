package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.di

import dagger.Module

/**
 * Provides nothing that the app's graph uses.
 */
@Module
class TriggerNotificationModule
