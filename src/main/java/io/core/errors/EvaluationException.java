package io.core.errors;

import io.sdk.errors.ErrorCategory;

/**
 * Thrown inside an operator when code supplied by the app (a custom property generator, for
 * example) fails. The evaluator hands the source and the cause to its error reporter.
 */
public class EvaluationException extends RuntimeException {
    private final ErrorCategory source;

    public EvaluationException(ErrorCategory source, Throwable cause) {
        super(cause);
        this.source = source;
    }

    public ErrorCategory getSource() {
        return source;
    }
}
