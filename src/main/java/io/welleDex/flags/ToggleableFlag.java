package io.welleDex.flags;

import io.sdk.context.EvaluationContext;

/**
 * Enable and disable actions, each with or without an evaluation context. Each returns a
 * ToggleableFlag, so calls can be chained.
 */
public interface ToggleableFlag extends Flag {

    ToggleableFlag disabled(FlagAction action);

    ToggleableFlag disabled(FlagAction action, EvaluationContext evaluationContext);

    ToggleableFlag enabled(FlagAction action);

    ToggleableFlag enabled(FlagAction action, EvaluationContext evaluationContext);

    boolean isEnabled();

    boolean isEnabled(EvaluationContext evaluationContext);
}
