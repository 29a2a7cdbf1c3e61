package io.expression;

import java.util.Stack;

/**
 * The evaluator's operand stack. Popping an empty stack gives UNDEFINED instead of throwing, so an
 * operator that is short of operands sees undefined values.
 */
public class OperandStack extends Stack<Object> {

    @Override
    public synchronized Object pop() {
        if (isEmpty()) {
            return SpecialValue.UNDEFINED;
        }
        return super.pop();
    }

    @Override
    public synchronized Object peek() {
        if (isEmpty()) {
            return SpecialValue.UNDEFINED;
        }
        return super.peek();
    }
}
