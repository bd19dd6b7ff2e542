/*
 * Builds the AppComponent once and hands it out. Repeated initializeAppComponent calls return
 * early, and calling provideAppComponent before the first call throws
 * UninitializedPropertyAccessException.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di

import android.app.Application

object DiHelper {
    private var componentInitialized = false
    private var moduleInitialized = false
    private lateinit var appComponent: AppComponent
    /**
     * Internal so code in this module can reuse the AppModule the component was built with.
     */
    internal lateinit var appModule: AppModule

    fun initializeAppComponent(app: Application) {
        if (componentInitialized) return
        initializeAppModule(app)
        appComponent = AppComponent.build(appModule)
        componentInitialized = true
    }

    private fun initializeAppModule(app: Application) {
        if (moduleInitialized) return
        appModule = AppModule(app)
        moduleInitialized = true
    }

    fun provideAppComponent() = appComponent
}
