package app.core.di4

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier annotation for the Splunk OkHttpClient instance.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SplunkOkHttpClient
