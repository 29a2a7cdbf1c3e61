/*
 * Creates a coroutine scope bound to a dispatcher: each get() reads the dispatcher provider and
 * passes the result to CoroutineScopeModule.provideDefaultScope, and a null scope becomes a
 * NullPointerException. Because it holds a provider, create() returns a new factory on each call
 * rather than a shared one.
 */
package app.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory implements Factory<CoroutineScope> {
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    private CoroutineScopeFactory(Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public CoroutineScope get() {
        return createScope(defaultDispatcherProvider.get());
    }

    public static CoroutineScopeFactory create(Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        return new CoroutineScopeFactory(defaultDispatcherProvider);
    }

    public static CoroutineScope createScope(CoroutineDispatcher defaultDispatcher) {
        return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideDefaultScope(defaultDispatcher));
    }
}
