/*
 * Defines storage for serialized events (append, clear, bulk removal from the front, count,
 * iteration) plus a factory for the in-memory implementation.
 */
package io.featureflags.analytics.queue;

import java.io.IOException;
import java.util.List;

public interface EventQueue extends  Iterable<byte[]>  {
    void add(byte[] serializedEvent) throws IOException;
    void clear() throws IOException;
    List remove(int count) throws IOException;
    int size();

    class QueueFactory {
        public EventQueue memoryQueue() {
            return new MemoryEventQueue();
        }
    }
}
