/*
 * Supplies a CardResponseListener by resolving a CardGuidReceiver and passing it to
 * CardDetailsModule.INSTANCE.provideResponseListener. The module's result is null-checked before
 * it is returned, and nothing is cached between get calls.
 */
package app.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di.component.CardGuidReceiver;
import app.di.component.CardResponseListener;

public final class CardDetailsInteractorFactory implements Factory<CardResponseListener> {
    /**
     * This yields the CardGuidReceiver that get hands to provideResponseListener on each call.
     */
    private final Provider<CardGuidReceiver> cardDetailsResponseListenerProvider;

    private CardDetailsInteractorFactory(Provider<CardGuidReceiver> provider) {
        this.cardDetailsResponseListenerProvider = provider;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
     * returns null, so this method does not return null.
     */
    public static CardResponseListener provideCardDetailsInteractor(CardGuidReceiver cardGuidReceiver) {
        return Preconditions.checkNotNullFromProvides(CardDetailsModule.INSTANCE.provideResponseListener(cardGuidReceiver));
    }

    public static CardDetailsInteractorFactory create(Provider<CardGuidReceiver> provider) {
        return new CardDetailsInteractorFactory(provider);
    }

    @Override
    public CardResponseListener get() {
        return provideCardDetailsInteractor(this.cardDetailsResponseListenerProvider.get());
    }
}
