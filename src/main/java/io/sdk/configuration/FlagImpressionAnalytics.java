/*
 * Turns each flag impression into an analytics event and then passes the impression to an optional
 * handler. The event is built only when a reporter exists and the analytics feature is enabled.
 * Its distinct id comes from a stickiness property evaluated against the impression's context, and
 * its time may be pinned by a system property. Reporting and the handler are guarded separately,
 * so a failure while building the event does not stop the handler from running.
 */
package io.sdk.configuration;

import io.sdk.analytics.EventReporter;
import io.sdk.analytics.ImpressionEvent;
import io.sdk.model.ExperimentSummary;
import io.toggles.flags.model.FeatureConfig;
import io.welleDex.flags.AnalyticsConfig;
import io.welleDex.flags.FlagTargetInfo;
import io.sdk.context.SdkContext;
import io.sdk.logging.LogFactory;
import io.sdk.errors.ErrorReporter;
import io.sdk.errors.ErrorCategory;
import io.sdk.properties.CustomProperty;
import io.sdk.properties.CustomPropertyRegistry;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.text.ObfuscatedStrings;

public class FlagImpressionAnalytics implements ImpressionListener {
    private final FlagImpressionHandler impressionHandler;
    private final SdkContext sdkContext;
    private final EventReporter eventReporter;
    private final AnalyticsConfig analyticsConfig;
    private final CustomPropertyRegistry customProperties;
    private final ErrorReporter errorReporter;

    public FlagImpressionAnalytics(FlagImpressionHandler impressionHandler, SdkContext sdkContext, EventReporter eventReporter, AnalyticsConfig analyticsConfig, CustomPropertyRegistry customProperties, ErrorReporter errorReporter) {
        this.impressionHandler = impressionHandler;
        this.sdkContext = sdkContext;
        this.eventReporter = eventReporter;
        this.analyticsConfig = analyticsConfig;
        this.customProperties = customProperties;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onImpression(@Nonnull FlagTargetInfo targetInfo, @Nullable ExperimentSummary experiment, @Nullable FeatureConfig feature) {
        if (eventReporter != null) {
            try {
                LogFactory.getLogger().debug("Received analytics impression for flag " + targetInfo.getName());
                if (analyticsConfig.isEnabled(AnalyticsConfig.Feature.ANALYTICS)) {

                    LogFactory.getLogger().debug("Sending analytics impression for flag " + targetInfo.getName());

                    // Default stickiness property, replaced by the property the feature names when
                    // a feature is given and the registry finds that name.
                    CustomProperty stickinessProp = customProperties.getCustomPropertyByName("rox."
                            + SdkContext.PropertyKeys.DISTINCT_ID.toString());
                    CustomProperty featureProp = null;
                    if (feature != null) {
                        featureProp =
                                customProperties.getCustomPropertyByName(feature.getStickinessProperty());
                    }

                    if (featureProp != null) {
                        stickinessProp = featureProp;
                    }

                    Object distinctId = (stickinessProp != null ? stickinessProp.getValue(targetInfo.getContext()) : null);
                    String distinctIdStr;
                    // Any non-String result, including null from a missing property, falls back to
                    // the SDK context's distinct id.
                    if (distinctId instanceof String) {
                        distinctIdStr = (String) distinctId;
                    } else {
                        distinctIdStr = sdkContext.getDistinctId();
                    }

                    // When set, this value replaces the current time; a non-numeric value makes
                    // the Long parse throw, which the catch below logs, and no event is reported.
                    String startTimeOverride = System.getProperty("rox.analytics.ms");
                    long time = new Date().getTime();
                    long unixTime =
                            (startTimeOverride != null ? new Long(startTimeOverride) : time);

                    // build throws when the flag value or another field is null, and turns a time
                    // of 0 into the current time, so an override of "0" still records now; report
                    // queues the event for serialization on the reporter's executor.
                    eventReporter.report(new ImpressionEvent.ImpressionEventBuilder()
                            .withDistinctId(distinctIdStr)
                            .withFlag(targetInfo.getName())
                            .withTime(unixTime)
                            .withValue(targetInfo.getValue())
                            .build());
                }
            } catch (Exception e) {
                LogFactory.getLogger().error(ObfuscatedStrings.getString("qqQj"), e);
            }
        }
        if (impressionHandler != null) {
            try {
                this.impressionHandler.onImpression(targetInfo);
            } catch (Throwable e) {
                // Throwable, not just Exception, is caught so that a failing handler, even one
                // throwing an Error, is routed to the error reporter instead of escaping.
                errorReporter.invoke(ErrorCategory.ImpressionHandler, e);
            }
        }
    }
}
