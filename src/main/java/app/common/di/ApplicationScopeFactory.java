/*
 * Supplies the coroutine scope from CoroutineScopeModule.provideCoroutineScope() with no inputs;
 * checkNotNullFromProvides throws a NullPointerException if that call returns null. The factory
 * itself is a single instance held in InstanceHolder.
 */
package app.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationScopeFactory implements Factory<CoroutineScope> {
    @Override
    public CoroutineScope get() {
        return provideCoroutineScope();
    }

    public static ApplicationScopeFactory create() {
        return ApplicationScopeFactory.InstanceHolder.INSTANCE;
    }

    public static CoroutineScope provideCoroutineScope() {
        return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScope());
    }

    private static final class InstanceHolder {
        static final ApplicationScopeFactory INSTANCE = new ApplicationScopeFactory();
    }
}
