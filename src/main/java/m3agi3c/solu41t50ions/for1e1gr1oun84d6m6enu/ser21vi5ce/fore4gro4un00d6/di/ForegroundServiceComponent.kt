package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.di

import dagger.Component

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.AppModule
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di.DiHelper
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.pr2e9se5n4t0at5ion.ForegroundNotificationService

@Component(modules = [AppModule::class])
internal interface ForegroundServiceComponent {
    fun inject(service: ForegroundNotificationService)
}

/**
 * The foreground service's graph, made from the app's module (DiHelper must be initialized).
 */
internal object ForegroundServiceComponentHolder {
    fun getComponent(): ForegroundServiceComponent =
        DaggerForegroundServiceComponent.builder().appModule(DiHelper.appModule).build()
}
