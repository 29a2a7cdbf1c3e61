/*
 * Supplies the Boolean returned by ViewModelModuleTwo.TwoFlagModule.provide, boxed in get; create
 * returns one shared stateless instance, built by the nested holder class on first use.
 */
package app.cards.di3;

import dagger.internal.Factory;

public final class LazyFlagFactoryC implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final LazyFlagFactoryC INSTANCE = new LazyFlagFactoryC();
    }

    public static LazyFlagFactoryC create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ViewModelModuleTwo.TwoFlagModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
