package io.welleDex.flags;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

/**
 * Holds string overrides keyed by flag name. FlagEvaluator calls getValue with the flag's name and
 * a callable that runs the freeze-aware evaluation. That callable computes the value when no
 * override applies, so any freeze caching happens inside it.
 */
public interface OverrideStore {
   /**
    * Clears the override (if it exists) for this flag.
    *
    * @param featureName
    *           The name of the feature. Cannot be <code>null</code>.
    */
   void clearOverride(@Nonnull String featureName);

   /**
    * Clears all overrides.
    */
   void clearOverrides();

   /**
    * Gets the override (if it exists) for this flag.
    *
    * @param featureName
    *           The name of the feature. Cannot be <code>null</code>.
    *
    * @return The override for a feature.
    */
   String getOverride(@Nonnull String featureName);

   /**
    * Gets the value of a feature, taking a set override into account.
    *
    * @param defaultValue
    *           Computes the value when no override applies. Cannot be
    *           <code>null</code>.
    *
    * @return The value of the feature.
    */
   <T> T getValue(@Nonnull String featureName, @Nonnull FlagValueType<T> converter, @Nonnull Callable<T> defaultValue);

   /**
    * Checks to see if the current flag has an explicit override set.
    *
    * @param featureName
    *           The name of the feature to check. Cannot be <code>null</code>.
    * @return <code>true</code> if the feature has an override set,
    *         <code>false</code> otherwise.
    */
   boolean hasOverride(@Nonnull String featureName);

   /**
    * Sets the explicit override for this flag.
    *
    * @param featureName
    *           The name of the feature. Cannot be <code>null</code>.
    * @param value
    *           The overriding value.
    */
   void setOverride(@Nonnull String featureName, String value);
}
