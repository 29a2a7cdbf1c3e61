/*
 * Runs a loop on a single worker thread that watches the shared event queue and calls the task to
 * flush it, starting as soon as the constructor runs. A flush happens when the queue holds at
 * least batchSize events or flushIntervalMillis has passed since the last flush, and an empty
 * queue is polled every 50 ms. shutdown interrupts the worker to end the loop.
 */
package io.sdk.analytics;

import io.featureflags.analytics.queue.SerializedEventQueue;
import io.sdk.logging.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import app.text.ObfuscatedStrings;

public class EventDispatcher {
    private final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory(ObfuscatedStrings.getString("qqjm")));

    private final ThrowingSupplier<Boolean> task;
    private final SerializedEventQueue<Event> eventQueue;
    private final int batchSize;
    private final long flushIntervalMillis;
    private final Logger logger;
    /**
     * Set only after task.apply returns normally, so after a throwing task the interval condition
     * still holds and the next pass calls the task again while events remain.
     */
    private final AtomicLong lastFlushTime;

    public EventDispatcher(ThrowingSupplier<Boolean> task, SerializedEventQueue<Event> eventQueue, int batchSize, long flushIntervalMillis, Logger logger) {
        this.task = task;
        this.eventQueue = eventQueue;
        this.batchSize = batchSize;
        this.flushIntervalMillis = flushIntervalMillis;
        this.logger = logger;
        this.lastFlushTime = new AtomicLong(System.currentTimeMillis());
        dispatch();
    }

    public void dispatch() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                String originalName = Thread.currentThread().getName();
                Thread.currentThread().setName(ObfuscatedStrings.getString("qqjE") + originalName);
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        try {
                            if (eventQueue.size() > 0) {
                                // With batchSize 100 and flushIntervalMillis 5000, three queued
                                // events flush once 5000 ms have passed, while 100 queued events
                                // flush at once.
                                if (eventQueue.size() >= batchSize ||
                                        System.currentTimeMillis() - lastFlushTime.get() >= flushIntervalMillis) {
                                    task.apply();
                                    lastFlushTime.set(System.currentTimeMillis());
                                }
                            } else {
                                Thread.sleep(50);
                            }
                        } catch (InterruptedException e) {
                            // Rethrown so the general catch below cannot swallow the interrupt and
                            // keep looping.
                            throw e;
                        } catch (Exception e) {
                            logger.error("Failed to dispatch analytics events", e);
                        }
                    }
                } catch (InterruptedException e) {
                    logger.debug(ObfuscatedStrings.getString("qqjo"), e);
                }
            }
        });
    }

    /**
     * Interrupts the worker, which leaves the loop at its next interrupt check or inside sleep.
     */
    public void shutdown() {
        this.executor.shutdownNow();
    }
}
