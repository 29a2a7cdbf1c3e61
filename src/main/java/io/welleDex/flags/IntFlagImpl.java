/*
 * Integer-valued flag that adds freeze and override handling to AbstractFlag's evaluation.
 * getEvaluator wraps the base evaluator in a new FlagEvaluator on each call, built from this
 * flag's FlagState and the override store current at that moment. The getValue methods read
 * through AbstractFlag's int accessors. The peek methods pass preset evaluation contexts and
 * return the result in string form. freeze and invalidate act on the one FlagState.
 */
package io.welleDex.flags;

import io.featureflags.context.Context;

import javax.annotation.Nonnull;

public final class IntFlagImpl extends AbstractFlag implements VariableFlag, IntFlag {
   /**
    * Null until setOverrideStore is called; while it is null, FlagEvaluator skips overrides.
    */
   private OverrideStore overrideStore;
   /**
    * One state per flag, shared by every evaluator the flag creates, so a frozen value persists
    * across evaluations.
    */
   private final FlagState freezeState;

   public IntFlagImpl(int defaultValue) {
      super(defaultValue);

      // No explicit level: the state starts at Freeze.None and accepts a later freeze call.
      freezeState = new FlagState();
   }

   public IntFlagImpl(int defaultValue, Freeze freezeLevel) {
      // Passes null variations. A non-null level fixes the freeze level, so later freeze calls are
      // ignored.
      this(defaultValue, null, freezeLevel);
   }

   public IntFlagImpl(int defaultValue, int[] variations) {
      super(defaultValue, variations);

      freezeState = new FlagState();
   }

   public IntFlagImpl(int defaultValue, int[] variations, Freeze freezeLevel) {
      super(defaultValue, variations);

      freezeState = new FlagState(freezeLevel);
   }

   @Override
   public final void freeze(@Nonnull Freeze freeze) {
      // No effect when a level was given to the constructor.
      freezeState.freeze(freeze);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   @Nonnull
   protected final <T> Evaluator<T> getEvaluator() {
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
   public final int getValue() {
      return super.getIntValue();
   }

   /**
    * Evaluates this flag with the supplied {@link Context}.
    *
    * @return The flag value.
    */
   @Override
   @SuppressWarnings("synthetic-access")
   public final int getValue(Context evalContext) {
      return super.getIntValue(evalContext);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String[] getVariations() {
      return super.getVariations();
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void invalidate(@Nonnull Freeze freeze) {
      // Clears the frozen value only when the given level is not above this flag's level.
      freezeState.invalidate(freeze);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String peekCurrentValue() {
      // Evaluates with the preset context, then formats the Integer as the flag's string value.
      Integer intValue = getIntValue(null, null, FlagEvaluator.PEEK_CURRENT);
      return FlagValueType.INT.toStringValue(intValue);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String peekOriginalValue() {
      Integer intValue = getIntValue(null, null, FlagEvaluator.PEEK_ORIGINAL);
      return FlagValueType.INT.toStringValue(intValue);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void setOverrideStore(OverrideStore overrides) {
      overrideStore = overrides;
   }
}
