package io.welleDex.flags;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.text.ObfuscatedStrings;

/**
 * Holds a flag's freeze level and its frozen value.
 */
class FlagState implements Freezable {
   /** The FROZEN value of the flag from last time it was checked. */
   private String frozenValue;
   private boolean cached;
   private Freeze freezeLevel = Freeze.None;
   /**
    * True when no level was given at construction. Only then may freeze change the level.
    */
   private final boolean usingDefaultFreeze;

   /**
    * Creates a new {@link FlagState}.
    */
   public FlagState() {
      this(null);
   }

   /**
    * Creates a new {@link FlagState} with the specified freeze level.
    *
    * @param freezeLevel
    *           The initial {@link Freeze freeze level}, or <code>null</code> to
    *           use the default one.
    */
   public FlagState(@Nullable Freeze freezeLevel) {
      if (freezeLevel != null) {
         usingDefaultFreeze = false;
         this.freezeLevel = freezeLevel;
      } else {
         usingDefaultFreeze = true;
      }
   }

   /**
    * Sets the current {@link Freeze freeze level} <em>iff</em> a freeze level
    * wasn't specified in the constructor.
    *
    * @see #getFreeze()
    * @throws IllegalArgumentException
    *            If <code>freeze</code> is <code>null</code>.
    */
   @Override
   public void freeze(@Nonnull Freeze freeze) {
      if (freeze == null) {
         throw new IllegalArgumentException(ObfuscatedStrings.getString("qqP3"));
      }

      // An explicit level from the constructor always wins over later freeze calls.
      if (!usingDefaultFreeze) {
         return;
      }

      freezeLevel = freeze;
   }

   /**
    * @return The {@link Freeze freeze level} for this flag.
    */
   @Override
   @Nonnull
   public Freeze getFreeze() {
      return freezeLevel;
   }

   public String getFrozenValue() {
      return frozenValue;
   }

   /**
    * Returns the callable's value directly if the freeze level is
    * {@link Freeze#None}; otherwise stores its string form on first use and
    * returns the stored value until invalidated.
    *
    * @throws RuntimeException
    *            If the callable throws; checked exceptions are wrapped.
    */
   public <T> T getValue(Callable<T> value, final FlagValueType<T> converter) {
      // At level None the callable runs on every call, and cached and frozenValue are left
      // untouched.
      if (freezeLevel == Freeze.None) {
         try {
            return value.call();
         } catch (Exception ex) {
            FlagUtils.rethrowUnchecked(ex);
         }
      }

      if (!cached) {
         try {
            frozenValue = converter.toStringValue(value.call());
            cached = true;
         } catch (Exception ex) {
            FlagUtils.rethrowUnchecked(ex);
         }
      }

      // Values are kept as strings so one cache serves every value type. Each call returns a fresh
      // conversion of that string.
      return converter.fromStringValue(frozenValue);
   }

   /**
    * Reports whether a value is cached, not the freeze level. This is true only after an
    * evaluation above None and before an invalidation.
    */
   public boolean isFrozen() {
      return cached;
   }

   public boolean isUsingDefaultFreeze() {
      return usingDefaultFreeze;
   }

   @Override
   public void invalidate(@Nonnull Freeze invalidateOptions) {
      if (invalidateOptions == null) {
         throw new IllegalArgumentException(ObfuscatedStrings.getString("qqPl"));
      }

      // Clears the cache only for levels at or below this flag's own. With a freezeLevel of level
      // 2, levels 1 and 2 clear it and level 3 does not.
      if (invalidateOptions.getLevel() <= freezeLevel.getLevel()) {
         cached = false;
      }
   }
}
