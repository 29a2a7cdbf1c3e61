/*
 * Dependency-free Dagger factory for ExperimentAnalyticsMapperImpl: create() shares one factory
 * through a holder class, while get() returns a new mapper on each call.
 */
package app.core.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultUseCaseFactory implements Factory<ExperimentAnalyticsMapperImpl> {
  @Override
  public ExperimentAnalyticsMapperImpl get() {
    return newInstance();
  }

  public static DefaultUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperimentAnalyticsMapperImpl newInstance() {
    return new ExperimentAnalyticsMapperImpl();
  }

  // INSTANCE is initialised once, when the first create() call loads this class.
  private static final class InstanceHolder {
    static final DefaultUseCaseFactory INSTANCE = new DefaultUseCaseFactory();
  }
}
