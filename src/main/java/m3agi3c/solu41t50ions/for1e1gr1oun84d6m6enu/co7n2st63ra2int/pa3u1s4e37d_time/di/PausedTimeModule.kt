package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.pa3u1s4e37d_time.di

import dagger.Module

/**
 * Provides nothing that the app's graph uses.
 */
@Module
class PausedTimeModule
