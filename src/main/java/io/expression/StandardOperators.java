package io.expression;

import io.featureflags.context.Context;

import java.util.Stack;

/**
 * The numeric comparison operators. In prefix order the first operand popped is the one written
 * first, so "lt a b" tests a &lt; b.
 */
public class StandardOperators {

    private interface Comparison {
        boolean test(int compared);
    }

    private final ExpressionEvaluator engine;

    public StandardOperators(final ExpressionEvaluator engine) {
        this.engine = engine;
    }

    public void extend() {
        addNumeric("lt", compared -> compared < 0);
        addNumeric("lte", compared -> compared <= 0);
        addNumeric("gt", compared -> compared > 0);
        addNumeric("gte", compared -> compared >= 0);
    }

    /**
     * Operands that do not convert to numbers give false.
     */
    private void addNumeric(String text, final Comparison comparison) {
        engine.addOperator(text, new ExpressionEvaluator.Operator() {
            @Override
            public void handle(ExpressionEvaluator engine, Stack<Object> operands, Context context,
                               EvaluationContext evaluationContext) {
                Number first = NumberConverter.toNumber(operands.pop());
                Number second = NumberConverter.toNumber(operands.pop());
                if (first == null || second == null) {
                    operands.push(Boolean.FALSE);
                    return;
                }
                operands.push(comparison.test(Double.compare(first.doubleValue(), second.doubleValue())));
            }
        });
    }
}
