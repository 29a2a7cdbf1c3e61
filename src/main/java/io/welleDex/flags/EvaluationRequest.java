package io.welleDex.flags;

import io.featureflags.context.Context;
import io.expression.EvaluationContext;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Represents a request to evaluate a flag.
 *
 * @param <T>
 *           The type of the evaluated value.
 */
public class EvaluationRequest<T> {
   /**
    * Kept in string form, as frozen and override values are.
    */
   @Nullable
   private final String alternativeDefaultValue;
   /**
    * Null means evaluation without targeting data, as the peek methods pass.
    */
   @Nullable
   private final Context context;
   @Nonnull
   private final FlagValueType<T> converter;
   /**
    * FlagEvaluator reads its override and freeze switches here. Both are on when a key is absent.
    */
   @Nonnull
   private final EvaluationContext evaluationContext;

   /**
    * Creates a new {@link EvaluationRequest} and sets the evaluation-specific
    * parameters.
    *
    * @param alternativeDefaultValue
    *           The alternative default value.
    * @param context
    *           The {@link Context} used for evaluation.
    * @param converter
    *           The value converter.
    * @param evaluationContext
    *           The contextual evaluation information.
    */
   public EvaluationRequest(@Nullable String alternativeDefaultValue, @Nullable Context context,
         @Nonnull FlagValueType<T> converter, @Nonnull EvaluationContext evaluationContext) {
      // No null checks are made here; the annotations only document the contract.
      this.alternativeDefaultValue = alternativeDefaultValue;
      this.context = context;
      this.converter = converter;
      this.evaluationContext = evaluationContext;
   }

   /**
    * @return The alternative default value.
    */
   @Nullable
   public String getAlternativeDefaultValue() {
      return alternativeDefaultValue;
   }

   /**
    * @return The {@link Context} used for evaluation.
    */
   @Nullable
   public Context getContext() {
      return context;
   }

   /**
    * @return The value converter.
    */
   @Nonnull
   public FlagValueType<T> getConverter() {
      return converter;
   }

   /**
    * @return The contextual evaluation information.
    */
   @Nonnull
   public EvaluationContext getEvaluationContext() {
      return evaluationContext;
   }
}
