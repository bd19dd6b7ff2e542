package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.di

import android.content.Context

import dagger.Module
import dagger.Provides

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.do8m5ai9n.ForegroundManager
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.res7t5art9e6r.KeepAliveManager

@Module
internal class ForegroundServiceModule {
    /**
     * The foreground's parameters are kept in their own preferences, so the service can be
     * started again with the last ones.
     */
    @Provides
    fun provideForegroundManager(context: Context): ForegroundManager =
        ForegroundManager(
            context,
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE),
            KeepAliveManager(context)
        )

    private companion object {
        const val PREFS = "foreground params"
    }
}
