/*
 * Holds one feature configuration: its name and id, an optional deployment condition, a list of
 * flag entries, archived and sticky switches, a label set and a stickiness property. Instances
 * come from FeatureConfigBuilder, either from JSON or from values set one by one. Every field is
 * set once in the constructor and read only through getters. equals and hashCode cover every
 * field, so two configs built from identical JSON are equal.
 */
package io.toggles.flags.model;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.text.ObfuscatedStrings;

public class FeatureConfig {
    private String name;
    private DeploymentConfiguration deploymentConfiguration;
    private List<FeatureFlagEntry> featureFlags;
    private String id;
    private boolean archived;
    private boolean sticky;
    private Set<String> labels;
    private String stickinessProperty;

    /**
     * The list and set are stored as given, not copied, so changes a caller makes through its own
     * reference show up in this config and in its equality and hash.
     */
    public FeatureConfig(String name, DeploymentConfiguration deploymentConfiguration,
            List<FeatureFlagEntry> featureFlags, String id, boolean archived, boolean sticky, Set<String> labels,
            String stickinessProperty) {
        this.name = name;
        this.deploymentConfiguration = deploymentConfiguration;
        this.featureFlags = featureFlags;
        this.id = id;
        this.archived = archived;
        this.sticky = sticky;
        this.labels = labels;
        this.stickinessProperty = stickinessProperty;
    }

    public String getName() {
        return name;
    }

    public DeploymentConfiguration getDeploymentConfiguration() {
        return deploymentConfiguration;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<FeatureFlagEntry> getFeatureFlags() {
        return featureFlags;
    }

    public String getId() {
        return id;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isSticky() {
        return sticky;
    }

    public Set<String> getLabels() {
        return labels;
    }

    public String getStickinessProperty() {
        return stickinessProperty;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FeatureConfig))
            return false;
        FeatureConfig that = (FeatureConfig) o;
        // Null fields on both sides count as equal through Objects.equals. Lists compare in order,
        // so the same entries in a different order make the configs unequal.
        return archived == that.archived && sticky == that.sticky && Objects.equals(name, that.name)
                && Objects.equals(deploymentConfiguration, that.deploymentConfiguration)
                && Objects.equals(featureFlags, that.featureFlags) && Objects.equals(id, that.id)
                && Objects.equals(labels, that.labels)
                && Objects.equals(stickinessProperty, that.stickinessProperty);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps the two consistent.
        return Objects.hash(name, deploymentConfiguration, featureFlags, id, archived, sticky, labels,
                stickinessProperty);
    }

    @Override
    public String toString() {
        return new StringBuilder().append(ObfuscatedStrings.getString("qq4g"))
                .append(name).append(ObfuscatedStrings.getString("qq4m"))
                .append(deploymentConfiguration).append(ObfuscatedStrings.getString("qq4Q")).append(featureFlags)
                .append(ObfuscatedStrings.getString("qq4f")).append(id).append(ObfuscatedStrings.getString("qq4Y"))
                .append(archived).append(ObfuscatedStrings.getString("qq4L")).append(sticky)
                .append(ObfuscatedStrings.getString("qq4C")).append(labels).append(ObfuscatedStrings.getString("qq4y"))
                .append(stickinessProperty).append(ObfuscatedStrings.getString("qq4H")).toString();
    }
}
