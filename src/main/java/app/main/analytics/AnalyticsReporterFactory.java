/*
 * Supplies LogAddToCardAnalyticsUseCase, not an AnalyticsReporter. The stored AnalyticsReporter
 * provider is resolved on every get call and passed to the use case's constructor, so each call
 * yields a new use case wrapping whatever reporter the provider returns at that moment.
 */
package app.main.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.core.analytics.reporting.AnalyticsReporter;

public final class AnalyticsReporterFactory implements Factory<LogAddToCardAnalyticsUseCase> {
    private final Provider<AnalyticsReporter> analyticsProvider;

    private AnalyticsReporterFactory(Provider<AnalyticsReporter> provider) {
        this.analyticsProvider = provider;
    }

    public static AnalyticsReporterFactory create(Provider<AnalyticsReporter> provider) {
        return new AnalyticsReporterFactory(provider);
    }

    public static LogAddToCardAnalyticsUseCase newInstance(AnalyticsReporter analyticsReporter) {
        return new LogAddToCardAnalyticsUseCase(analyticsReporter);
    }

    @Override
    public LogAddToCardAnalyticsUseCase get() {
        return newInstance(this.analyticsProvider.get());
    }
}
