/*
 * Marks the IO-dispatcher CoroutineScope binding, so an injection site must carry this annotation
 * to get that scope.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CoroutineIOScope
