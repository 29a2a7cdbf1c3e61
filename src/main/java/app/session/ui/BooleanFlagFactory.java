/*
 * Hands out one shared factory whose get boxes ViewModelModule.FeatureFlagModule.provide, which
 * returns true, so every get yields Boolean.TRUE.
 */
package app.session.ui;

import dagger.internal.Factory;

public final class BooleanFlagFactory implements Factory<Boolean> {

    public static BooleanFlagFactory create() {
        return BooleanFlagFactory.SingletonHolder.INSTANCE;
    }

    public static boolean provide(){
        return ViewModelModule.FeatureFlagModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * The holder class creates INSTANCE on the first create call.
     */
    private static final class SingletonHolder {

        static final BooleanFlagFactory INSTANCE = new BooleanFlagFactory();
    }

}
