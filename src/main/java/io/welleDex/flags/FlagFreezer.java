/*
 * Applies and removes freezes on flags kept in a FlagRepository. The constructor subscribes to the
 * publisher and, when given a default freeze, freezes every flag already registered. Flags
 * signalled later by a matching event get the same default freeze in onEventReceived. The
 * invalidate and unfreeze overloads funnel into invalidate(namespace, freeze) or a lookup by name,
 * filling in FlagConstants.DEFAULT_FREEZE when no freeze is given.
 */
package io.welleDex.flags;

import io.sdk.pubsub.EventPublisher;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.text.ObfuscatedStrings;

/**
 * Freezes registered flags and invalidates their freezes.
 */
public final class FlagFreezer implements EventPublisher.EventListener<AbstractFlag>,
                                          FlagUnfreezer {
    
    /** The default freeze */
    private final Freeze defaultFreeze;
    
    /** The registry of flags */
    private final FlagRepository registry;
    
    /**
     * Creates a new flag freezer instance.
     * @param  registry  the flag registry
     * @param  emitter   the event emitter
     * @param  freeze    the default freeze
     */
    public FlagFreezer(
            @Nonnull FlagRepository registry,
            @Nonnull EventPublisher<AbstractFlag> emitter,
            @Nullable Freeze freeze) {
        this.registry = registry;
        this.defaultFreeze = freeze;
        
        // The listener is added before existing flags are frozen. With a null freeze no existing
        // flag is touched, and events are ignored.
        emitter.addListener(ObfuscatedStrings.getString("qqPx"), this);
        
        if (freeze != null) {
            Collection<AbstractFlag> flags = registry.getAllFlags().values();
            for (AbstractFlag flag: flags) {
                FlagUtils.freezeFlag(flag, freeze);
            }
        }
    }

    @Override
    public final void invalidate() {
        // The cast selects the String overload, so this call ends in invalidate(null,
        // FlagConstants.DEFAULT_FREEZE) for whatever flags the registry returns for a null
        // namespace.
        invalidate((String) null);
    }
    
    @Override
    public final void invalidate(@Nonnull Freeze freeze) {
        invalidate(null, freeze);
    }
    
    @Override
    public final void invalidate(@Nullable String namespace) {
        // Without an explicit freeze, FlagConstants.DEFAULT_FREEZE is used, not the freeze given
        // to the constructor.
        invalidate(namespace, FlagConstants.DEFAULT_FREEZE);
    }
    
    @Override
    public final void invalidate(
            @Nullable String namespace, 
            @Nonnull Freeze freeze) {
        Collection<AbstractFlag> flags = this.registry.getFlagsForNamespace(namespace);
        for (AbstractFlag flag: flags) {
            FlagUtils.invalidateFlag(flag, freeze);
        }
    }

    @Override
    public final void onEventReceived(String event, AbstractFlag flag) {
        // Putting the constant first keeps a null event from throwing. Other event names, or the
        // absence of a default freeze, leave the flag unchanged.
        if (ObfuscatedStrings.getString("qqPk").equals(event) && this.defaultFreeze != null) {
            FlagUtils.freezeFlag(flag, this.defaultFreeze);
        }
    }

    @Override
    public final void unfreezeFlagWithName(@Nonnull String name) {
        FlagUtils.requireNotNull(name);
        unfreezeFlagWithName(name, FlagConstants.DEFAULT_FREEZE);
    }
    
    @Override
    public final void unfreezeFlagWithName(@Nonnull String name,
                                           @Nonnull Freeze freeze) {
        FlagUtils.requireNotNull(name);
        // An unknown name is ignored rather than reported.
        AbstractFlag flag = registry.getFeatureFlagByName(name);
        if (flag != null) {
            FlagUtils.invalidateFlag(flag, freeze);
        }
    }
    
}
