/*
 * An immutable holder of the experiment's name, identifier, archived flag and labels, filled once
 * by the constructor.
 */
package io.sdk.model;

import java.util.Set;

/**
 * What an impression handler learns about the experiment that covers a flag.
 */
public class ExperimentSummary {
    private final String name;
    private final String identifier;
    private final boolean archived;
    private final Set<String> labels;

    public ExperimentSummary(String name, String identifier, boolean archived, Set<String> labels) {
        this.name = name;
        this.identifier = identifier;
        this.archived = archived;
        // The set is stored as given, not copied, so later changes to the caller's set show
        // through getLabels.
        this.labels = labels;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isArchived() {
        return archived;
    }

    public Set<String> getLabels() {
        return labels;
    }
}
