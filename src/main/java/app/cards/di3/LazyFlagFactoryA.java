/*
 * Supplies a constant true Boolean taken from ViewModelKeyModuleB.EnabledFlagModule.provide,
 * through a single shared factory that the nested holder class creates on the first create call.
 */
package app.cards.di3;

import dagger.internal.Factory;

public final class LazyFlagFactoryA implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final LazyFlagFactoryA INSTANCE = new LazyFlagFactoryA();
    }

    public static LazyFlagFactoryA create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ViewModelKeyModuleB.EnabledFlagModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
