package app.common.di

import javax.inject.Qualifier

/** Qualifier of the coroutine scope that lives as long as the application. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
