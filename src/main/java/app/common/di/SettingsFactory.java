/*
 * Supplies a PermissionHelper by calling StoreModule.provideStore(), and checkNotNullFromProvides
 * turns a null result into a NullPointerException. This factory has no dependencies and is a
 * single instance held in InstanceHolder.
 */
package app.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.legal.PermissionHelper;

public final class SettingsFactory implements Factory<PermissionHelper> {
    @Override
    public PermissionHelper get() {
        return provideSettings();
    }

    public static SettingsFactory create() {
        return SettingsFactory.InstanceHolder.INSTANCE;
    }

    public static PermissionHelper provideSettings() {
        return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideStore());
    }

    private static final class InstanceHolder {
        static final SettingsFactory INSTANCE = new SettingsFactory();
    }
}
