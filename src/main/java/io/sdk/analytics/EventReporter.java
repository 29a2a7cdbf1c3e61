package io.sdk.analytics;

import io.featureflags.analytics.queue.SerializedEventQueue;
import io.featureflags.analytics.serialization.EventJsonSerializer;
import io.sdk.logging.Logger;

import java.io.Closeable;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.text.ObfuscatedStrings;

/**
 * A repository of events, which collects events in a serialized queue using an executor service
 */
public class EventReporter implements Closeable {
    /**
     * report() returns immediately. Serialization and enqueueing happen later on the executor, and
     * the dispatcher does the sending.
     */
    private final SerializedEventQueue<Event> eventQueue;
    private final ExecutorService executor;
    private final EventDispatcher dispatcher;
    private final EventJsonSerializer eventSerializer;
    private final Logger logger;

    /**
     * Private constructor, gets all parameters from builder
     *
     * @param eventQueue      the event queue to put all the events into
     * @param executor        the executor service to use to put the event into the event queue
     * @param dispatcher      the dispatcher that sends the events in the background
     * @param eventSerializer the serializer to serialize the events
     * @param logger          the logger
     */
    private EventReporter(SerializedEventQueue<Event> eventQueue, ExecutorService executor,
                          EventDispatcher dispatcher, EventJsonSerializer eventSerializer, Logger logger) {
        this.eventQueue = eventQueue;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.eventSerializer = eventSerializer;
        this.logger = logger;
    }

    /**
     * Shuts down the dispatcher and the executor service
     */
    @Override
    public void close() {
        // The dispatcher stops first, then the submit executor. shutdown() lets report tasks
        // already submitted finish, but whatever they enqueue is no longer sent.
        dispatcher.shutdown();
        executor.shutdown();
    }

    /**
     * Puts an event into the event queue using one of the threads in {@link EventReporter#executor}
     *
     * @param event the event to report (insert into {@link EventReporter#eventQueue})
     */
    public void report(final Event event) {
        // After close(), submit throws RejectedExecutionException to the caller of report().
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // The event is serialized later on the executor thread, so changes made to it
                    // after report() returns may be included.
                    byte[] eventBytes = eventSerializer.toBytes(event);
                    eventQueue.add(eventBytes);
                } catch (Exception e) {
                    logger.error(ObfuscatedStrings.getString("qqjQ"), e);
                }
            }
        });
    }

    /**
     * Builder object for {@link EventReporter}
     */
    public static class EventReporterBuilder {
        private SerializedEventQueue<Event> eventQueue;
        private EventJsonSerializer eventSerializer;
        private EventDispatcher dispatcher;
        private Logger logger;
        private ExecutorService executor;

        /**
         * Builds a {@link EventReporter} object
         *
         * @return the object with the build configuration
         */
        public EventReporter build() {
            // All five collaborators are required, and build() throws NullPointerException for any
            // that is unset.
            Objects.requireNonNull(this.eventQueue, ObfuscatedStrings.getString("qqjf"));
            Objects.requireNonNull(this.eventQueue, ObfuscatedStrings.getString("qqjf"));
            Objects.requireNonNull(logger, ObfuscatedStrings.getString("qqjY"));
            Objects.requireNonNull(executor, ObfuscatedStrings.getString("qqjL"));
            Objects.requireNonNull(dispatcher, ObfuscatedStrings.getString("qqjC"));
            Objects.requireNonNull(eventSerializer, ObfuscatedStrings.getString("qqjy"));
            return new EventReporter(eventQueue, executor, dispatcher, eventSerializer, logger);
        }

        /**
         * Sets the serializer used to turn an {@link Event} into bytes
         *
         * @param eventSerializer the event serializer
         * @return this builder
         */
        public EventReporterBuilder withEventSerializer(EventJsonSerializer eventSerializer) {
            this.eventSerializer = eventSerializer;
            return this;
        }

        /**
         * Sets the {@link EventReporter} executor
         *
         * @param executor the executor
         * @return this builder
         */
        public EventReporterBuilder withEventSubmitExecutor(ExecutorService executor) {
            // This executor only serializes and enqueues events. Sending happens on the
            // dispatcher's own thread.
            this.executor = executor;
            return this;
        }

        /**
         * Sets the {@link EventDispatcher} dispatcher for pulling events
         *
         * @param dispatcher the dispatcher
         * @return this builder
         */
        public EventReporterBuilder withEventsDispatcher(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        /**
         * Sets the {@link Logger}
         *
         * @param logger the logger
         * @return this builder
         */
        public EventReporterBuilder withLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Sets the {@link SerializedEventQueue} event queue to put events in
         *
         * @param queue the event queue
         * @return this builder
         */
        public EventReporterBuilder withQueue(SerializedEventQueue<Event> queue) {
            this.eventQueue = queue;
            return this;
        }
    }
}
