/*
 * Supplies a LocationManager2 taken from SettingsModule.provideSettings(), failing with a
 * NullPointerException through checkNotNullFromProvides if that call returns null. It has no
 * dependencies, so one shared instance from InstanceHolder serves every create() call.
 */
package app.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.legal.LocationManager2;

public final class CommonConfigProvidesFactory implements Factory<LocationManager2> {
    @Override
    public LocationManager2 get() {
        return provideCommonConfig();
    }

    public static LocationManager2 provideCommonConfig() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettings());
    }

    public static CommonConfigProvidesFactory create() {
        return CommonConfigProvidesFactory.InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final CommonConfigProvidesFactory INSTANCE = new CommonConfigProvidesFactory();
    }
}
