package io.featureflags.client;

import io.welleDex.flags.OverrideStore;

/**
 * The process-wide override store, available once the SDK is set up (null before).
 */
public final class FlagOverrides {
    private static volatile OverrideStore instance;

    private FlagOverrides() {
    }

    public static OverrideStore getInstance() {
        return instance;
    }

    public static void setInstance(OverrideStore store) {
        instance = store;
    }
}
