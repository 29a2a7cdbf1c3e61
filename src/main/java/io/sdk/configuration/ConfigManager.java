/*
 * Loads flag configuration, updates targeting state from it, keeps an optional push connection in
 * step with a setting, and reports each fetch outcome to a ConfigurationFetchedHandler. setup()
 * runs fetchThrottled(false) on a new thread. fetchThrottled builds a caching or API request and
 * hands it to fetchConfig, whose callbacks retry a failed caching request as an API request. Each
 * fetched Configuration replaces the target groups and experiments, then goes to handleFetched,
 * which opens or closes the push connection. A push "changed" event calls fetchThrottled(true)
 * again. pushConnection is guarded by pushLock and lastFetchTime by this object's monitor; close()
 * only stops push updates.
 */
package io.sdk.configuration;

import okhttp3.Response;
import io.sdk.analytics.EventReporter;
import io.sdk.pubsub.EventPublisher;
import io.expression.ExpressionEvaluator;
import io.expression.ExpressionEvaluator2;
import io.welleDex.flags.AbstractFlag;
import io.welleDex.flags.AnalyticsConfig;
import io.welleDex.flags.ExperimentManager;
import io.welleDex.flags.FlagRepository;
import io.sdk.context.SdkContext;
import io.sdk.logging.LogFactory;
import io.sdk.fetch.ConfigurationFetcher;
import io.sdk.fetch.ClientSettings;
import io.sdk.fetch.Configuration;
import io.sdk.fetch.SdkListener;
import io.sdk.errors.ErrorCategory;
import io.sdk.errors.ErrorReporter;
import io.sdk.errors.ErrorHandler;
import io.sdk.errors.DefaultErrorReporter;
import io.sdk.customproperties.expression.CustomPropertyOperators;
import io.sdk.properties.CustomPropertyRegistry;
import io.sdk.customproperties.AdvancedOptions;
import io.sdk.network.ClientProvider;
import io.sdk.network.PushConnection;
import io.sdk.network.ConfigurationRequest;
import io.sdk.network.RequestBuilder;
import io.experiments.targeting.expression.TargetingOperators;
import io.welleDex.targeting.TargetGroupLinks;
import io.welleDex.targeting.TargetGroupRegistry;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import javax.annotation.Nullable;

import app.text.StringDecoder;

public class ConfigManager implements Closeable {
    private PushConnection pushConnection;
    /**
     * Written by the onFetched callbacks of both fetchConfig and fetchCacheOrEmbeddedConfigAtSetup
     * before the target groups and experiments are read from it.
     */
    private Configuration lastResponse = null;
    /**
     * The constructor passes this same reporter to the expression evaluator and the impression
     * analytics, and setErrorHandler swaps the handler on this one instance.
     */
    private final ErrorReporter errorHandler = new DefaultErrorReporter();
    /**
     * Both handleFetched and stopPushUpdates check, create or clear pushConnection under this
     * lock, so the null check and the assignment happen together.
     */
    private final Object pushLock = new Object();
    private ClientSettings clientSettings;
    SdkContext configStorage;
    RolloutConfig environment;
    private ConfigurationFetcher fetcher;
    SdkListener sdkListener;
    private CustomPropertyRegistry storageProvider;
    private ConfigurationFetchedHandler configListener;
    private RequestBuilder requestBuilder;
    private TargetGroupRegistry targetGroups;
    protected FlagRepository featureFlagsRepository;
    private ExpressionEvaluator flagsCache;
    private final TargetGroupLinks targetGroupLinkArchiver;
    private EventReporter networkClient;
    private AnalyticsConfig featureFlags;
    protected ExperimentManager featureFlagsSetter;
    private CustomPropertyOperators sdkSync;
    private TargetingOperators targetingSync;
    /**
     * Milliseconds since the epoch of the last fetch that passed the throttle check. The starting
     * value 0 lets the first throttled call through, since the current time is far past 0 +
     * throttle * 1000.
     */
    private long lastFetchTime;

