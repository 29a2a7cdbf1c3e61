/*
 * Supplies a fresh LocationManager2 from its no-argument constructor on every get() call; because
 * nothing is injected, the factory itself is one shared instance held in InstanceHolder.
 */
package app.legal;

import dagger.internal.Factory;

public final class CommonConfigFactory implements Factory<LocationManager2> {
    @Override
    public LocationManager2 get() {
        return newInstance();
    }

    public static CommonConfigFactory create() {
        return CommonConfigFactory.InstanceHolder.INSTANCE;
    }

    public static LocationManager2 newInstance() {
        return new LocationManager2();
    }

    private static final class InstanceHolder {
        static final CommonConfigFactory INSTANCE = new CommonConfigFactory();
    }
}
