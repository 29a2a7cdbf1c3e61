/*
 * Supplies a Boolean through the Dagger Factory interface by delegating to
 * CheckoutKeyProvider.provide in CheckoutViewModelModuleKeys, which returns true.
 */
package app.mobile.shopping.ui.viewmodel;

import dagger.internal.Factory;

public final class EnabledFlagProvider implements Factory<Boolean> {

    /**
     * The holder class creates the single shared instance on first access to create. The JVM's
     * class initialization makes that creation thread-safe without locking.
     */
    private static final class EnabledFlagHolder {
        static final EnabledFlagProvider INSTANCE = new EnabledFlagProvider();
    }

    public static EnabledFlagProvider create() {
        return EnabledFlagHolder.INSTANCE;
    }

    public static boolean provide() {
        return CheckoutViewModelModuleKeys.CheckoutKeyProvider.provide();
    }

    /**
     * Boxes the primitive result of provide. Every call returns Boolean.TRUE.
     */
    @Override
    public Boolean get() {
        return provide();
    }
}
