/*
 * Supplies the CardGuidReceiver from CardDetailsModule.INSTANCE.provideCardDetailsListener and
 * rejects null with a NullPointerException. The factory needs no inputs, so create returns one
 * shared instance built lazily by the holder class.
 */
package app.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.component.CardGuidReceiver;

public final class CardDetailsResponseListenerFactory implements Factory<CardGuidReceiver> {

    private static final class InstanceHolder {
        static final CardDetailsResponseListenerFactory INSTANCE = new CardDetailsResponseListenerFactory();
    }

    public static CardDetailsResponseListenerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardGuidReceiver provideCardDetailsResponseListener() {
        return Preconditions.checkNotNullFromProvides(CardDetailsModule.INSTANCE.provideCardDetailsListener());
    }

    @Override
    public CardGuidReceiver get() {
        // The module is called on every get, so whether receivers are shared depends only on that
        // module method.
        return provideCardDetailsResponseListener();
    }
}
