/*
 * Contract for a registry of flags: add flags singly or from a map, clear them, look them up by
 * name or package namespace, and evaluate one by name to a string given a context. It also holds
 * two string constants resolved at class load.
 */
package io.welleDex.flags;

import io.featureflags.context.Context;
import io.expression.EvaluationContext;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.text.ObfuscatedStrings;

public interface FlagRepository {
   public static final String flagAddedEvent = ObfuscatedStrings.getString("qqPS");
   public static final String flagsCleared = ObfuscatedStrings.getString("qqP2");

   void addFeatureFlag(AbstractFlag featureFlag, String fullyQualifiedClassName);

   void addFeatureFlagsFromMap(Map<String, AbstractFlag> flagIndices);

   void clearAll();

   ConcurrentHashMap<String, AbstractFlag> getAllFlags();

   AbstractFlag getFeatureFlagByName(String flagName);

   Collection<AbstractFlag> getFlagsForNamespace(String fullPackage);

   String getValueForFeatureFlagByName(String flagName, Context context, EvaluationContext evaluationContext);
}
