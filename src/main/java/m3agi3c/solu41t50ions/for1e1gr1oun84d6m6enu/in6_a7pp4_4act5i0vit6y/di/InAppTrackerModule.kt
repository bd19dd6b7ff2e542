package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppTrackerStorage

@Module
class InAppTrackerModule {
    @Provides
    fun provideInAppTrackerStorage(context: Context, gson: Gson): InAppTrackerStorage =
        InAppTrackerStorage(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE), gson)

    private companion object {
        const val PREFS = "in app tracker"
    }
}
