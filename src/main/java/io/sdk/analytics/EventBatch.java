package io.sdk.analytics;

import java.util.List;

/**
 * Holds a batch of {@link Event} based objects to be sent to the server for analytics processing and reporting
 */
public class EventBatch {
    /**
     * The event list is stored as given, so later changes to it are visible through getEvents,
     * equals and hashCode.
     */
    private final SdkInfo base;
    private final List<Event> events;
    private final long time;

    /**
     * Constructor
     *
     * @param base   the sdk info that holds information on rollout key, platform, versions
     * @param events to send
     * @param time   the time of the sending
     */
    public EventBatch(SdkInfo base, List<Event> events, long time) {
        this.base = base;
        this.events = events;
        this.time = time;
    }

    /**
     * Returns true if contents are equal on both this entity and another object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EventBatch that = (EventBatch) o;

        if (base != null ? !base.equals(that.base) : that.base != null) {
            return false;
        }
        // time is the send time, so two batches holding the same events but built in different
        // milliseconds are not equal.
        if (time != that.time) {
            return false;
        }
        return events != null ? events.equals(that.events) : that.events == null;
    }

    /**
     * Returns the {@link SdkInfo} with this batch
     *
     * @return the sdk info with this batch
     */
    public SdkInfo getBase() {
        return base;
    }

    /**
     * Returns the list of {@link Event} based objects batched in this object
     *
     * @return list of events
     */
    public List<Event> getEvents() {
        return events;
    }

    /**
     * Returns the time of the sending
     *
     * @return the event time
     */
    public long getTime() {
        return time;
    }

    /**
     * Returns the hash code of private fields
     */
    @Override
    public int hashCode() {
        int result = base != null ? base.hashCode() : 0;
        result = 31 * result + (events != null ? events.hashCode() : 0);
        // Folds the 64-bit time into an int by XORing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }
}
