package io.welleDex.flags;

import io.featureflags.context.Context;

import javax.annotation.Nonnull;

/**
 * Represents a flag which can return a double value.
 */
public final class DoubleFlagImpl extends AbstractFlag implements VariableFlag, DoubleFlag {
   private OverrideStore overrideStore;
   /**
    * Holds the freeze level and the cached value in string form. Every evaluator built by
    * getEvaluator shares this one instance, so a frozen value persists between evaluations.
    */
   private final FlagState freezeState;

   /**
    * Creates a new double flag with an associated value.
    *
    * @param defaultValue
    *           The initial value.
    */
   public DoubleFlagImpl(double defaultValue) {
      super(defaultValue);

      // No explicit level is given, so a later freeze call may set one.
      freezeState = new FlagState();
   }

   /**
    * Creates a new double flag with an associated value and {@link Freeze freeze
    * level}.
    *
    * @param defaultValue
    *           The initial value.
    * @param freezeLevel
    *           The initial {@link Freeze freeze level}.
    */
   public DoubleFlagImpl(double defaultValue, Freeze freezeLevel) {
      // Passes null variations to the three-argument constructor. This keeps the explicit freeze
      // level fixed against later freeze calls.
      this(defaultValue, null, freezeLevel);
   }

   /**
    * Creates a new double flag with an associated value and a list of possible
    * variations.
    *
    * @param defaultValue
    *           The initial value.
    * @param variations
    *           Possible variations.
    */
   public DoubleFlagImpl(double defaultValue, double[] variations) {
      super(defaultValue, variations);

      freezeState = new FlagState();
   }

   /**
    * Creates a new double flag with an associated value, a list of possible
    * variations, and a {@link Freeze freeze level}.
    *
    * @param defaultValue
    *           The initial value.
    * @param variations
    *           Possible variations.
    * @param freezeLevel
    *           The initial {@link Freeze freeze level}.
    */
   public DoubleFlagImpl(double defaultValue, double[] variations, Freeze freezeLevel) {
      super(defaultValue, variations);

      freezeState = new FlagState(freezeLevel);
   }

   @Override
   public final void freeze(@Nonnull Freeze freeze) {
      freezeState.freeze(freeze);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   @Nonnull
   protected final <T> Evaluator<T> getEvaluator() {
      // Wraps the base evaluator so overrides are consulted before freezing. The override store
      // captured is the one set when this method runs.
      Evaluator<T> evaluator = super.getEvaluator();
      return new FlagEvaluator<>(this, evaluator, freezeState, overrideStore);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final Freeze getFreeze() {
      return freezeState.getFreeze();
   }

   /**
    * Evaluates this flag without a context.
    *
    * @return The flag value.
    */
   @Override
   @SuppressWarnings("synthetic-access")
   public final double getValue() {
      return super.getDoubleValue();
   }

   /**
    * Evaluates this flag with the supplied {@link Context}.
    *
    * @return The flag value.
    */
   @Override
   @SuppressWarnings("synthetic-access")
   public final double getValue(Context evalContext) {
      return super.getDoubleValue(evalContext);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String[] getVariations() {
      return super.getVariations();
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void invalidate(@Nonnull Freeze freeze) {
      freezeState.invalidate(freeze);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String peekCurrentValue() {
      // Evaluates with no alternative default and no context under the peek-current settings, then
      // returns the string form.
      Double dubValue = getDoubleValue(null, null, FlagEvaluator.PEEK_CURRENT);
      return FlagValueType.DOUBLE.toStringValue(dubValue);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String peekOriginalValue() {
      Double dubValue = getDoubleValue(null, null, FlagEvaluator.PEEK_ORIGINAL);
      return FlagValueType.DOUBLE.toStringValue(dubValue);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void setOverrideStore(OverrideStore overrides) {
      // Stored only. It takes effect in evaluators created after this call, and null turns
      // override lookup off.
      overrideStore = overrides;
   }
}
