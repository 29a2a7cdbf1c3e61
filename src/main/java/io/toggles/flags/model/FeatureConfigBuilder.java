/*
 * Assembles a FeatureConfig either from JSON, given as text or as a parsed JSONObject, or from
 * values set through its with methods. build picks the source. buildFromJson walks the JSON,
 * builds a DeploymentConfiguration and a FeatureFlagEntry list through their builders, and
 * collects labels into a set. Required keys missing from the JSON make org.json throw
 * JSONException, while optional ones fall back to defaults.
 */
package io.toggles.flags.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.ObfuscatedStrings;

public class FeatureConfigBuilder {
    private String name;
    private DeploymentConfiguration deploymentConfiguration;
    private List<FeatureFlagEntry> featureFlags;
    private String id;
    private boolean archived;
    private boolean sticky;
    private Set<String> labels;
    private String stickinessProperty;
    private JSONObject jsonObject;
    private String jsonString;

    public FeatureConfigBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public FeatureConfigBuilder withDeploymentConfiguration(
            DeploymentConfiguration deploymentConfiguration) {
        this.deploymentConfiguration = deploymentConfiguration;
        return this;
    }

    public FeatureConfigBuilder withFeatureFlags(
            List<FeatureFlagEntry> featureFlags) {
        this.featureFlags = featureFlags;
        return this;
    }

    public FeatureConfigBuilder withId(String id) {
        this.id = id;
        return this;
    }

    public FeatureConfigBuilder withArchived(boolean archived) {
        this.archived = archived;
        return this;
    }

    public FeatureConfigBuilder withSticky(boolean sticky) {
        this.sticky = sticky;
        return this;
    }

    public FeatureConfigBuilder withLabels(Set<String> labels) {
        this.labels = labels;
        return this;
    }

    public FeatureConfigBuilder withStickinessProperty(String stickinessProperty) {
        this.stickinessProperty = stickinessProperty;
        return this;
    }

    public FeatureConfigBuilder withJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        return this;
    }

    public FeatureConfigBuilder withJsonString(String jsonString) {
        this.jsonString = jsonString;
        return this;
    }

    private FeatureConfig buildFromJson() throws JSONException {
        // The deployment object is optional and yields null when absent. When it is present, its
        // inner condition key must exist or getString throws.
        DeploymentConfiguration deploymentConfiguration = jsonObject.has(ObfuscatedStrings.getString("qq4P")) ?
            new DeploymentConfigurationBuilder()
                .withCondition(jsonObject.getJSONObject(ObfuscatedStrings.getString("qq4P")).getString(ObfuscatedStrings.getString("qq44")))
                .build() : null;
        
        // One builder is reused for every entry and only its name is set, so each entry gets value
        // false, the builder's default.
        FeatureFlagEntryBuilder featureFlagEntryBuilder = new FeatureFlagEntryBuilder();
        // The features array is required, and each element must be a JSON object or the cast
        // throws ClassCastException. For example, an array of two objects gives a list of two
        // entries in array order.
        JSONArray features = jsonObject.getJSONArray(ObfuscatedStrings.getString("qq4v"));
        List<FeatureFlagEntry> featureFlags = new ArrayList<>();
        for (int i = 0; i < features.length(); i++) {
            // Entry names are read with the same key that is used below for the config's own name.
            FeatureFlagEntry featureFlagEntry = featureFlagEntryBuilder.withName(
                ((JSONObject) features.get(i)).getString(ObfuscatedStrings.getString("qq41"))
            ).build();
            featureFlags.add(featureFlagEntry);
        }
    
        // archived is required, while sticky defaults to false when its key is absent.
        boolean archived = jsonObject.getBoolean(ObfuscatedStrings.getString("qq49"));
        boolean sticky = jsonObject.has(ObfuscatedStrings.getString("qq4n")) ? jsonObject.getBoolean(ObfuscatedStrings.getString("qq4n")) : false;
    
        // On this path labels are an empty set when absent, never null, and duplicate labels in
        // the array collapse into one.
        Set<String> labels = new HashSet<>();
        if (jsonObject.has(ObfuscatedStrings.getString("qq4p"))) {
            JSONArray labelsArray = jsonObject.getJSONArray(ObfuscatedStrings.getString("qq4p"));
            for (int i = 0; i < labelsArray.length(); i++) {
                labels.add(labelsArray.getString(i));
            }
        }
    
        // stickinessProperty is required here even though sticky is optional.
        String stickinessProperty = jsonObject.getString(ObfuscatedStrings.getString("qq4U"));
        return new FeatureConfig(
            jsonObject.getString(ObfuscatedStrings.getString("qq41")),
            deploymentConfiguration,
            featureFlags,
            jsonObject.getString(ObfuscatedStrings.getString("qq4S")),
            archived,
            sticky,
            labels,
            stickinessProperty);
    }

    public FeatureConfig build() throws JSONException {
        // A non-empty string wins and overwrites any JSONObject given earlier. With neither, the
        // plain fields are used; unset lists and label sets stay null and the booleans stay false.
        if (jsonString != null && !jsonString.isEmpty()) {
            jsonObject = new JSONObject(jsonString);
            return buildFromJson();
        } else if (jsonObject != null) {
            return buildFromJson();
        } else {
            return new FeatureConfig(
                name,
                deploymentConfiguration,
                featureFlags,
                id,
                archived,
                sticky,
                labels,
                stickinessProperty);
        }
    }
}
