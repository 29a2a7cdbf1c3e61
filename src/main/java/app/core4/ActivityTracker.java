package app.core4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the Activity in front, so helpers can show a dialog in the task the user is looking at
 * (AppHelper's passphrase prompt). Registered on the application by AppInitializer. The activity is
 * held weakly and forgotten when it is paused or destroyed.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    static final ActivityTracker INSTANCE = new ActivityTracker();

    private static volatile WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {}

    /** The resumed Activity, or null when none is in front. */
    public static Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        forget(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        forget(activity);
    }

    private static void forget(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
