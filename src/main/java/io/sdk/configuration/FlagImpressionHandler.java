package io.sdk.configuration;

import io.welleDex.flags.FlagTargetInfo;

/**
 * The app's callback for flag impressions (a flag evaluated to a value).
 */
public interface FlagImpressionHandler {
    void onImpression(FlagTargetInfo targetInfo);
}
