package com.app.auth.domain.usecase;

import dagger.internal.Factory;

public final class AuthUseCaseFactory implements Factory<AuthUseCase> {
  @Override
  public AuthUseCase get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, created on first use through the holder class; each get still
   * builds a new AuthUseCase.
   */
  public static AuthUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthUseCase newInstance() {
    return new AuthUseCase();
  }

  private static final class InstanceHolder {
    static final AuthUseCaseFactory INSTANCE = new AuthUseCaseFactory();
  }
}
