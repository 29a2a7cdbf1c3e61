package app.core4;

import android.app.Application;

/**
 * First step of the application's onCreate, before injection: makes the application context
 * available through AppContext and starts tracking the Activity in front. Runs once per process.
 */
public final class AppInitializer {
    private static boolean initialized;

    private AppInitializer() {}

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        AppContext.set(application);
        application.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }
}
