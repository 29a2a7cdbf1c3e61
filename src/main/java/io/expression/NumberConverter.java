package io.expression;

import java.math.BigDecimal;

/**
 * Converts an operand to a number for the numeric operators.
 */
public final class NumberConverter {
    private NumberConverter() {
    }

    /**
     * Numbers pass through; a String is parsed as a decimal. Anything else, or a string that does
     * not parse, gives null.
     */
    public static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return new BigDecimal(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
