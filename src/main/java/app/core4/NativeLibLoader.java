package app.core4;

/**
 * Loads the native side of NativeBridge when the application class is initialised. Loading the
 * bridge class runs its static initialiser, which links the native library. A missing library must
 * not stop the application from starting, so a link failure is ignored.
 */
public final class NativeLibLoader {
    private static boolean attempted;

    private NativeLibLoader() {}

    public static synchronized void load() {
        if (attempted) {
            return;
        }
        attempted = true;
        try {
            Class.forName(NativeBridge.class.getName(), true, NativeLibLoader.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError ignored) {
            // the app runs without the native side
        }
    }
}
