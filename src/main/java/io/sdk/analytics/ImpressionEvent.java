package io.sdk.analytics;

import java.util.Objects;

import app.text.ObfuscatedStrings;

/**
 * An immutable impression record. Its fields are public and final, so callers may read them
 * without the getters.
 */
public class ImpressionEvent extends Event {
    public static final String TYPE = ObfuscatedStrings.getString("qqj6");

    public final String distinctId;
    public final long time;
    public final String value;
    public final String flag;

    /**
     * Private constructor, gets all parameters from builder
     *
     * @param distinctId the distinct id
     * @param time       the time of the action in unix format
     * @param flag       the flag name
     * @param value      the value of the impression
     */
    private ImpressionEvent(String distinctId, long time, String flag, String value) {
        // The type string passed to Event is looked up here, separately from TYPE above.
        super(ObfuscatedStrings.getString("qqjN"));
        this.distinctId = distinctId;
        this.time = time;
        this.value = value;
        this.flag = flag;
    }

    /**
     * Returns true if contents are equal on both this {@link ImpressionEvent} and another object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // instanceof lets a subclass instance compare equal, unlike the getClass check in SdkInfo.
        // The type held by Event is not compared.
        if (!(o instanceof ImpressionEvent)) {
            return false;
        }
        ImpressionEvent other = (ImpressionEvent) o;
        if (distinctId == null) {
            if (other.distinctId != null) {
                return false;
            }
        } else if (!distinctId.equals(other.distinctId)) {
            return false;
        }
        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }
        if (flag == null) {
            if (other.flag != null) {
                return false;
            }
        } else if (!flag.equals(other.flag)) {
            return false;
        }
        // time is compared exactly, so the same id, flag and value at different milliseconds are
        // different events.
        if (time != other.time) {
            return false;
        }
        return true;
    }

    /**
     * Returns the distinctId of this event
     *
     * @return the distinctId object of this impression event
     */
    public String getDistinctId() {
        return distinctId;
    }

    /**
     * Returns the flag with this impression
     *
     * @return the flag
     */
    public String getFlag() {
        return flag;
    }

    /**
     * Returns the time of this impression in unix millis
     *
     * @return the unix millis of the time when this action occurred
     */
    public long getTime() {
        return time;
    }

    /**
     * Returns the value of the impression
     *
     * @return the value of this impression
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the hash code of private fields
     */
    @Override
    public int hashCode() {
        // Hashes the same four fields that equals checks. Keep the two methods covering the same
        // set.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((distinctId == null) ? 0 : distinctId.hashCode());
        result = prime * result
                + ((flag == null) ? 0 : flag.hashCode());
        result = prime * result
                + ((value == null) ? 0 : value.hashCode());
        result = prime * result + (int) (time ^ (time >>> 32));
        return result;
    }

    /**
     * Builder for {@link ImpressionEvent}
     */
    public static class ImpressionEventBuilder {
        public String distinctId;
        public String value;
        public String flag;
        /**
         * 0 means unset: build() replaces it with the current time, so an event can never carry a
         * time of 0.
         */
        public long time = 0L;

        /**
         * Builds a {@link ImpressionEvent} with the current parameters of the builder
         *
         * @return event of impression type
         */
        public ImpressionEvent build() {
            // distinctId, value and flag are required and throw NullPointerException when missing.
            // time is optional.
            Objects.requireNonNull(distinctId, ObfuscatedStrings.getString("qqja"));
            Objects.requireNonNull(value, ObfuscatedStrings.getString("qqjq"));
            Objects.requireNonNull(flag, ObfuscatedStrings.getString("qqjV"));
            // For example, withTime(1234L) keeps 1234, while leaving out withTime stamps the event
            // at build time.
            if (time == 0) {
                time = System.currentTimeMillis();
            }

            return new ImpressionEvent(distinctId, time, flag, value);
        }

        /**
         * Initializes builder fields from another instance of {@link ImpressionEvent}
         *
         * @param base the other instance of {@link ImpressionEvent} to copy fields from
         * @return this builder
         */
        public ImpressionEventBuilder like(ImpressionEvent base) {
            // Copying a built event also copies its time, so the rebuilt event keeps the original
            // timestamp.
            distinctId = base.getDistinctId();
            time = base.getTime();
            value = base.getValue();
            flag = base.getFlag();
            return this;
        }

        /**
         * Sets the distinctId field
         *
         * @param distinctId the distinct id of the sdk
         * @return this builder
         */
        public ImpressionEventBuilder withDistinctId(String distinctId) {
            this.distinctId = distinctId;
            return this;
        }

        /**
         * Sets the flag
         *
         * @param flag the flag that is associated with the build instance
         * @return this builder
         */
        public ImpressionEventBuilder withFlag(String flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Sets the time field
         *
         * @param time the time in UNIX milliseconds format
         * @return this builder
         */
        public ImpressionEventBuilder withTime(long time) {
            this.time = time;
            return this;
        }

        /**
         * Sets the value field
         *
         * @param value the value of the impression
         * @return this builder
         */
        public ImpressionEventBuilder withValue(String value) {
            this.value = value;
            return this;
        }
    }
}
