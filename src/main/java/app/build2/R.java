package app.build2;

/**
 * Android resource definitions for the module named by {@link app.build2.BuildConfig#LIBRARY_PACKAGE_NAME}.
 */
public final class R {
  private R() {}
}