    /**
     * Construction order matters: featureFlags must exist before the ExperimentManager, because
     * the impression analytics it receives is built on featureFlags. The back-reference is set
     * afterwards with setFeatureFlagsSetter.
     */
    public ConfigManager(
            final SdkContext staticContext,
            final ClientSettings settings ,
            final RolloutConfig environment,
            final ConfigurationFetcher fetcher,
            final FlagRepository featureFlagsRepository,
            final CustomPropertyRegistry storageProvider,
            final ConfigurationFetchedHandler configListener,
            final TargetGroupLinks targetGroupLinks,
            final EventPublisher<AbstractFlag> flagChangePublisher,
            final FlagImpressionHandler flagImpressionsHandler,
            final EventReporter eventsListener,
            final SdkListener sdkListener,
            final RequestBuilder requestBuilder,
            @Nullable final AdvancedOptions   advancedOptions) {

        this.clientSettings = settings;
        this.configStorage = staticContext;
        this.environment = environment;
        this.fetcher = fetcher;
        this.sdkListener = sdkListener;
        this.storageProvider = storageProvider;
        this.configListener = configListener;
        this.requestBuilder = requestBuilder;
        this.targetGroups = new TargetGroupRegistry();
        this.featureFlagsRepository = featureFlagsRepository;
        flagsCache = new ExpressionEvaluator2(errorHandler);
        targetGroupLinkArchiver = targetGroupLinks;
        networkClient = eventsListener;

        this.featureFlags = new AnalyticsConfig(environment);
        this.featureFlagsSetter = new ExperimentManager(featureFlagsRepository, flagsCache, flagChangePublisher,
                new FlagImpressionAnalytics(flagImpressionsHandler, staticContext, eventsListener, featureFlags, storageProvider, errorHandler));
        featureFlags.setFeatureFlagsSetter(featureFlagsSetter);

        // Both operator sets are built over the same flagsCache evaluator, and each has extend()
        // called right after construction.
        sdkSync = new CustomPropertyOperators(flagsCache, this.storageProvider, advancedOptions);
        sdkSync.extend();
        targetingSync = new TargetingOperators(flagsCache, targetGroups, targetGroupLinks, this.featureFlagsRepository, featureFlagsSetter);
        targetingSync.extend();
        // Starts with an empty experiment list, which stays until the first onFetched replaces it.
        featureFlagsSetter.setForExperiments(new ArrayList<>());
        lastFetchTime = 0;
    }

    /**
     * Calling this twice does nothing the second time, because the field is null after the first
     * close.
     */
    private void stopPushUpdates() {
        synchronized (pushLock) {
            if (this.pushConnection != null) {
                LogFactory.getLogger().debug("Push Updates are set off");
                this.pushConnection.close();
                this.pushConnection = null;
            }
        }
    }

    /**
     * The result carries ErrorFetchedFailed, no signed date and fromCache false. Any Throwable
     * from the listener, including an Error, is handed to errorHandler, so it does not propagate
     * into the fetcher's callback.
     */
    final void reportFailure(final FetchError reason) {
        if (configListener != null) {
            FetchResult result =
                    new FetchResult(
                            FetchStatus.ErrorFetchedFailed, null, false, reason);

            try {
                configListener.onConfigurationFetched(result);
            } catch (Throwable ex) {
                errorHandler.invoke(ErrorCategory.ConfigurationFetchedHandler, ex);
            }
        }
    }

