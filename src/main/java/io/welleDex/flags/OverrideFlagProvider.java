/*
 * Holds string overrides keyed by flag name and keeps them in a CacheStore. It attaches itself as
 * the override store of every flag in the repository and of flags announced by a matching event.
 * getValue returns a parsed override when one exists and otherwise runs the flag's own evaluation.
 * Each change first unfreezes the affected flag through the FlagUnfreezer, then updates the map
 * and persists it.
 */
package io.welleDex.flags;

import io.sdk.pubsub.EventPublisher;
import io.sdk.io.CacheStore;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import app.text.ObfuscatedStrings;

/**
 * Keeps flag overrides and persists them to a cache store.
 */
public final class OverrideFlagProvider implements EventPublisher.EventListener<AbstractFlag>,
                                                   OverrideStore {
    
    /** Map of overrides */
    private Map<String, String> overrides;
    
    /** Store where overrides persist */
    private final CacheStore<Map<String,String>> store;
    
    /** The flag unfreezer */
    private final FlagUnfreezer freezer;
    
    /**
     * Creates a new override provider.
     * @param  provider  the feature flag provider
     * @param  emitter   the publisher of flag events
     * @param  store     the cache store to load overrides from
     * @param  freezer   the flag unfreezer
     */
    public OverrideFlagProvider(
            @Nonnull FlagRepository provider,
            @Nonnull EventPublisher<AbstractFlag> emitter,
            @Nonnull CacheStore<Map<String,String>> store,
            @Nonnull FlagUnfreezer freezer) {
        // The map starts empty and is replaced by the stored map only if the store returns one, so
        // a null read means no overrides.
        this.overrides = new ConcurrentHashMap<>();
        this.store = store;
        this.freezer = freezer;
        emitter.addListener(ObfuscatedStrings.getString("qqPV"), this);
        
        Collection<AbstractFlag> flags = provider.getAllFlags().values();
        for (AbstractFlag flag: flags) {
            FlagUtils.setOverrideStore(flag, this);
        }
        
        Map<String, String> map = store.read();
        if (map != null) {
            overrides = map;
        }
    }
    
    /**
     * Persists the overrides to the store
     */
    private void persist() {
        // Writes the whole map on every change, not just the changed entry.
        store.write(overrides);
    }
    
    @Override
    public final void clearOverride(@Nonnull String name) {
        FlagUtils.requireNotNull(name);
        freezer.unfreezeFlagWithName(name);
        overrides.remove(name);
        persist();
    }
    
    @Override
    public final void clearOverrides() {
        // All flags are invalidated with the default freeze, and the store entry is removed rather
        // than written as an empty map.
        freezer.invalidate();
        overrides = new ConcurrentHashMap<>();
        store.remove();
    }
    
    @Override
    public final String getOverride(@Nonnull String name) {
        FlagUtils.requireNotNull(name);
        return overrides.get(name);
    }
    
    @Override
    public final <T> T getValue(@Nonnull String name,
                                @Nonnull FlagValueType<T> value,
                                @Nonnull Callable<T> evaluate) {
        FlagUtils.requireNotNull(name);
        // An existing override wins over evaluation. For example, an override of "true" is handed
        // to value.fromStringValue, and evaluate is never called.
        if (overrides.containsKey(name)) {
            return value.fromStringValue(overrides.get(name));
        }
        
        try {
            return evaluate.call();
        } catch(Exception e) {
            // Checked exceptions from evaluate surface unchecked; the return below is reached only
            // if rethrowUnchecked returns.
            FlagUtils.rethrowUnchecked(e);
            return null;
        }
    }

    @Override
    public final boolean hasOverride(@Nonnull String name) {
        FlagUtils.requireNotNull(name);
        return overrides.containsKey(name);
    }

    @Override
    public final void onEventReceived(String event, AbstractFlag flag) {
        if (ObfuscatedStrings.getString("qqP6").equals(event)) {
            FlagUtils.setOverrideStore(flag, this);
        }
    }

    @Override
    public final void setOverride(@Nonnull String name, String value) {
        FlagUtils.requireNotNull(name);
        // Unfreezing happens before the map is updated and persisted, in the same order as
        // clearOverride.
        freezer.unfreezeFlagWithName(name);
        overrides.put(name, value);
        persist();
    }
    
}
