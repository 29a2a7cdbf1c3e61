/*
 * Supplies the Boolean returned by ViewModelIntoMapModule2.FlagProvider.provide, boxed in get;
 * create returns one shared stateless instance, built by the nested holder class on first use.
 */
package app.cards.di3;

import dagger.internal.Factory;

public final class LazyFlagFactoryE implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final LazyFlagFactoryE INSTANCE = new LazyFlagFactoryE();
    }

    public static LazyFlagFactoryE create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ViewModelIntoMapModule2.FlagProvider.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
