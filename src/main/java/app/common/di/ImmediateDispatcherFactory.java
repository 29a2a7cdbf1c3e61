/*
 * Supplies the immediate dispatcher from DispatcherModule.provideImmediateDispatcher(); a null
 * result is turned into a NullPointerException by checkNotNullFromProvides. Having no
 * dependencies, the factory is shared, and InstanceHolder creates that single instance when
 * create() first touches it.
 */
package app.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideDispatcher();
    }

    public static ImmediateDispatcherFactory create() {
        return ImmediateDispatcherFactory.InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideDispatcher() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideImmediateDispatcher());
    }

    private static final class InstanceHolder {
        static final ImmediateDispatcherFactory INSTANCE = new ImmediateDispatcherFactory();
    }
}
