/*
 * Supplies the Boolean returned by ViewModelIntoMapModule4.FlagProvider.provide, boxed in get;
 * create returns one shared stateless instance, built by the nested holder class on first use.
 */
package app.cards.di3;

import dagger.internal.Factory;

public final class LazyFlagFactoryB implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final LazyFlagFactoryB INSTANCE = new LazyFlagFactoryB();
    }

    public static LazyFlagFactoryB create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ViewModelIntoMapModule4.FlagProvider.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
