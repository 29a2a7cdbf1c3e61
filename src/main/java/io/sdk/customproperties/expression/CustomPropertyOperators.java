/*
 * Registers the "property" operator on an expression evaluator, so extend must run before
 * expressions that use it are evaluated. The handler resolves a name in a fixed order: registered
 * property, then the advanced options' dynamic rule, then the evaluation context. A runtime
 * failure in any of these is rethrown as an EvaluationException tagged CustomPropertyGenerator.
 * The result goes through toOperand before it is pushed.
 */
package io.sdk.customproperties.expression;

import io.core.errors.EvaluationException;
import io.expression.EvaluationContext;
import io.expression.ExpressionEvaluator;
import io.expression.SpecialValue;
import io.featureflags.context.Context;
import io.sdk.customproperties.AdvancedOptions;
import io.sdk.errors.ErrorCategory;
import io.sdk.properties.CustomProperty;
import io.sdk.properties.CustomPropertyRegistry;

import java.math.BigDecimal;
import java.util.Stack;

/**
 * Adds the property operator: "property name" pushes the value of the custom property of that
 * name (numbers as decimals, so the numeric operators take them), or undefined when there is none.
 */
public class CustomPropertyOperators {
    private final ExpressionEvaluator evaluator;
    private final CustomPropertyRegistry registry;
    private final AdvancedOptions advancedOptions;

    public CustomPropertyOperators(ExpressionEvaluator evaluator, CustomPropertyRegistry registry,
                                   AdvancedOptions advancedOptions) {
        this.evaluator = evaluator;
        this.registry = registry;
        this.advancedOptions = advancedOptions;
    }

    public void extend() {
        evaluator.addOperator("property", new ExpressionEvaluator.Operator() {
            @Override
            public void handle(ExpressionEvaluator engine, Stack<Object> operands, Context context,
                               EvaluationContext evaluationContext) {
                // The operator takes exactly one operand and pushes exactly one, so the stack
                // depth is unchanged.
                Object name = operands.pop();
                // A name that is not a string yields undefined instead of an error.
                if (!(name instanceof String)) {
                    operands.push(SpecialValue.UNDEFINED);
                    return;
                }
                Object value;
                CustomProperty property = registry.getCustomPropertyByName((String) name);
                try {
                    if (property != null) {
                        value = property.getValue(context);
                    } else if (advancedOptions != null && advancedOptions.getDynamicPropertyRule() != null) {
                        value = advancedOptions.getDynamicPropertyRule().invoke((String) name, context);
                    } else {
                        // With no context, the value is null, which becomes undefined.
                        value = context != null ? context.get((String) name) : null;
                    }
                } catch (RuntimeException e) {
                    // Only RuntimeException is wrapped here; an Error passes through as it is.
                    throw new EvaluationException(ErrorCategory.CustomPropertyGenerator, e);
                }
                operands.push(toOperand(value));
            }
        });
    }

    /**
     * Decimal text avoids binary expansion: a Double 0.1 becomes BigDecimal "0.1" and an Integer 5
     * becomes "5". Strings, booleans and other values are pushed unchanged.
     */
    private static Object toOperand(Object value) {
        if (value == null) {
            return SpecialValue.UNDEFINED;
        }
        if (value instanceof BigDecimal) {
            return value;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        return value;
    }
}
