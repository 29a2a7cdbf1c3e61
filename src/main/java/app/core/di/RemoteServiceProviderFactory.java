/*
 * Dagger factory for a TargetOfferFetcher built from a coroutine dispatcher and a JSON serializer.
 * get() pulls both values from their providers on each call and passes them to
 * provideRemoteService, which calls ABTestModule.Companion.provideExperimentService instead of a
 * constructor.
 */
package app.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.core.remote.JsonSerializer;
import app.core.remote.TargetOfferFetcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RemoteServiceProviderFactory implements Factory<TargetOfferFetcher> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  private RemoteServiceProviderFactory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  @Override
  public TargetOfferFetcher get() {
    return provideRemoteService(coroutineDispatcherProvider.get(), jsonSerializerProvider.get());
  }

  public static RemoteServiceProviderFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new RemoteServiceProviderFactory(coroutineDispatcherProvider, jsonSerializerProvider);
  }

  public static TargetOfferFetcher provideRemoteService(CoroutineDispatcher coroutineDispatcher,
      JsonSerializer jsonSerializer) {
    // The module's result passes through checkNotNullFromProvides, so a null from
    // provideExperimentService becomes a NullPointerException here and never reaches the code that
    // asked for it.
    return Preconditions.checkNotNullFromProvides(ABTestModule.Companion.provideExperimentService(coroutineDispatcher, jsonSerializer));
  }
}
