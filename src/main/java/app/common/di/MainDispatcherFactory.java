/*
 * Supplies the main dispatcher from DispatcherModule.provideMainDispatcher(), rejecting a null
 * result with a NullPointerException through checkNotNullFromProvides. With no dependencies, the
 * factory is one shared instance that InstanceHolder creates on first access from create().
 */
package app.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideDispatcher();
    }

    public static MainDispatcherFactory create() {
        return MainDispatcherFactory.InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideDispatcher() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideMainDispatcher());
    }

    private static final class InstanceHolder {
        static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();
    }
}
