package io.welleDex.flags;

import javax.annotation.Nonnull;

/**
 * Represents a component that can transform an {@link EvaluationRequest} into a
 * value of type <code>&lt;T></code>.
 *
 * @param <T>
 *           The type of value that this evaluator will produce.
 */
public interface Evaluator<T> {
   /**
    * Produces a value of type <code>&lt;T></code> from the given
    * {@link EvaluationRequest request}.
    *
    * @param request
    *           The request describing the evaluation.
    * @return The evaluated value.
    */
   T evaluate(@Nonnull EvaluationRequest<T> request);
}
