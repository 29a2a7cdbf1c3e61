/*
 * Fluent builder for FeatureFlagEntry. value defaults to false, and both fields persist across
 * build calls, so a reused builder carries earlier values forward.
 */
package io.toggles.flags.model;

public class FeatureFlagEntryBuilder {
    private String name;
    private boolean value;

    public FeatureFlagEntryBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public FeatureFlagEntryBuilder withValue(boolean value) {
        this.value = value;
        return this;
    }

    public FeatureFlagEntry build() {
        return new FeatureFlagEntry(name, value);
    }
}