    /**
     * Push handling runs only when the rollout environment has a push URL. Any Exception while
     * opening or closing the connection is logged as a warning, and the listener is still notified
     * afterwards.
     */
    final void handleFetched(final Configuration cfg, boolean fromCache, FetchStatus status) {
        try {
            if (environment.getRolloutEnvironment().getPushURL() != null) {
                // turning push updates on
                if(featureFlags.isEnabled(AnalyticsConfig.Setting.PUSH_UPDATES)) {
                    synchronized (pushLock) {
                        // A connection that exists but reports itself closed is dropped and
                        // replaced, so a later fetch reconnects push.
                        if (this.pushConnection == null || this.pushConnection.isConnectionClosed()) {
                            this.pushConnection = null;
                            LogFactory.getLogger().debug("Push Updates are set on");
                            ClientProvider clientProvider = new ClientProvider(environment);
                            this.pushConnection = new PushConnection(clientProvider.pushClient(), environment.getRolloutEnvironment(), environment);
                            this.pushConnection.on("changed", new PushConnection.EventListener() {
                                @Override
                                public final void onEvent() {
                                    LogFactory.getLogger().debug(StringDecoder.getString("qqQe"));
                                    // Push-triggered fetches pass true, so they skip the throttle
                                    // check unless THROTTLE_IN_PUSH is enabled.
                                    fetchThrottled(true);
                                }
                            });
                        }
                    }
                } else { //turning push updates off
                    stopPushUpdates();
                }
            }
        } catch (Exception pushConnectException) {
            LogFactory.getLogger().warn(StringDecoder.getString("qqQ5"), pushConnectException);
        }
        if (configListener != null) {
            // cfg is dereferenced here for its signed date, so callers must pass a non-null
            // configuration.
            FetchResult result =
                    new FetchResult(status,
                            cfg.getSignedDate(), fromCache, null);

            try {
                configListener.onConfigurationFetched(result);
            } catch (Throwable ex) {
                errorHandler.invoke(ErrorCategory.ConfigurationFetchedHandler, ex);
            }
        }
    }

    final void fetchConfig(final ConfigurationRequest request, final Map<String, Object> parameters) {
        fetcher.fetch(request, new ConfigurationFetcher.FetchCallback() {
            @Override
            public final void onError(final Throwable exception, final FetchError reason) {
                // Logs the request URL with the exception and reports the FetchError given by the
                // fetcher.
                LogFactory.getLogger().error(new StringBuilder(StringDecoder.getString("qqQp")).append(request.getUrl().toString()).toString(), exception);
                reportFailure(reason);
            }

            @Override
            public final void onFailure(Response r, final FetchError reason) {
                // Only a cache request answered with 403 or 404 falls back to an API request built
                // from the same parameters. Any other status, or a failure on a non-cache request,
                // is reported.
                if (request.isFromCache() && (r.code() == 403 || r.code() == 404)) {
                    LogFactory.getLogger().debug(new StringBuilder(StringDecoder.getString("qqQU")).append(r.toString()).toString());
                    final ConfigurationRequest apiRequest = requestBuilder.buildForAPI(parameters);
                    fetchConfig(apiRequest, parameters);
                } else {
                    LogFactory.getLogger().debug(new StringBuilder(StringDecoder.getString("qqQS")).append(r.toString()).toString());
                    reportFailure(reason);
                }
            }

            @Override
            public final void onFetched(final Configuration cfg, boolean fromCache, final FetchStatus status) {
                // Order matters: state is updated from the new configuration before handleFetched
                // notifies the listener, so the listener sees the new target groups and
                // experiments.
                lastResponse = cfg;
                targetGroups.setTargetGroups(lastResponse.getTargetGroups());
                featureFlagsSetter.setForExperiments(lastResponse.getExperiments());
                handleFetched(cfg, fromCache, status);
            }

            @Override
            public final void onSuccessWithFailureResult(Response r) {
                // Unlike onFailure, a cache request falls back here for any response, whatever its
                // status. A non-cache request is reported as NetworkError.
                if (request.isFromCache()) {
                    LogFactory.getLogger().debug(new StringBuilder(StringDecoder.getString("qqQ2")).append(r.toString()).toString());
                    final ConfigurationRequest apiRequest = requestBuilder.buildForAPI(parameters);
                    fetchConfig(apiRequest, parameters);
                } else {
                    LogFactory.getLogger().debug(new StringBuilder(StringDecoder.getString("qqQt")).append(r.toString()).toString());
                    reportFailure(FetchError.NetworkError);
                }
            }
        });
    }

