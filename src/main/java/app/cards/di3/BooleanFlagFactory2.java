/*
 * Hands out one shared factory whose get boxes the boolean that
 * ViewModelIntoMapModule3.FlagProvider.provide returns.
 */
package app.cards.di3;

import dagger.internal.Factory;

public final class BooleanFlagFactory2 implements Factory<Boolean> {

    public static BooleanFlagFactory2 create() {
        return BooleanFlagFactory2.SingletonHolder.INSTANCE;
    }

    public static boolean provide(){
        return ViewModelIntoMapModule3.FlagProvider.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * The holder class creates INSTANCE on the first create call.
     */
    private static final class SingletonHolder {

        static final BooleanFlagFactory2 INSTANCE = new BooleanFlagFactory2();
    }

}
