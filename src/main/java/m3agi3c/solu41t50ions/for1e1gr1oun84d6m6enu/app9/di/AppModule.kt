/*
 * Supplies app-wide Dagger bindings from one Context: shared objects such as the API objects and
 * Firebase Analytics, system services, and fresh objects like Gson, SecureRandom and the IO scope.
 * None of the @Provides methods is scoped, so each injection calls the method again.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di

import android.app.KeyguardManager
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.Module
import dagger.Provides

import java.security.SecureRandom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch.CloudWatchApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.mixp55a5nel9.MixpanelConfig
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder

@Module
class AppModule(private val context: Context) {

    /**
     * Returns the MagicPushApi object itself, so every injection shares it.
     */
    @Provides
    fun provideMagicApiService(): MagicPushApi = MagicPushApi

    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideGson(): Gson = Gson()

    @Provides
    fun provideCloudWatchApi(): CloudWatchApi = CloudWatchApi

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Runs on each injection and sets the server URL again on the instance that getInstance
     * returns for this token.
     */
    @Provides
    fun provideMixpanel(context: Context): MixpanelAPI =
        MixpanelAPI.getInstance(context,"MIXPANEL_CLICKHOUSE",true).also {
            it.setServerURL(MixpanelConfig.END_POINT)
        }

    /**
     * The cast throws if getSystemService returns null.
     */
    @Provides
    fun provideKeyguardManager(context: Context): KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    @Provides
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    @Provides
    fun provideSecureRandom(): SecureRandom = SecureRandom()

    @Provides
    @CoroutineIOScope
    fun provideCoroutineIOScope(): CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Each call builds a new holder over the same private "arg:token" preferences, with its own
     * Gson instead of the provided one.
     */
    @Provides
    fun provideFcmTokenHolder(): FcmTokenPrefsHolder =
        FcmTokenPrefsHolder(
            context.getSharedPreferences("arg:token", Context.MODE_PRIVATE),
            Gson()
        )
}
