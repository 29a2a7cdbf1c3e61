/*
 * Fixed set of converters between a flag's stored string, its typed value and an expression
 * EvaluationResult, with one converter each for STRING, BOOL, INT and DOUBLE. The private
 * constructor allows only the anonymous subclasses here. Number parse failures are logged and
 * turned into null, and most results of the wrong shape also yield null, so callers must handle
 * null.
 */
package io.welleDex.flags;

import io.expression.EvaluationResult;
import io.sdk.logging.LogFactory;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import app.text.ObfuscatedStrings;

public abstract class FlagValueType<T> {
    public static FlagValueType<String> STRING = new FlagValueType<String>() {
        @Override
        public final String fromStringValue(String value) {
            return value;
        }

        @Override
        public final String toStringValue(String value) {
            return (String) value;
        }

        @Override
        public final String fromEvaluationResult(EvaluationResult result) {
            return result.stringValue();
        }
    };

    public static FlagValueType<Boolean> BOOL = new FlagValueType<Boolean>() {
        @Override
        public final Boolean fromStringValue(String value) {
            // Only an exact, case-sensitive match with one stored literal gives TRUE; null and
            // every other string give FALSE.
            return ObfuscatedStrings.getString("qqP1").equals(value) ? Boolean.TRUE : Boolean.FALSE;
        }

        @Override
        public final String toStringValue(Boolean value) {
            // The value is unboxed, so null throws NullPointerException.
            return value?ObfuscatedStrings.getString("qqP9"):ObfuscatedStrings.getString("qqPn");
        }

        @Override
        public final Boolean fromEvaluationResult(EvaluationResult result) {
            // An undefined result gives null. Otherwise a native boolean wins, then a string is
            // matched against a stored literal, and a result with neither gives null.
            if (!result.isUndefined()) {
                if (result.boolValue() != null) {
                    return result.boolValue();
                } else {
                    String stringValue = result.stringValue();
                    if (stringValue != null) {
                        return ObfuscatedStrings.getString("qqPv").equals(stringValue) ? Boolean.TRUE : Boolean.FALSE;
                    }
                }
            }

            return null;
        }
    };

    public static FlagValueType<Integer> INT = new FlagValueType<Integer>() {
        private static Integer parseInteger(String value) {
            if (value != null) {
                try {
                    // "12" gives 12, while "1.5" or "12abc" logs a warning and gives null.
                    return Integer.parseInt(value);
                }catch (NumberFormatException numberFormatException) {

                    LogFactory.getLogger().warn(ObfuscatedStrings.getString("qqPU"), numberFormatException);
                    return null;
                }
            }
            return null;
        }

        @Override
        public final Integer fromStringValue(String value) {
            return parseInteger(value);
        }

        @Override
        public final String toStringValue(Integer value) {
            // A null value throws NullPointerException.
            return value.toString();
        }

        @Override
        public final Integer fromEvaluationResult(EvaluationResult result) {
            if (result.integerValue() != null) {
                // The integer is returned only when no double is present or the double equals it
                // exactly: 3 with 3.0 gives 3, and 3 with 3.5 gives null.
                if (result.doubleValue() == null || Double.compare(result.integerValue().intValue(), result.doubleValue().doubleValue()) == 0) {
                    return result.integerValue();
                }
            } else {
                if (result.stringValue() != null) {
                    // With no integer present, a string result is parsed instead.
                    return parseInteger(result.stringValue());
                }

                return result.integerValue();
            }

            return null;
        }
    };

    public static FlagValueType<Double> DOUBLE = new FlagValueType<Double>() {
        private static Double parseDoubleOrNull(String value) {
            if (value != null) {
                try {
                    return Double.parseDouble(value);
                }catch (NumberFormatException numberFormatException) {

                    LogFactory.getLogger().warn(ObfuscatedStrings.getString("qqPr"), numberFormatException);
                    return null;
                }
            }
            return null;
        }

        @Override
        public final Double fromStringValue(String value) {
            return parseDoubleOrNull(value);
        }

        @Override
        public final String toStringValue(Double value) {
            // The value is unboxed, so null throws NullPointerException.
            BigDecimal bigDecimal = BigDecimal.valueOf(value.doubleValue());
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
            // The scale keeps every digit Double.toString shows: 1.25 has scale 2 and prints
            // "1.25". A negative scale is clamped to 0. The root locale always uses a dot as the
            // decimal separator.
            numberFormat.setMaximumFractionDigits(Math.max(0, bigDecimal.scale()));
            // With grouping off, 1234567.0 prints "1234567". Its scale of 1 allows one fraction
            // digit, but the trailing zero is dropped.
            numberFormat.setGroupingUsed(false);
            return numberFormat.format(bigDecimal);
        }

        @Override
        public final Double fromEvaluationResult(EvaluationResult result) {
            // Precedence is a double first, then an integer widened to double, then a parsed
            // string.
            if (result.doubleValue() != null)
                return result.doubleValue();

            if (result.integerValue() != null)
                return Double.valueOf(result.integerValue().doubleValue());

            if (result.stringValue() != null)
                return parseDoubleOrNull(result.stringValue());

            return null;
        }
    };

    private FlagValueType() {
    }

    public abstract T fromStringValue(String value);

    public abstract String toStringValue(T value);

    public abstract T fromEvaluationResult(EvaluationResult result);
}
