/*
 * Supplies a DisputeFormUseCase to the dependency graph through one shared factory. Both get and
 * the static provide method return ServiceModule's ledger reader. Dagger's null check throws
 * instead of returning null, so callers never receive a null use case.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.dispute.form.DisputeFormUseCase;

public final class DisputeFormUseCaseFactory implements Factory<DisputeFormUseCase> {
  @Override
  public DisputeFormUseCase get() {
    return provideDisputeFormUseCase();
  }

  public static DisputeFormUseCaseFactory create() {
    return DisputeFormSingletonHolder.INSTANCE;
  }

  public static DisputeFormUseCase provideDisputeFormUseCase() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLedgerReader());
  }

  /**
   * The holder class is loaded on the first create call, which builds INSTANCE once.
   */
  private static final class DisputeFormSingletonHolder {
    static final DisputeFormUseCaseFactory INSTANCE = new DisputeFormUseCaseFactory();
  }
}
