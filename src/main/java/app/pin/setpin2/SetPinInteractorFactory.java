/*
 * Supplies a SetPinAction to Dagger: each get() fetches a SetPinUseCase from its provider and
 * hands it to SetPinModule's provideSetPinAction.
 */
package app.pin.setpin2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.card.flow.SetPinUseCase;

public final class SetPinInteractorFactory implements Factory<SetPinAction> {
  private final Provider<SetPinUseCase> setPinUseCaseProvider;

  private SetPinInteractorFactory(Provider<SetPinUseCase> setPinUseCaseProvider) {
    this.setPinUseCaseProvider = setPinUseCaseProvider;
  }

  @Override
  public SetPinAction get() {
    return provideInteractor(setPinUseCaseProvider.get());
  }

  public static SetPinInteractorFactory create(Provider<SetPinUseCase> setPinUseCaseProvider) {
    return new SetPinInteractorFactory(setPinUseCaseProvider);
  }

  public static SetPinAction provideInteractor(SetPinUseCase setPinUseCase) {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(SetPinModule.INSTANCE.provideSetPinAction(setPinUseCase));
  }
}
