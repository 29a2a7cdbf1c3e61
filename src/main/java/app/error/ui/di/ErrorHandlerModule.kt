/*
 * Makes Dagger supply SessionErrorHandler, scoped as a singleton, wherever an ErrorCodeHandler is
 * injected.
 */
package app.error.ui.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import app.core.network.ErrorCodeHandler
import app.session.ui.SessionErrorHandler

@Module
abstract class ErrorHandlerModule {

    @Binds
    @Singleton
    abstract fun bindErrorCodeHandler(impl: SessionErrorHandler): ErrorCodeHandler
}
