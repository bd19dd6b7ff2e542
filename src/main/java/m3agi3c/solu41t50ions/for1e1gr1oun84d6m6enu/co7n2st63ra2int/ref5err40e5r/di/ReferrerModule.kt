package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage

@Module
class ReferrerModule {
    @Provides
    fun provideReferrerStorage(context: Context, gson: Gson): ReferrerStorage =
        ReferrerStorage(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE), gson)

    private companion object {
        const val PREFS = "referrer"
    }
}
