/*
 * Assembles the analytics pipeline from SDK settings and context: an in-memory queue capped by
 * BoundedEventQueue and guarded by SerializedEventQueue, serializers for single events and
 * batches, an HTTP sender bound to the analytics URL, and a dispatcher. The dispatcher's batch
 * size and flush interval depend on the caching setting. The constructor reads each setting once,
 * and each createAnalytics call builds a new queue, serializers, sender and dispatcher from those
 * values.
 */
package io.sdk.analytics;

import okhttp3.OkHttpClient;
import io.featureflags.config.SdkSettings;
import io.featureflags.analytics.queue.BoundedEventQueue;
import io.featureflags.analytics.queue.EventQueue;
import io.featureflags.analytics.queue.SerializedEventQueue;
import io.featureflags.analytics.serialization.BatchJsonSerializer;
import io.featureflags.analytics.serialization.EventJsonSerializer;
import io.sdk.context.SdkContext;
import io.sdk.logging.Logger;
import io.sdk.network.ClientProvider;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.text.ObfuscatedStrings;

public class AnalyticsFactory {
    private final Logger logger;
    private final String analyticsUrl;
    private boolean cachingEnabled;
    private final String rolloutKey;
    private final String platform;
    private final String sdkVersion;
    private final ClientProvider clientProvider;
    private final int queueSize;

    public AnalyticsFactory(Logger logger, SdkSettings config, SdkContext sdkContext) {
        this.logger = logger;
        // The endpoint is the environment's analytics URL, a fixed separator string and the rox
        // key, joined in that order.
        this.analyticsUrl = config.getRolloutEnvironment().getAnalyticsURL().toString() + ObfuscatedStrings.getString("qqjj") + config.getRoxKey();
        this.cachingEnabled = !config.isCachingDisabled();
        this.rolloutKey = config.getRoxKey();
        // The platform is read from the context's property map and cast to String, so an absent
        // entry yields null.
        this.platform = (String) sdkContext.getAllProperties().get(SdkContext.PropertyKeys.PLATFORM.toString());
        this.sdkVersion = sdkContext.getLibVersion();
        this.clientProvider = new ClientProvider(config);
        // With caching enabled the queue holds at most 1000 events, otherwise 10000.
        this.queueSize = cachingEnabled ? 1000 : 10000;
    }

    public EventReporter createAnalytics(ScheduledExecutorService scheduledExecutorService) {
        EventReporter.EventReporterBuilder eventReporterBuilder = new EventReporter.EventReporterBuilder();
        EventQueue queueMemory = new EventQueue.QueueFactory().memoryQueue();
        BoundedEventQueue boundedQueue = new BoundedEventQueue(queueMemory, this.queueSize);
        // Adds pass through the bounded wrapper, so once the cap is reached each new event evicts
        // the oldest.
        SerializedEventQueue<Event> queue = new SerializedEventQueue<>(boundedQueue, logger);
        EventJsonSerializer eventSerializer = new EventJsonSerializer();
        OkHttpClient client = clientProvider.analyticsClient();
        BatchJsonSerializer batchJsonSerializer = new BatchJsonSerializer(eventSerializer);
        SdkInfo sdkInfo = new SdkInfo.SdkInfoBuilder()
                .withRolloutKey(this.rolloutKey)
                .withPlatform(this.platform)
                .withSdkVersion(this.sdkVersion)
                .withVersion(ObfuscatedStrings.getString("qqj3")).build();
        EventHttpSender eventHttpSender = new EventHttpSender(sdkInfo, batchJsonSerializer, this.analyticsUrl, client);
        // Zero core threads with a 1000 ms keep-alive lets idle threads end; this pool is handed
        // to the reporter for event submission.
        final ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, 10, 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(ObfuscatedStrings.getString("qqjl")));
        // The same queue and event serializer go to the send task, the dispatcher and the
        // reporter, so all of them work on one set of stored events.
        SendEventsTask sendTask = new SendEventsTask(eventHttpSender, queue, eventSerializer, logger);
        // With caching enabled this gives Integer.MAX_VALUE ms and batches of 1; otherwise 60000
        // ms (one minute) and batches of 100.
        final int flushInterval = cachingEnabled ? Integer.MAX_VALUE : (int) TimeUnit.MINUTES.toMillis(1);
        final int batchSize = cachingEnabled ? 1 : 100;
        EventDispatcher eventDispatcher = new EventDispatcher(sendTask, queue, batchSize, flushInterval, logger);
        return eventReporterBuilder.withEventsDispatcher(eventDispatcher)
                .withEventSerializer(eventSerializer)
                .withEventSubmitExecutor(executorService)
                .withLogger(logger)
                .withQueue(queue)
                .build();
    }
}
