package io.sdk.config;

import io.sdk.model.ExperimentSummary;
import io.toggles.flags.model.FeatureConfig;
import io.welleDex.flags.FlagTargetInfo;

/**
 * Receives every flag impression from the experiment manager, with the experiment that covers the
 * flag (both null when none does).
 */
public interface ConfigResolver {
    void onImpression(FlagTargetInfo targetInfo, ExperimentSummary experiment, FeatureConfig feature);
}
