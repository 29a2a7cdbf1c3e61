/*
 * Supplies a CardMockController by delegating to ProviderModule.INSTANCE.provideCache and
 * rejecting a null result; create returns one shared factory instance.
 */
package app.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.CardMockController;

/**
 * Dagger factory for CardMockController.
 */
public final class SessionModuleFactory implements Factory<CardMockController> {
    @Override
    public CardMockController get() {
        return provideSession();
    }

    public static CardMockController provideSession() {
        // checkNotNullFromProvides throws when provideCache returns null, so neither get nor
        // provideSession can hand out null.
        return Preconditions.checkNotNullFromProvides(ProviderModule.INSTANCE.provideCache());
    }

    public static SessionModuleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final SessionModuleFactory INSTANCE = new SessionModuleFactory();
    }
}
