/*
 * Wraps a flag's base evaluator so that each evaluation checks overrides first, then freeze state,
 * and only then the base evaluator. evaluate takes the override path when a store is present and
 * the request's evaluation context allows it. The store gets evaluateWithFreeze as its fallback.
 * evaluateWithFreeze either bypasses caching or lets the shared FlagState compute and keep the
 * value. The two static contexts are presets that the flags' peek methods pass in.
 */
package io.welleDex.flags;

import io.expression.EvaluationContext;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.text.ObfuscatedStrings;

/**
 * Wraps a flag's evaluator with override and freeze handling.
 *
 * @param <T>
 *           The type of value produced.
 */
public final class FlagEvaluator<T> implements Evaluator<T> {
   /**
    * Preset context with two switches set to false, used by peekCurrentValue.
    */
   public static final EvaluationContext PEEK_CURRENT = new EvaluationContext().set(ObfuscatedStrings.getString("qqPh"),
         false).set(ObfuscatedStrings.getString("qqPb"), false);

   /**
    * Same two switches as PEEK_CURRENT plus a third, all false, used by peekOriginalValue.
    */
   public static final EvaluationContext PEEK_ORIGINAL = new EvaluationContext().set(ObfuscatedStrings.getString("qqPh"),
         false).set(ObfuscatedStrings.getString("qqPb"), false).set(ObfuscatedStrings.getString("qqPR"),
               false);

   private final Flag flag;
   private final Evaluator<T> delegate;
   private final FlagState state;
   private final OverrideStore overrides;

   FlagEvaluator(@Nonnull Flag flag, @Nonnull Evaluator<T> delegate, @Nonnull FlagState state,
         @Nullable OverrideStore overrides) {
      this.flag = flag;
      this.delegate = delegate;
      this.state = state;
      this.overrides = overrides;
   }

   private T evaluateDelegate(@Nonnull final EvaluationRequest<T> request) {
      return delegate.evaluate(request);
   }

   /**
    * This switch defaults to true when absent. When it is off, nothing is cached, but a value that
    * is already frozen is still returned, converted from its stored string.
    */
   final T evaluateWithFreeze(@Nonnull final EvaluationRequest<T> request) {
      final EvaluationContext ctx = request.getEvaluationContext();

      if (!ctx.get(ObfuscatedStrings.getString("qqPD"), true)) {
         if (state.isFrozen()) {
            return request.getConverter().fromStringValue(state.getFrozenValue());
         }

         return evaluateDelegate(request);
      }

      // FlagState calls back here only when it needs a fresh value: on every call at Freeze.None,
      // otherwise once until invalidated.
      return state.getValue(new Callable<T>() {
         @Override
         @SuppressWarnings({"synthetic-access"})
         public final T call() {
            return evaluateDelegate(request);
         }
      }, request.getConverter());
   }

   @Override
   @SuppressWarnings({"synthetic-access"})
   public final T evaluate(@Nonnull final EvaluationRequest<T> request) {
      // With no store set through setOverrideStore, overrides are skipped entirely.
      if (overrides != null) {
         final EvaluationContext ctx = request.getEvaluationContext();

         // The switch defaults to true, so overrides apply unless the request turns them off.
         if (ctx.get(ObfuscatedStrings.getString("qqPI"), true)) {
            return overrides.getValue(flag.getName(), request.getConverter(), new Callable<T>() {
               @Override
               @SuppressWarnings("synthetic-access")
               public T call() {
                  return evaluateWithFreeze(request);
               }
            });
         }
      }

      return evaluateWithFreeze(request);
   }
}
