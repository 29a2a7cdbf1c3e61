/*
 * Supplies a CardSessionStore from CardSessionModule with no inputs, so one shared factory
 * instance is enough for every caller.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.crypto.CardSessionStore;

public final class CardSessionStoreFactory implements Factory<CardSessionStore> {

    public static CardSessionStore provideCardSessionStore() {
        return Preconditions.checkNotNullFromProvides(CardSessionModule.INSTANCE.provideCardSessionStore());
    }

    @Override
    public CardSessionStore get() {
        return provideCardSessionStore();
    }

    public static CardSessionStoreFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialised by the JVM only on the first create() call, which gives a
     * lazily built, thread-safe single factory without locking.
     */
    private static final class InstanceHolder {
        static final CardSessionStoreFactory INSTANCE = new CardSessionStoreFactory();
    }
}
