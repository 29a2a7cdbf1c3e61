/*
 * Creates dependency-free ResultErrorResolver objects; the factory itself is one shared, stateless
 * instance, while get still makes a new resolver on every call.
 */
package app.contactless.payment;

import dagger.internal.Factory;

public final class DefaultServiceFactory implements Factory<ResultErrorResolver> {
  @Override
  public ResultErrorResolver get() {
    return newInstance();
  }

  public static DefaultServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResultErrorResolver newInstance() {
    return new ResultErrorResolver();
  }

  /**
   * Class initialization on the first create call makes this single instance lazy and thread-safe.
   */
  private static final class InstanceHolder {
    static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
  }
}