    /**
     * Throttling applies only when the throttle is positive and either the call is not
     * push-triggered or THROTTLE_IN_PUSH is on. For example, with a throttle of 30 and
     * lastFetchTime at 1,000,000, a call at 1,020,000 is skipped because it is before 1,030,000. A
     * call at 1,031,000 proceeds and becomes the new lastFetchTime.
     */
    final void fetchThrottled(boolean waitForThrottledTime) {
        long throttle = featureFlags.getNumber(AnalyticsConfig.Setting.THROTTLE_IN_SECONDS);
        if (throttle > 0 && (!waitForThrottledTime || featureFlags.isEnabled(AnalyticsConfig.Setting.THROTTLE_IN_PUSH))) {
            long now = System.currentTimeMillis();
            // The check and the update share one monitor, so two callers inside the same window
            // cannot both pass.
            synchronized (this) {
                if (now < lastFetchTime + throttle * 1000) {
                    LogFactory.getLogger().debug(StringDecoder.getString("qqQG"));
                    return;
                }
                // A throttle of zero or less skips this block, so lastFetchTime is never updated
                // in that case.
                lastFetchTime = now;
            }
        }
        final Map<String, Object> parameters = requestBuilder.prepareConfigurationParameters();
        // Without a CDN URL the API is queried directly. Otherwise the caching request goes first,
        // with the API fallback handled in fetchConfig's callbacks.
        final ConfigurationRequest request = environment.getRolloutEnvironment().getConfigCDNURL() == null ?
                requestBuilder.buildForAPI(parameters) :
                    requestBuilder.buildForCaching(parameters);
        fetchConfig(request, parameters);
    }

    @Override
    public void close() throws IOException {
        stopPushUpdates();
    }

    /**
     * Reads only the cached or embedded configuration at startup. onFailure and
     * onSuccessWithFailureResult are empty here, so those outcomes trigger no API fallback and no
     * listener report; only onError reports a failure.
     */
    public void fetchCacheOrEmbeddedConfigAtSetup() {
        fetcher.fetchCacheConfiguration(new ConfigurationFetcher.FetchCallback() {
            @Override
            public final void onError(final Throwable exception, final FetchError reason) {
                LogFactory.getLogger().error(StringDecoder.getString("qqQ3"), exception);
                reportFailure(reason);
            }

            @Override
            public final void onFailure(Response r, final FetchError reason) {
            }

            @Override
            public final void onFetched(final Configuration cfg, boolean fromCache, final FetchStatus status) {
                lastResponse = cfg;
                targetGroups.setTargetGroups(lastResponse.getTargetGroups());
                featureFlagsSetter.setForExperiments(lastResponse.getExperiments());
                handleFetched(cfg, fromCache, status);
            }

            @Override
            public final void onSuccessWithFailureResult(Response r) {
            }
        });
    }

    /**
     * Delegates to the repository passed to the constructor; the configuration fetched here is not
     * consulted.
     */
    public Collection<AbstractFlag> getFlags(String namespaceId) {
        return featureFlagsRepository.getFlagsForNamespace(namespaceId);
    }

    public TargetGroupLinks getTargetGroupLinkArchiver() {
        return targetGroupLinkArchiver;
    }

    /**
     * The Future completes once fetchThrottled returns. Exceptions from it are logged and
     * swallowed, so get() yields null instead of throwing ExecutionException. The thread is
     * started before the Future is returned.
     */
    public Future<Void> setup() {
        final FutureTask<Void> result = new FutureTask<Void>(new Callable<Void>() {
            @Override
            public final Void call() {
                try {
                    fetchThrottled(false);
                } catch (Exception exception) {
                    LogFactory.getLogger().error(StringDecoder.getString("qqQ1"), exception);
                }
                return null;
            }
        });
        Thread thread = new Thread(result, StringDecoder.getString("qqQd"));
        thread.start();
        return result;
    }

    /**
     * Sets the custom error handler.
     * @param eh Custom error handler
     */
    public void setErrorHandler(final ErrorHandler eh) {
        errorHandler.setHandler(eh);
    }
}
