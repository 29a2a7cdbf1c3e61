package io.expression;

import java.math.BigDecimal;

/**
 * UNDEFINED is the expression language's undefined value; it is also what fromToken gives for a
 * token that is neither a string literal nor a number. STRING and NUMBER classify literal tokens.
 */
public enum SpecialValue {
    UNDEFINED,
    STRING,
    NUMBER;

    /**
     * A string literal is at least two characters long and starts and ends with the same quote
     * character (any character that is not a letter, a digit or white space). A number is anything
     * BigDecimal parses.
     */
    public static SpecialValue fromToken(String token) {
        if (token == null) {
            return UNDEFINED;
        }
        if (token.length() >= 2) {
            char first = token.charAt(0);
            char last = token.charAt(token.length() - 1);
            if (first == last && !Character.isLetterOrDigit(first) && !Character.isWhitespace(first)
                    && first != '-' && first != '.' && first != '+') {
                return STRING;
            }
        }
        try {
            new BigDecimal(token);
            return NUMBER;
        } catch (NumberFormatException e) {
            return UNDEFINED;
        }
    }
}
