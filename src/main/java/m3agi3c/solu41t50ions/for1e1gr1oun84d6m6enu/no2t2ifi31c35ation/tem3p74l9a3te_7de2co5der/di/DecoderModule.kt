package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.tem3p74l9a3te_7de2co5der.di

import dagger.Module

/**
 * Provides nothing that the app's graph uses.
 */
@Module
class DecoderModule
