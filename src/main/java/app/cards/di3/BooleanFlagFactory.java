/*
 * Exposes the flag from ViewModelKeyModuleA.EnabledFlagModule as a Dagger factory, shared through
 * one lazily created instance.
 */
package app.cards.di3;

import dagger.internal.Factory;

public final class BooleanFlagFactory implements Factory<Boolean> {
    public static BooleanFlagFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean provide() {
        return ViewModelKeyModuleA.EnabledFlagModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * The holder class defers creating the shared instance until create first touches it.
     */
    private static final class SingletonHolder {
        static final BooleanFlagFactory INSTANCE = new BooleanFlagFactory();
    }
}
