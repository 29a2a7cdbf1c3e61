/*
 * Builds a ProfileStateMapper from a Context for dependency injection. get() pulls the Context
 * from the stored provider on each call and hands it to newInstance, which constructs a new mapper
 * every time.
 */
package app.profile.mapping;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapUserDataFactory implements Factory<ProfileStateMapper> {
  private final Provider<Context> contextProvider;

  private MapUserDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileStateMapper get() {
    return newInstance(contextProvider.get());
  }

  public static MapUserDataFactory create(Provider<Context> contextProvider) {
    return new MapUserDataFactory(contextProvider);
  }

  public static ProfileStateMapper newInstance(Context context) {
    return new ProfileStateMapper(context);
  }
}
