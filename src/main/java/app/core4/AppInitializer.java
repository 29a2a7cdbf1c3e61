package app.core4;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * First step of the application's onCreate, before injection: makes the application context
 * available through AppContext, starts tracking the Activity in front, and makes sure Firebase is
 * up (its init provider normally starts it first; a host that runs no content providers does not)
 * before the application and its injected objects use it. Runs once per application object.
 */
public final class AppInitializer {
    private static Application initialized;

    private AppInitializer() {}

    public static synchronized void init(Application application) {
        if (initialized == application) {
            return;
        }
        initialized = application;
        AppContext.set(application);
        application.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application);
        }
    }
}
