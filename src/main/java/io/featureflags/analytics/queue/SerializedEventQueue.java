/*
 * Wraps an EventQueue so that adds, reads, removals and clears all happen under one lock, and
 * turns stored bytes back into objects with a JsonSerializer the caller supplies. peek reads
 * without consuming and drops any entry that fails to parse, while remove takes entries from the
 * front and then parses them.
 */
package io.featureflags.analytics.queue;

import io.featureflags.analytics.serialization.JsonSerializer;
import io.sdk.logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class SerializedEventQueue<T> {
    private final EventQueue queue;
    private final Object lock;
    private Logger logger;

    public SerializedEventQueue(EventQueue queue, Logger logger) {
        this.queue = queue;
        // Locking on this instance means outside code that synchronizes on the same object also
        // excludes these methods.
        lock = this;
        this.logger = logger;
    }

    public void add(byte[] event) throws IOException {
        synchronized (lock) {
            queue.add(event);
        }
    }

    public List<T> peek(JsonSerializer<T> serializer, int count) {
        synchronized (lock) {
            List<T> events = new ArrayList<T>();
            Iterator<byte[]> iterator = queue.iterator();
            // Unparseable entries do not count toward count, so peek keeps scanning until it has
            // count good events or the queue ends.
            while (iterator.hasNext() && events.size() < count) {
                try {
                    events.add(serializer.fromJson(iterator.next()));
                } catch (JSONException e) {
                    logger.error("Failed to parse event from queue", e);
                    // Removes the bad bytes through the delegate's iterator so later peeks no
                    // longer see them.
                    iterator.remove();
                }
            }
            return events;
        }
    }

    public List<T> remove(JsonSerializer<T> serializer, int count) throws IOException {
        synchronized (lock) {
            List<T> events = new ArrayList<T>();
            try {
                // Caps count at the current size, e.g. asking for 100 with 30 stored removes 30;
                // size() re-enters the same lock, which Java monitors allow.
                count = size() < count ? size() : count;
                List raw = queue.remove(count);
                for (int i = 0; i < raw.size(); i++) {
                    events.add(serializer.fromJson((byte[]) raw.get(i)));
                }
            } catch (JSONException e) {
                // On a parse failure only the events decoded before it are returned, since the raw
                // entries were already taken from the queue.
                logger.error("Failed to parse event from queue", e);
            }
            return events;
        }
    }

    public void reset() {
        synchronized (lock) {
            try {
                queue.clear();
            } catch (IOException e) {
                logger.error("Failed to reset the analytics queue", e);
            }
        }
    }

    public int size() {
        synchronized (lock) {
            return queue.size();
        }
    }
}
