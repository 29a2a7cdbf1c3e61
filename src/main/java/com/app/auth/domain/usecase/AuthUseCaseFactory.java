/*
 * Hands out new OtpAuthErrorUseCaseImpl objects, which need no dependencies, from one shared
 * factory instance.
 */
package com.app.auth.domain.usecase;

import dagger.internal.Factory;
import seldeNo.qq5nN2.f8ep13.uNqvm1.jCLFv0.OtpAuthErrorUseCaseImpl;

public final class AuthUseCaseFactory implements Factory<OtpAuthErrorUseCaseImpl> {
  @Override
  public OtpAuthErrorUseCaseImpl get() {
    // Returns a fresh object on every call, even though the factory itself is a singleton.
    return newInstance();
  }

  public static AuthUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtpAuthErrorUseCaseImpl newInstance() {
    return new OtpAuthErrorUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final AuthUseCaseFactory INSTANCE = new AuthUseCaseFactory();
  }
}
