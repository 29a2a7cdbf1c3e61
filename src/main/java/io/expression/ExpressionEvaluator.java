package io.expression;

import io.featureflags.context.Context;

import java.util.Stack;

/**
 * Evaluates prefix expressions with a table of named operators. ExpressionEvaluator2 is the
 * implementation; operator sets (standard, regex, targeting, custom properties) extend it through
 * addOperator.
 */
public interface ExpressionEvaluator {

    /**
     * One operator of the expression language. It pops its operands from the stack and pushes its
     * result.
     */
    interface Operator {
        void handle(ExpressionEvaluator engine, Stack<Object> operands, Context context,
                    EvaluationContext evaluationContext);
    }

    /**
     * Registers the operator under its text; an operator already registered under the same text is
     * replaced.
     */
    void addOperator(String text, Operator operator);

    EvaluationResult evaluateExpression(String expression);

    EvaluationResult evaluateExpression(String expression, Context context);

    EvaluationResult evaluateExpression(String expression, Context context, EvaluationContext evaluationContext);
}
