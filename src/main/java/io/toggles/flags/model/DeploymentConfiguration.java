/*
 * Value object holding one condition string, with equality, hashing and text form all derived from
 * that single field; DeploymentConfigurationBuilder creates it and FeatureConfig carries it.
 */
package io.toggles.flags.model;

import java.util.Objects;

import app.text.ObfuscatedStrings;

public class DeploymentConfiguration {
    private String condition;

    public DeploymentConfiguration(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeploymentConfiguration))
            return false;
        DeploymentConfiguration that = (DeploymentConfiguration) o;
        // Objects.equals lets two instances whose conditions are both null compare equal without a
        // NullPointerException.
        return Objects.equals(condition, that.condition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(condition);
    }

    @Override
    public String toString() {
        // The condition is placed between two strings looked up by key.
        return new StringBuilder().append(ObfuscatedStrings.getString("qq4E"))
                .append(condition).append(ObfuscatedStrings.getString("qq4o"))
                .toString();
    }
}
