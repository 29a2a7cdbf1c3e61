package io.sdk.fetch;

import io.toggles.flags.model.ExperimentConditionBuilder;
import io.toggles.flags.model.FeatureConfig;
import io.toggles.flags.model.FeatureConfigBuilder;
import io.toggles.flags.model.TargetGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One applied configuration: the experiments (each gives the flags it covers their condition), the
 * target groups the conditions refer to, and the date the server signed it.
 * <p>
 * Its JSON form is an object with an "experiments" array and a "targetGroups" array (each element
 * in the form FeatureConfigBuilder and ExperimentConditionBuilder read) and "signedDate" in
 * milliseconds since the epoch.
 */
public class Configuration {
    private static final String EXPERIMENTS = "experiments";
    private static final String TARGET_GROUPS = "targetGroups";
    private static final String SIGNED_DATE = "signedDate";

    private final List<FeatureConfig> experiments;
    private final List<TargetGroup> targetGroups;
    private final Date signedDate;

    public Configuration(List<FeatureConfig> experiments, List<TargetGroup> targetGroups, Date signedDate) {
        this.experiments = Collections.unmodifiableList(new ArrayList<>(experiments));
        this.targetGroups = Collections.unmodifiableList(new ArrayList<>(targetGroups));
        this.signedDate = signedDate;
    }

    /**
     * @throws JSONException when the text is not a configuration.
     */
    public static Configuration fromJson(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        List<FeatureConfig> experiments = new ArrayList<>();
        JSONArray experimentArray = root.optJSONArray(EXPERIMENTS);
        if (experimentArray != null) {
            for (int i = 0; i < experimentArray.length(); i++) {
                experiments.add(new FeatureConfigBuilder().withJsonObject(experimentArray.getJSONObject(i)).build());
            }
        }
        List<TargetGroup> targetGroups = new ArrayList<>();
        JSONArray groupArray = root.optJSONArray(TARGET_GROUPS);
        if (groupArray != null) {
            for (int i = 0; i < groupArray.length(); i++) {
                targetGroups.add(new ExperimentConditionBuilder().withJsonObject(groupArray.getJSONObject(i)).build());
            }
        }
        Date signedDate = root.has(SIGNED_DATE) ? new Date(root.getLong(SIGNED_DATE)) : new Date();
        return new Configuration(experiments, targetGroups, signedDate);
    }

    public List<FeatureConfig> getExperiments() {
        return experiments;
    }

    public List<TargetGroup> getTargetGroups() {
        return targetGroups;
    }

    public Date getSignedDate() {
        return signedDate;
    }
}
