package io.expression;

import io.featureflags.context.Context;

import java.math.BigDecimal;

/**
 * The value an expression evaluated to, with typed views of it, and the context it was evaluated
 * with. A null value means the evaluation failed.
 */
public class EvaluationResult {
    private final Object value;
    private final Context context;

    public EvaluationResult(Object value, Context context) {
        this.value = value;
        this.context = context;
    }

    public Object getValue() {
        return value;
    }

    public Context getContext() {
        return context;
    }

    /**
     * True when the expression gave no value at all or the undefined value.
     */
    public boolean isUndefined() {
        return value == null || value == SpecialValue.UNDEFINED;
    }

    /**
     * @return the boolean value, or null when the value is not a Boolean.
     */
    public Boolean boolValue() {
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /**
     * @return a String as it is, a number in plain notation without trailing zeros, a Boolean as
     *         its Java text; any other value (undefined, lists, maps) gives null.
     */
    public String stringValue() {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof BigDecimal) {
            BigDecimal stripped = ((BigDecimal) value).stripTrailingZeros();
            return stripped.scale() < 0 ? stripped.setScale(0).toPlainString() : stripped.toPlainString();
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return null;
    }

    /**
     * @return the integer part of a numeric value, or null for any other value.
     */
    public Integer integerValue() {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return null;
    }

    /**
     * @return a numeric value as a double, or null for any other value.
     */
    public Double doubleValue() {
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return null;
    }
}
