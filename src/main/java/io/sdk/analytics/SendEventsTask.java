/*
 * Flush step run by the dispatcher: it takes serialized events from the shared queue, turns them
 * back into Event objects with the serializer and posts them as one batch through the HTTP sender.
 */
package io.sdk.analytics;

import io.featureflags.analytics.queue.SerializedEventQueue;
import io.featureflags.analytics.serialization.EventJsonSerializer;
import io.sdk.logging.Logger;

import java.util.List;

public class SendEventsTask implements ThrowingSupplier<Boolean> {
    private final EventHttpSender sender;
    private final SerializedEventQueue<Event> eventQueue;
    private final Logger logger;

    private final EventJsonSerializer eventSerializer;

    public SendEventsTask(EventHttpSender sender, SerializedEventQueue<Event> eventQueue,
                          EventJsonSerializer eventSerializer, Logger logger) {
        this.sender = sender;
        this.eventQueue = eventQueue;
        this.logger = logger;
        this.eventSerializer = eventSerializer;
    }

    @Override
    public Boolean apply() throws Exception {
        if (eventQueue.size() > 0) {
            List<Event> events = eventQueue.remove(eventSerializer, 1000);
            sender.send(events);
        }
        // Returns true whatever send reports, while exceptions from remove or send go to the
        // caller.
        return true;
    }
}
