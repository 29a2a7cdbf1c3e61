/*
 * Links registered flags to experiment configurations, keyed by flag name. Each flag is given the
 * expression evaluator, an optional experiment condition and this manager's impression publisher.
 * That happens when setForExperiments loads a new experiment list, and also through a listener on
 * the given publisher whenever a flag event arrives. Events on the impression publisher are turned
 * into an ExperimentSummary and passed to the ConfigResolver.
 */
package io.welleDex.flags;

import io.sdk.config.ConfigResolver;
import io.featureflags.context.Context;
import io.expression.EvaluationContext;
import io.expression.ExpressionEvaluator;
import io.toggles.flags.model.FeatureConfig;
import io.toggles.flags.model.FeatureFlagEntry;
import io.sdk.model.ExperimentSummary;
import io.sdk.pubsub.EventPublisher;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import app.text.ObfuscatedStrings;

public class ExperimentManager {

    /**
     * setForExperiments replaces this map rather than changing it. The listeners read the field
     * when an event arrives, so they use the latest index.
     */
    private ConcurrentHashMap<String, FeatureConfig> experimentsByFlag;
    private final ExpressionEvaluator evaluator;
    private final FlagRepository flagRegistry;
    private final EventPublisher<FlagTargetInfo> impressionPublisher;

    public ExperimentManager(
            FlagRepository registry,
            ExpressionEvaluator evaluator,
            EventPublisher<AbstractFlag> publisher,
            ConfigResolver featureFlagResolver
    )
    {
        this.experimentsByFlag = new ConcurrentHashMap<String, FeatureConfig>();

        this.evaluator = evaluator;
        this.flagRegistry = registry;
        EventPublisher.EventListener flagAddedHandler = new EventPublisher.EventListener() {
            @Override
            public void onEventReceived(String key, Object message) {
                AbstractFlag flag = (AbstractFlag) message;
                Optional<String> condition = Optional.empty();

                // A flag that arrives before any list is loaded, or that belongs to no experiment,
                // gets an empty condition.
                if (experimentsByFlag != null && experimentsByFlag.get(flag.getName()) != null) {
                    condition = Optional.of(
                            experimentsByFlag.get(flag.getName()).getDeploymentConfiguration().getCondition());
                }

                applyFlagSettings(flag, condition);
            }
        };
        publisher.addListener(ObfuscatedStrings.getString("qqPa"), flagAddedHandler);


        this.impressionPublisher = new EventPublisher<>();
        EventPublisher.EventListener impressionHandler = new EventPublisher.EventListener() {
            @Override
            public void onEventReceived(String key, Object message) {
                FlagTargetInfo targetInfo = (FlagTargetInfo) message;
                FeatureConfig experiment = null;
                ExperimentSummary sp = null;
                // With no resolver, impressions are dropped. A flag outside any experiment still
                // reaches onImpression, with a null summary and experiment and its targeting left
                // unchanged.
                if(featureFlagResolver != null) {
                    experiment = experimentsByFlag.get(targetInfo.getName());
                    if (experiment != null) {
                        sp = new ExperimentSummary(
                                experiment.getName(),
                                experiment.getId(),
                                experiment.isArchived(),
                                new HashSet(experiment.getLabels())
                        );
                        targetInfo.setTargeting(true);
                    }
                    featureFlagResolver.onImpression(targetInfo, sp, experiment);
                }

            }
        };
        impressionPublisher.addListener(ObfuscatedStrings.getString("qqPq"), impressionHandler);
    }

    private static ConcurrentHashMap<String, FeatureConfig> indexByFlag(List<FeatureConfig> experiments) {
        ConcurrentHashMap<String, FeatureConfig> map = new ConcurrentHashMap<>();
        // A flag listed in several experiments maps to the last one in the list. For example,
        // [A{f}, B{f,g}] maps both f and g to B.
        for (FeatureConfig experiment : experiments) {
            for (FeatureFlagEntry flag : experiment.getFeatureFlags()) {
                map.put(flag.getName(), experiment);
            }
        }
        return map;
    }

    private void applyFlagSettings(AbstractFlag flag, Optional<String> condition) {
        flag.setParser(this.evaluator);
        flag.setCondition(condition);
        flag.setPubsub(impressionPublisher);
    }

    // Clears the experiment condition of every registered flag not named in the list.
    private void disableFlagsNotIn(List<String> flagNames) {
        Enumeration<String> keys = flagRegistry.getAllFlags().keys();
        while (keys.hasMoreElements()) {
            String key = keys.nextElement();
            // The flag can be null if it was removed after the keys were enumerated, because
            // ConcurrentHashMap enumerations do not fail on concurrent change.
            AbstractFlag flag = flagRegistry.getFeatureFlagByName(key);
            if (!flagNames.contains(key) && flag != null) {
                applyFlagSettings(flag, Optional.empty());
            }
        }
    }

    public String getExperimentValue(String flagName, Context context, EvaluationContext expressionContext) {
        if (experimentsByFlag != null && experimentsByFlag.get(flagName) != null) {
            String condition = experimentsByFlag.get(flagName).getDeploymentConfiguration().getCondition();
            // Evaluates the experiment's condition directly, whether or not the flag is
            // registered; a flag with no experiment gives null.
            return evaluator.evaluateExpression(condition, context, expressionContext).stringValue();
        }
        return null;
    }

    public void setForExperiments(List<FeatureConfig> experiments) {
        List<String> flagNames = new ArrayList<>();
        // The new index is installed before flags are updated, so a flag event during the loop
        // already sees the new conditions.
        this.experimentsByFlag = indexByFlag(experiments);
        Enumeration<String> keys = this.experimentsByFlag.keys();

        while (keys.hasMoreElements()) {
            String key = keys.nextElement();
            AbstractFlag flag = flagRegistry.getFeatureFlagByName(key);
            if (flag != null) {
                applyFlagSettings(
                        flag,
                        Optional.of(experimentsByFlag.get(key).getDeploymentConfiguration().getCondition())
                );
                flagNames.add(key);
            }
        }
        // This runs last, so flags matched above are spared and every other registered flag loses
        // any condition left over from the previous list.
        disableFlagsNotIn(flagNames);

    }
}
