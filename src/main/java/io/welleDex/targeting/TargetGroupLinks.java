/*
 * Keeps a list of target group link ids mirrored to a cache store, writing the whole list back
 * after each change so the stored copy matches memory.
 */
package io.welleDex.targeting;

import io.sdk.io.CacheStore;

import java.util.ArrayList;
import java.util.List;

public class TargetGroupLinks {
    private final CacheStore<List<String>> store;
    List<String> links;

    public TargetGroupLinks(CacheStore<List<String>> store) {
        this.store = store;
        // A store with nothing saved returns null; the empty list is then written at once so that
        // later reads find a list.
        links = this.store.read();
        if (links == null) {
            links = new ArrayList<>();
            this.save();
        }
    }

    private void save() {
        this.store.write(this.links);
    }

    public void addTargetGroupLink(String link) {
        // Duplicates are not filtered, and each add rewrites the full list.
        this.links.add(link);
        this.save();
    }

    public boolean isTargetGroupLinkPairedWith(String link) {
        return this.links.contains(link);
    }
}
