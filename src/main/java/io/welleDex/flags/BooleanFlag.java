package io.welleDex.flags;

import io.featureflags.context.Context;

import javax.annotation.Nonnull;

/**
 * Boolean flag. The enabled and disabled methods evaluate afresh on each call and return this flag
 * so that calls can be chained.
 */
public final class BooleanFlag extends AbstractFlag implements ToggleableFlag, VariableFlag {
   private OverrideStore overrideStore;
   /**
    * One FlagState is shared by every evaluator this flag creates, so a frozen value persists
    * between evaluations.
    */
   private final FlagState freezeState;

   /**
    * Creates a new boolean flag which defaults to <code>false</code>.
    *
    */
   public BooleanFlag() {
      // No explicit level is given, so later freeze calls may set one.
      super(false);

      freezeState = new FlagState();
   }

   /**
    * Creates a new boolean flag with the given initial value.
    *
    * @param defaultValue
    *           The initial value.
    */
   public BooleanFlag(boolean defaultValue) {
      super(defaultValue);

      freezeState = new FlagState();
   }

   /**
    * Creates a new boolean flag with an associated value and {@link Freeze freeze
    * level}.
    *
    * @param defaultValue
    *           The initial value.
    * @param freezeLevel
    *           The initial {@link Freeze freeze level}.
    */
   public BooleanFlag(boolean defaultValue, Freeze freezeLevel) {
      // A non-null level here is fixed, and later freeze calls are ignored. Null behaves like the
      // one-argument constructor.
      super(defaultValue);

      freezeState = new FlagState(freezeLevel);
   }

   /**
    * Executes the provided {@link Task} if the flag is disabled, evaluated
    * without a context.
    *
    * @see BooleanFlag#disabled(Task, Context)
    */
   @Override
   public final BooleanFlag disabled(Task runAction) {
      // A null context means the flag is evaluated without targeting data.
      return disabled(runAction, null);
   }

   /**
    * Executes the provided {@link Task} if the flag <em>is</em> disabled
    * for the given context, as in {@link #isEnabled(Context)}.
    *
    * @param runAction
    *           The action to run if the flag is disabled.
    * @param evalContext
    *           The {@link Context} used for evaluation. May be
    *           <code>null</code>.
    * @return This flag.
    */
   @Override
   public final BooleanFlag disabled(Task runAction, Context evalContext) {
      // Each call evaluates again. Chaining enabled and disabled evaluates twice, and at level
      // None the two results may differ if the value changes in between.
      if (!isEnabled(evalContext)) {
         runAction.execute();
      }

      return this;
   }

   /**
    * Executes the provided {@link Task} if the flag is enabled, evaluated
    * without a context.
    *
    * @see BooleanFlag#enabled(Task, Context)
    */
   @Override
   public final BooleanFlag enabled(Task runAction) {
      return enabled(runAction, null);
   }

   /**
    * Executes the provided {@link Task} if the flag <em>is</em> enabled
    * for the given context, as in {@link #isEnabled(Context)}.
    *
    * @param runAction
    *           The action to run if the flag is enabled.
    * @param evalContext
    *           The {@link Context} used for evaluation. May be
    *           <code>null</code>.
    * @return This flag.
    */
   @Override
   public final BooleanFlag enabled(Task runAction, Context evalContext) {
      if (isEnabled(evalContext)) {
         runAction.execute();
      }

      return this;
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void freeze(@Nonnull Freeze freeze) {
      freezeState.freeze(freeze);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   @Nonnull
   protected final <T> Evaluator<T> getEvaluator() {
      Evaluator<T> evaluator = super.getEvaluator();
      // Overrides are checked before freezing. The store used is the one set when this method
      // runs.
      return new FlagEvaluator<>(this, evaluator, freezeState, overrideStore);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final Freeze getFreeze() {
      return freezeState.getFreeze();
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String[] getVariations() {
      return super.getVariations();
   }

   /**
    * Evaluates this flag without a context.
    *
    * @return The flag value.
    */
   @Override
   @SuppressWarnings("synthetic-access")
   public final boolean isEnabled() {
      return super.getBooleanValue();
   }

   /**
    * Evaluates this flag with the supplied {@link Context}.
    *
    * @return The flag value.
    */
   @Override
   @SuppressWarnings("synthetic-access")
   public final boolean isEnabled(Context evalContext) {
      return super.getBooleanValue(evalContext);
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
      Boolean boolValue = getBooleanValue(null, null, FlagEvaluator.PEEK_CURRENT);
      return FlagValueType.BOOL.toStringValue(boolValue);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String peekOriginalValue() {
      Boolean boolValue = getBooleanValue(null, null, FlagEvaluator.PEEK_ORIGINAL);
      return FlagValueType.BOOL.toStringValue(boolValue);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void setOverrideStore(OverrideStore overrides) {
      // Stored only and used by evaluators created afterwards. Null turns override lookup off.
      overrideStore = overrides;
   }
}
