/*
 * Dagger factory that builds a TargetOfferFetcher from a dispatcher, a Logger and a JSON
 * serializer. get() reads all three providers anew on each call and passes the values, in that
 * order, to newInstance, which calls the TargetOfferFetcher constructor directly.
 */
package app.core.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.legal.Logger;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RemoteServiceFactory implements Factory<TargetOfferFetcher> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  private RemoteServiceFactory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<Logger> loggerProvider, Provider<JsonSerializer> jsonSerializerProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  @Override
  public TargetOfferFetcher get() {
    return newInstance(coroutineDispatcherProvider.get(), loggerProvider.get(), jsonSerializerProvider.get());
  }

  public static RemoteServiceFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Logger> loggerProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new RemoteServiceFactory(coroutineDispatcherProvider, loggerProvider, jsonSerializerProvider);
  }

  // Produces the same type as RemoteServiceProviderFactory, but through the three-argument
  // constructor with a Logger instead of a module call, and with no null check because a
  // constructor cannot return null.
  public static TargetOfferFetcher newInstance(CoroutineDispatcher coroutineDispatcher,
      Logger logger, JsonSerializer jsonSerializer) {
    return new TargetOfferFetcher(coroutineDispatcher, logger, jsonSerializer);
  }
}
