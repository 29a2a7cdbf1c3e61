/*
 * Supplies the Boolean flag for the card holder view model by delegating to
 * ViewModelModule.FlagModule.provide(), which returns true; one shared factory instance serves
 * every caller.
 */
package app.cardholder2;

import dagger.internal.Factory;

public final class FlagFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return ViewModelModule.FlagModule.provide();
    }

    public static FlagFactory create() {
        return FlagFactory.InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final FlagFactory INSTANCE = new FlagFactory();
    }
}
