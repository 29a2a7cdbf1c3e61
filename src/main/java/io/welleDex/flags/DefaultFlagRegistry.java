/*
 * Name-to-flag registry backed by a ConcurrentHashMap that also announces changes through an
 * EventPublisher. Adding a flag stamps the given name onto it, stores it under that name, and then
 * publishes it. Clearing empties the map and publishes a null message. Lookups, namespace
 * filtering and string evaluation all read the same map.
 */
package io.welleDex.flags;

import io.featureflags.context.Context;
import io.expression.EvaluationContext;
import io.sdk.namespace.NamespaceChecker;
import io.sdk.pubsub.EventPublisher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.text.ObfuscatedStrings;

public class DefaultFlagRegistry  implements FlagRepository {

    private EventPublisher<AbstractFlag> publisher;
    private ConcurrentHashMap<String, AbstractFlag> flagsByName;

    public DefaultFlagRegistry(EventPublisher<AbstractFlag> publisher) {
        this.publisher = publisher;
        this.flagsByName = new ConcurrentHashMap<>();
    }

    @Override
    public void addFeatureFlag(AbstractFlag newFlag, String flagName) {
        newFlag.setName(flagName);
        // The key is taken from the flag after setName, so key and flag name always match. A flag
        // with the same name is replaced, and listeners are notified only once the new flag can
        // already be looked up.
        this.flagsByName.put(newFlag.getName(), newFlag);
        publisher.publish(ObfuscatedStrings.getString("qqPN"), newFlag);
    }

    @Override
    public void addFeatureFlagsFromMap(Map<String, AbstractFlag> flagsNamed) {
        for (Map.Entry<String, AbstractFlag> namePair : flagsNamed.entrySet()) {
            addFeatureFlag(namePair.getValue(), namePair.getKey());
        }
    }

    @Override
    public void clearAll() {
        this.flagsByName.clear();
        publisher.publish(ObfuscatedStrings.getString("qqPj"), null);
    }

    @Override
    public ConcurrentHashMap<String, AbstractFlag> getAllFlags() {
        // Returns the live map, not a copy, so changes made through it alter the registry.
        return this.flagsByName;
    }

    @Override
    public AbstractFlag getFeatureFlagByName(String name) {
        return flagsByName.get(name);
    }

    @Override
    public Collection<AbstractFlag> getFlagsForNamespace(String namespaceName) {
        if (namespaceName == null) {
            // A null namespace means every flag, returned in a new list.
            return new ArrayList<>(this.getAllFlags().values());
        }

        NamespaceChecker namespaceChecker = new NamespaceChecker();

        List<AbstractFlag> namespaceFlags = new ArrayList<>(this.getAllFlags().values());
        List<AbstractFlag> removeFlags = new ArrayList<>();

        for (AbstractFlag flag : namespaceFlags) {
            if (!namespaceChecker.isEntityInNamespace(namespaceName, flag.getName())) {
                removeFlags.add(flag);
            }
        }

        // Filtering works on a copy, so the registry map is untouched and the caller owns the
        // returned list.
        namespaceFlags.removeAll(removeFlags);

        return namespaceFlags;

    }

    @Override
    public String getValueForFeatureFlagByName(String flagName, Context context, EvaluationContext expressionContext) {
        AbstractFlag flag = getFeatureFlagByName(flagName);
        if (flag != null) {
            return flag.getStringValue(context, expressionContext);
        } else {
            return null;
        }
    }
}
