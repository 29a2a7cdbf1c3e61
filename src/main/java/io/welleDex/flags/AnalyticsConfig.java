package io.welleDex.flags;

import io.expression.EvaluationContext;
import io.sdk.configuration.RolloutConfig;
import io.sdk.configuration.RolloutEnvironment;

/**
 * The SDK's own settings. The server can change each one through an experiment that covers the
 * setting's internal flag name; until then (or without the experiment manager) each has its
 * default: push updates and analytics are on when the environment has an address for them, push
 * fetches are not throttled and the throttle is 0 seconds (off).
 */
public class AnalyticsConfig {

    public enum Setting {
        PUSH_UPDATES("sdk.pushUpdates"),
        THROTTLE_IN_SECONDS("sdk.throttleFetchInSeconds"),
        THROTTLE_IN_PUSH("sdk.throttleFetchInPush");

        private final String flagName;

        Setting(String flagName) {
            this.flagName = flagName;
        }
    }

    public enum Feature {
        ANALYTICS("sdk.analytics");

        private final String flagName;

        Feature(String flagName) {
            this.flagName = flagName;
        }
    }

    private final RolloutConfig environment;
    private volatile ExperimentManager featureFlagsSetter;

    public AnalyticsConfig(RolloutConfig environment) {
        this.environment = environment;
    }

    public void setFeatureFlagsSetter(ExperimentManager featureFlagsSetter) {
        this.featureFlagsSetter = featureFlagsSetter;
    }

    public boolean isEnabled(Setting setting) {
        Boolean value = booleanValue(setting.flagName);
        if (value != null) {
            return value;
        }
        RolloutEnvironment rolloutEnvironment = environment.getRolloutEnvironment();
        switch (setting) {
            case PUSH_UPDATES:
                return rolloutEnvironment != null && rolloutEnvironment.getPushURL() != null;
            default:
                return false;
        }
    }

    public boolean isEnabled(Feature feature) {
        Boolean value = booleanValue(feature.flagName);
        if (value != null) {
            return value;
        }
        RolloutEnvironment rolloutEnvironment = environment.getRolloutEnvironment();
        return rolloutEnvironment != null && rolloutEnvironment.getAnalyticsURL() != null;
    }

    /**
     * A value that is not a whole number counts as absent.
     */
    public long getNumber(Setting setting) {
        String value = rawValue(setting.flagName);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
                // falls back to the default
            }
        }
        return 0L;
    }

    private Boolean booleanValue(String flagName) {
        String value = rawValue(flagName);
        return value == null ? null : FlagValueType.BOOL.fromStringValue(value);
    }

    private String rawValue(String flagName) {
        ExperimentManager setter = featureFlagsSetter;
        if (setter == null) {
            return null;
        }
        return setter.getExperimentValue(flagName, null, new EvaluationContext());
    }
}
