/*
 * Dagger module that creates one singleton CardGuidReceiver and also provides that same instance
 * as the CardResponseListener, so both injection points share one object.
 */
package app.main.di

import app.di.component.CardGuidReceiver
import app.di.component.CardResponseListener
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CardDetailsModule {
    @Provides
    @Singleton
    fun provideResponseListener(cardDetailsResponseListener: CardGuidReceiver): CardResponseListener =
        cardDetailsResponseListener

    @Provides
    @Singleton
    fun provideCardDetailsListener(): CardGuidReceiver = CardGuidReceiver()
}
