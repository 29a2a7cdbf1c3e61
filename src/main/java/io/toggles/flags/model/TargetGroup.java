/*
 * Immutable value holding an audience's id and condition expression; equality and hashing use both
 * fields, so two groups with the same id but different conditions are distinct.
 */
package io.toggles.flags.model;

import java.util.Objects;

/**
 * A named audience: its condition is an expression that the targeting operators evaluate.
 */
public class TargetGroup {
    private final String condition;
    private final String id;

    public TargetGroup(String condition, String id) {
        this.condition = condition;
        this.id = id;
    }

    public String getCondition() {
        return condition;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TargetGroup))
            return false;
        TargetGroup that = (TargetGroup) o;
        // Objects.equals lets either field be null, so two groups whose ids and conditions are all
        // null compare equal.
        return Objects.equals(condition, that.condition) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields as equals, so equal groups always share a hash code.
        return Objects.hash(condition, id);
    }

    @Override
    public String toString() {
        return "TargetGroup{id=" + id + ", condition=" + condition + "}";
    }
}
