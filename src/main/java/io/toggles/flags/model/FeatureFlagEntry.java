/*
 * Pairs a flag name with a boolean value; equality, hashing and the text form are all based on
 * both fields.
 */
package io.toggles.flags.model;

import java.util.Objects;

import app.text.ObfuscatedStrings;

public class FeatureFlagEntry {
    private String name;
    private boolean value;

    public FeatureFlagEntry(String name, boolean value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FeatureFlagEntry))
            return false;
        FeatureFlagEntry that = (FeatureFlagEntry) o;
        // Value is compared first and name through Objects.equals, so entries with null names and
        // equal values are equal.
        return value == that.value && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        // The text form ends with a literal closing brace after the value.
        return new StringBuilder().append(ObfuscatedStrings.getString("qq43"))
                .append(name).append(ObfuscatedStrings.getString("qq4l")).append(value).append('}').toString();
    }
}
