package io.sdk.pubsub;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Synchronous in-process events: publish calls every listener added under the same event name, in
 * the order they were added, on the publishing thread.
 *
 * @param <T> the type of the event messages
 */
public class EventPublisher<T> {

    public interface EventListener<T> {
        void onEventReceived(String event, T message);
    }

    private final Map<String, List<EventListener<T>>> listeners = new ConcurrentHashMap<>();

    public void addListener(String event, EventListener<T> listener) {
        listeners.computeIfAbsent(event, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void publish(String event, T message) {
        List<EventListener<T>> forEvent = listeners.get(event);
        if (forEvent == null) {
            return;
        }
        for (EventListener<T> listener : forEvent) {
            listener.onEventReceived(event, message);
        }
    }
}
