package app.core4;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that runs outside any component (the device and
 * security helpers in app.util and app.mdm). AppInitializer sets it before anything else runs.
 */
public final class AppContext {
    private static volatile Context context;

    private AppContext() {}

    static void set(Application application) {
        context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
    }

    /** The application context; throws while AppInitializer.init has not run. */
    public static Context get() {
        Context c = context;
        if (c == null) {
            throw new IllegalStateException("AppInitializer.init has not run");
        }
        return c;
    }
}
