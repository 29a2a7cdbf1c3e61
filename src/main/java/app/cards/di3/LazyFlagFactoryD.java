/*
 * Supplies the Boolean returned by ViewModelIntoMapModule1.FlagProvider.provide, boxed in get;
 * create returns one shared stateless instance, built by the nested holder class on first use.
 */
package app.cards.di3;

import dagger.internal.Factory;

public final class LazyFlagFactoryD implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final LazyFlagFactoryD INSTANCE = new LazyFlagFactoryD();
    }

    public static LazyFlagFactoryD create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ViewModelIntoMapModule1.FlagProvider.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
