/*
 * Supplies the default dispatcher from DispatcherModule.provideDefaultDispatcher(), throwing a
 * NullPointerException via checkNotNullFromProvides if that returns null. It needs no inputs, so
 * create() hands out the one instance InstanceHolder builds on first access.
 */
package app.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideDispatcher();
    }

    public static DefaultDispatcherFactory create() {
        return DefaultDispatcherFactory.InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideDispatcher() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDefaultDispatcher());
    }

    private static final class InstanceHolder {
        static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();
    }
}
