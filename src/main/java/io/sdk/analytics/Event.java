/*
 * Base type for analytics events, carrying a fixed type string that the event serializer writes
 * out.
 */
package io.sdk.analytics;

public abstract class Event {
    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
