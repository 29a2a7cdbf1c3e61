/*
 * Holds target groups in a concurrent map keyed by group id, which the targeting operators query
 * by id. Groups can be added one at a time, merged in from a list, or replaced by swapping the
 * whole map.
 */
package io.welleDex.targeting;

import io.toggles.flags.model.TargetGroup;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TargetGroupRegistry {
    private ConcurrentHashMap<String, TargetGroup> groupsById = new ConcurrentHashMap<>();

    public void addTargetGroup(TargetGroup targetGroup) {
        // A group whose id is already present replaces the old one, and ConcurrentHashMap throws
        // NullPointerException for a null id.
        groupsById.put(targetGroup.getId(), targetGroup);
    }

    public ConcurrentHashMap<String, TargetGroup> getAllTargetGroups() {
        // Returns the live map rather than a copy, so the caller's changes are seen by every
        // lookup.
        return groupsById;
    }

    public TargetGroup getTargetGroupById(String targetGroupId) {
        return groupsById.get(targetGroupId);
    }

    public void setTargetGroups(List<TargetGroup> groups) {
        // Merges into the existing map, so groups missing from the list are kept.
        for (TargetGroup targetGroup : groups) {
            groupsById.put(targetGroup.getId(), targetGroup);
        }
    }

    public void setTargetGroups(ConcurrentHashMap<String, TargetGroup> groupsById) {
        // Replaces the map reference itself, so later adds and lookups use the caller's map
        // directly.
        this.groupsById = groupsById;
    }
}
