package io.expression;

/**
 * One token of an expression: an operand (Rand) with its value, an operator (Rator) with its text,
 * or an Unknown token that stops the evaluation.
 */
public class ExpressionToken {

    public enum TokenType {
        Rand,
        Rator,
        Unknown
    }

    private final TokenType type;
    private final Object value;

    public ExpressionToken(TokenType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public TokenType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
