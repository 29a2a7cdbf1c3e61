/*
 * Returns the boxed result of ContactlessModule.LazyClassKeyModule.provide, always true; create
 * hands back one shared instance held by a lazily loaded holder class.
 */
package app.card.state;

import dagger.internal.Factory;

public final class LazyClassKeyFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return ContactlessModule.LazyClassKeyModule.provide();
    }

    public static LazyClassKeyFactory create() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final LazyClassKeyFactory INSTANCE = new LazyClassKeyFactory();
    }
}
