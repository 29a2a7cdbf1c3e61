package app.core4;

/**
 * Loads the native side of NativeBridge when the application class is initialised. Loading the
 * bridge class runs its static initialiser, which links the native library. A missing library must
 * not stop the application from starting, so a link failure is only recorded.
 */
public final class NativeLibLoader {
    private static boolean attempted;
    private static boolean loaded;

    private NativeLibLoader() {}

    public static synchronized void load() {
        if (attempted) {
            return;
        }
        attempted = true;
        try {
            Class.forName(NativeBridge.class.getName(), true, NativeLibLoader.class.getClassLoader());
            loaded = true;
        } catch (ClassNotFoundException | LinkageError e) {
            loaded = false;
        }
    }

    /** Whether the native bridge could be loaded. */
    public static synchronized boolean isLoaded() {
        return loaded;
    }
}
