/*
 * Builds a TargetGroup from one of three sources, picked in build: a JSON string, a parsed
 * JSONObject, or the plain condition and id fields. Both JSON routes share buildFromJson, which
 * reads two keyed string values and passes them to the TargetGroup constructor.
 */
package io.toggles.flags.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.ObfuscatedStrings;

public class ExperimentConditionBuilder {
    private String condition;
    private String id;
    private JSONObject jsonObject;
    private String jsonString;

    public ExperimentConditionBuilder withCondition(String condition) {
        this.condition = condition;
        return this;
    }

    public ExperimentConditionBuilder withId(String id) {
        this.id = id;
        return this;
    }

    public ExperimentConditionBuilder withJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        return this;
    }

    public ExperimentConditionBuilder withJsonString(String jsonString) {
        this.jsonString = jsonString;
        return this;
    }

    private TargetGroup buildFromJson() throws JSONException {
        // Both keys must be present; if either is missing the method throws
        // IllegalArgumentException rather than a JSONException.
        if (jsonObject.has(ObfuscatedStrings.getString("qq4a")) && jsonObject.has(ObfuscatedStrings.getString("qq4q"))) {
            return new TargetGroup(jsonObject.getString(ObfuscatedStrings.getString("qq4a")),
                    jsonObject.getString(ObfuscatedStrings.getString("qq4q")));
        } else {
            throw new IllegalArgumentException(ObfuscatedStrings.getString("qq4V"));
        }
    }

    public TargetGroup build() throws JSONException {
        // A non-empty string wins over any JSONObject set earlier and overwrites it. A null or
        // empty string falls through to the object, and then to the plain fields.
        if (jsonString != null && !jsonString.isEmpty()) {
            jsonObject = new JSONObject(jsonString);
            return buildFromJson();
        } else if (jsonObject != null) {
            return buildFromJson();
        } else {
            return new TargetGroup(condition, id);
        }
    }
}
