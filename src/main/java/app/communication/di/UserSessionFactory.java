/*
 * Dependency-free Dagger factory for SessionStore. create returns one shared factory held in a
 * nested class that loads lazily. get still calls the module's provideUserSession and null-checks
 * its result every time.
 */
package app.communication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.di3.SessionStore;

public final class UserSessionFactory implements Factory<SessionStore> {
  @Override
  public SessionStore get() {
    return provideUserSession();
  }

  public static UserSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionStore provideUserSession() {
    return Preconditions.checkNotNullFromProvides(CommunicationModule.INSTANCE.provideUserSession());
  }

  private static final class InstanceHolder {
    static final UserSessionFactory INSTANCE = new UserSessionFactory();
  }
}
