/*
 * Supplies the IO dispatcher from DispatcherModule.provideIoDispatcher(), with
 * checkNotNullFromProvides throwing a NullPointerException on a null result. It takes no inputs,
 * so every create() returns the same instance held in InstanceHolder.
 */
package app.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideDispatcher();
    }

    public static CoroutineDispatcher provideDispatcher() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher());
    }

    public static IoDispatcherFactory create() {
        return IoDispatcherFactory.InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();
    }
}
