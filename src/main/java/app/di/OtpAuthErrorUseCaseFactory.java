/*
 * Supplies an OtpAuthErrorUseCase from
 * DependencyModuleCompanion.Companion.provideOtpAuthErrorUseCase, which takes no dependencies.
 * Because of that, the factory holds no state and create always returns one shared instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.app.auth.domain.usecase.OtpAuthErrorUseCase;

/**
 * @see DependencyModuleCompanion.Companion#provideOtpAuthErrorUseCase()
 */
public final class OtpAuthErrorUseCaseFactory implements Factory<OtpAuthErrorUseCase> {
  @Override
  public OtpAuthErrorUseCase get() {
    return provideOtpAuthErrorUseCase();
  }

  public static OtpAuthErrorUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtpAuthErrorUseCase provideOtpAuthErrorUseCase() {
    return Preconditions.checkNotNullFromProvides(DependencyModuleCompanion.Companion.provideOtpAuthErrorUseCase());
  }

  /**
   * The holder class defers building the shared factory until create first touches it, and relies
   * on JVM class initialization to build it exactly once.
   */
  private static final class InstanceHolder {
    static final OtpAuthErrorUseCaseFactory INSTANCE = new OtpAuthErrorUseCaseFactory();
  }
}
