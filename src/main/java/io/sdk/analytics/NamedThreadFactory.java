/*
 * Makes non-daemon threads named with the given prefix plus a counter, each carrying the context
 * class loader of the thread that built the factory.
 */
package io.sdk.analytics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final String namePrefix;
    private final ClassLoader contextClassLoader;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.contextClassLoader = Thread.currentThread().getContextClassLoader();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        NamedThread thread = new NamedThread(runnable, namePrefix);
        thread.setContextClassLoader(contextClassLoader);
        thread.setDaemon(false);
        return thread;
    }

    static final class NamedThread extends Thread {
        /**
         * Static, so numbering is shared by every factory: the first thread ever made gets the
         * prefix plus 1, the next the prefix plus 2.
         */
        private static final AtomicInteger threadCounter = new AtomicInteger(1);

        public NamedThread(Runnable runnable, String namePrefix) {
            super(runnable, namePrefix + threadCounter.getAndIncrement());
        }

        @Override
        public final void run() {
            super.run();
        }
    }
}
