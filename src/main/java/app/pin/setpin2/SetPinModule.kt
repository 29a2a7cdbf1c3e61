/*
 * Dagger module that supplies SetPinAction as a SetPinActionImpl wrapping the injected
 * SetPinUseCase.
 */
package app.pin.setpin2

import app.card.flow.SetPinUseCase
import dagger.Module
import dagger.Provides

@Module
object SetPinModule {
    @Provides
    fun provideSetPinAction(
        setPinUseCase: SetPinUseCase,
    ): SetPinAction {
        return SetPinActionImpl(setPinUseCase)
    }
}
