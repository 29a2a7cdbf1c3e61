/*
 * Fluent builder that stores a condition and hands it unchanged to a new DeploymentConfiguration
 * on each build call.
 */
package io.toggles.flags.model;

public class DeploymentConfigurationBuilder {

    private String condition;

    public DeploymentConfigurationBuilder withCondition(String condition) {
        this.condition = condition;
        return this;
    }

    public DeploymentConfiguration build() {
        return new DeploymentConfiguration(condition);
    }
}
