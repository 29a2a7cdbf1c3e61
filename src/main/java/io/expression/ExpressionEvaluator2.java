/*
 * Evaluates prefix-notation expressions with a stack. The constructor fills a map from operator
 * text to Operator handlers: first its own built-ins, then those from StandardOperators and
 * RegexOperator. evaluateExpression tokenizes the input using that map's keys. It walks the tokens
 * from last to first, so operands are pushed and each operator pops its arguments, with the first
 * written argument coming off first. The top of the stack after the walk is the result. Failures
 * are logged, and an EvaluationException is also passed to the ErrorReporter, so callers get a
 * null value rather than an exception.
 */
package io.expression;

import io.core.hashing.StringHasher;
import android.util.Base64;
import io.featureflags.context.Context;
import io.sdk.logging.LogFactory;
import io.sdk.errors.DefaultErrorReporter;
import io.sdk.errors.ErrorReporter;
import io.core.errors.EvaluationException;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import app.text.StringDecoder;

public class ExpressionEvaluator2 implements ExpressionEvaluator {

    /**
     * Keyed by the operator text the tokenizer matches. HashMap.put lets a later registration
     * under the same key replace an earlier one, so the StandardOperators and RegexOperator calls
     * at the end of the constructor can override a built-in.
     */
    private final HashMap<String, Operator> operators;

    /**
     * Receives the source and cause of each EvaluationException caught in evaluateExpression;
     * other exceptions are only logged.
     */
    private final ErrorReporter errorHandler;

    public ExpressionEvaluator2() {
        this(new DefaultErrorReporter());
    }

    public ExpressionEvaluator2(final ErrorReporter errorHandler) {
        this.operators = new HashMap<>();
        this.errorHandler = errorHandler;

        final Operator isUndefined = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {
                // Only a SpecialValue can be undefined, so any other value, including a real
                // Boolean, yields false without further comparison.
                Object p1 = operands.pop();
                if (!(p1 instanceof SpecialValue)) {
                    operands.push(Boolean.FALSE);
                    return;
                }
                operands.push(((SpecialValue) p1) == SpecialValue.UNDEFINED);
            }
        };

        addOperator(StringDecoder.getString("q6lV"), isUndefined);

        final Operator now = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {
                // Pushes epoch milliseconds, unlike the seconds-converting operator further down;
                // a clock at 1500 ms gives 1500, not 1.5.
                operands.push(new BigDecimal(System.currentTimeMillis()));
            }
        };

        addOperator(StringDecoder.getString("q6l6"), now);

        final Operator andOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                // Both operands are popped before the test, so the stack stays balanced even when
                // the first is false. UNDEFINED is treated as false, and any other non-Boolean
                // fails the cast, which evaluateExpression catches, returning a null result.
                Object p1 = operands.pop();
                Object p2 = operands.pop();

                p1 = (!(p1 instanceof Boolean) && p1.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p1;
                p2 = (!(p2 instanceof Boolean) && p2.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p2;

                operands.push((Boolean) p1 && (Boolean) p2);
            }
        };
        addOperator(StringDecoder.getString("q6lN"), andOp);


        final Operator orOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                // Uses the same normalisation as the conjunction above: both values are consumed,
                // UNDEFINED becomes false, and the result is their disjunction.
                Object p1 = operands.pop();
                Object p2 = operands.pop();

                p1 = (!(p1 instanceof Boolean) && p1.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p1;
                p2 = (!(p2 instanceof Boolean) && p2.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p2;

                operands.push((Boolean) p1 || (Boolean) p2);

            }
        };
        addOperator(StringDecoder.getString("q6lj"), orOp);

        final Operator boolNotEqualOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {
                // After UNDEFINED is mapped to false, the two values are compared with equals and
                // the negation is pushed; Boolean.TRUE against any non-Boolean is unequal, since
                // Boolean.equals requires a Boolean.
                Object p1 = operands.pop();
                Object p2 = operands.pop();

                p1 = (!(p1 instanceof Boolean) && p1.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p1;
                p2 = (!(p2 instanceof Boolean) && p2.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p2;

                operands.push(!p1.equals(p2));
            }
        };
        addOperator(StringDecoder.getString("q6l3"), boolNotEqualOp);

        final Operator numberNotEqualOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                Object p1 = operands.pop();
                Object p2 = operands.pop();

                // Starts false and stays false when NumberConverter returns null for either side,
                // so this not-equal and the equal operator below both report false for such an
                // operand.
                boolean result = false;
                Number firstNumber = NumberConverter.toNumber(p1);
                if (firstNumber != null) {
                    Number secondNumber = NumberConverter.toNumber(p2);
                    if (secondNumber != null) {
                        // Double.compare treats NaN as equal to itself and 0.0 as greater than
                        // -0.0, unlike ==. For example, 1 and 1.0 compare as 0, so this pushes
                        // false.
                        int cmp = Double.compare(firstNumber.doubleValue(), secondNumber.doubleValue());
                        result = cmp != 0;
                    }
                }
                operands.push(result);
            }
        };
        addOperator(StringDecoder.getString("q6ll"), numberNotEqualOp);

        final Operator boolEqualOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                Object p1 = operands.pop();
                Object p2 = operands.pop();

                // UNDEFINED on either side is replaced by false before equals, so UNDEFINED
                // compared with false gives true.
                p1 = (!(p1 instanceof Boolean) && p1.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p1;
                p2 = (!(p2 instanceof Boolean) && p2.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p2;

                operands.push(p1.equals(p2));
            }
        };
        addOperator(StringDecoder.getString("q6lE"), boolEqualOp);

        final Operator numberEqualOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {
                Object p1 = operands.pop();
                Object p2 = operands.pop();

                // Uses the same conversion as the not-equal operator: 2 and 2.0 become equal
                // doubles and push true, while an operand NumberConverter returns null for pushes
                // false.
                boolean result = false;
                Number firstNumber = NumberConverter.toNumber(p1);
                if (firstNumber != null) {
                    Number secondNumber = NumberConverter.toNumber(p2);
                    if (secondNumber != null) {
                        int cmp = Double.compare(firstNumber.doubleValue(), secondNumber.doubleValue());
                        result = cmp == 0;
                    }
                }
                operands.push(result);
            }
        };
        addOperator(StringDecoder.getString("q6lo"), numberEqualOp);

        final Operator notOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {
                Object p1 = operands.pop();
                // UNDEFINED negates to true; any other non-Boolean fails the cast.
                p1 = (!(p1 instanceof Boolean) && p1.equals(SpecialValue.UNDEFINED)) ? Boolean.FALSE : p1;
                operands.push(!(Boolean) p1);
            }
        };
        addOperator(StringDecoder.getString("q6lg"), notOp);

        final Operator trinaryOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                // The written order is condition, then the true branch, then the false branch.
                // Both branches have already been evaluated and are popped, and only the chosen
                // one is pushed back. A non-Boolean condition fails the unboxing cast.
                boolean condition = (Boolean) operands.pop();
                Object onTrue = operands.pop();
                Object onFalse = operands.pop();

                if (condition) {
                    operands.push(onTrue);
                } else {
                    operands.push(onFalse);
                }
            }
        };
        addOperator(StringDecoder.getString("q6lm"), trinaryOp);

        final Operator inArrayOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {
                // The element is written before the collection. Only an ArrayList is searched,
                // with contains using equals; anything else yields false.
                Object element = operands.pop();
                Object array = operands.pop();


                if (!(array instanceof ArrayList)) {
                    operands.push(false);
                    return;
                }
                operands.push(((ArrayList<?>) array).contains(element));
            }
        };
        addOperator(StringDecoder.getString("q6lQ"), inArrayOp);

        final Operator hashOp = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                Object item = operands.pop();

                // Non-string input gives UNDEFINED instead of a hash, which the boolean operators
                // above then treat as false.
                if (!(item instanceof String)) {
                    operands.push(SpecialValue.UNDEFINED);
                    return;
                }

                operands.push(StringHasher.hash((String) item));
            }
        };
        addOperator(StringDecoder.getString("q6lf"), hashOp);

        final Operator strf = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                Object p1 = operands.pop();
                Object p2 = operands.pop();

                if (p1 instanceof String && p2 instanceof String) {
                    // Both strings go to String.format in written order; if either operand is not
                    // a String, the result is UNDEFINED.
                    String result = String.format(StringDecoder.getString("q6laY"), (String) p1, (String) p2);
                    operands.push(result);
                } else {
                    operands.push(SpecialValue.UNDEFINED);
                }
            }
        };
        addOperator(StringDecoder.getString("q6lY"), strf);

        final Operator fromBase64Operator = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                Object encoded = operands.pop();
                if (!(encoded instanceof String)) {
                    operands.push(SpecialValue.UNDEFINED);
                    return;
                }

                // Flag 0 selects Android's default Base64 decoding. Malformed input throws
                // IllegalArgumentException, which evaluateExpression catches and turns into a null
                // result.
                byte[] base64Bytes = Base64.decode((String) encoded, 0);
                String result = new String(base64Bytes, Charset.forName(StringDecoder.getString("q6lad")));
                operands.push(result);
            }
        };
        addOperator(StringDecoder.getString("q6lL"), fromBase64Operator);


        final Operator toUnixSeconds = new Operator() {
            @Override
            public void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                               final Context grammarContext, final EvaluationContext evaluationContext) {

                Object rawTime = operands.pop();

                // Calendar and Date are both reduced to epoch milliseconds and divided by 1000.0,
                // so 1500 ms becomes 1.5. The BigDecimal is built from the double, so a fraction
                // not exact in binary, such as 1.234, carries the double's full binary expansion.
                // Any other input gives UNDEFINED.
                if (rawTime instanceof Calendar) {
                    long epochMillis = ((Calendar) rawTime).getTimeInMillis();
                    BigDecimal epochSeconds = new BigDecimal((double) epochMillis / 1000.0);
                    operands.push(epochSeconds);
                    return;
                } else if (rawTime instanceof Date) {
                    long epochMillis = ((Date) rawTime).getTime();
                    BigDecimal epochSeconds = new BigDecimal((double) epochMillis / 1000.0);
                    operands.push(epochSeconds);
                    return;
                }

                operands.push(SpecialValue.UNDEFINED);
            }
        };
        addOperator(StringDecoder.getString("q6lC"), toUnixSeconds);


        // These run after the built-ins, so any key they register that matches a built-in replaces
        // it.
        StandardOperators sp = new StandardOperators(this);
        sp.extend();

        RegexOperator ro = new RegexOperator(this);
        ro.extend();
    }


    @Override
    public void addOperator(final String text, final Operator operator) {
        // Only keys present when evaluateExpression runs are recognised, since the tokenizer is
        // given this map's key set.
        operators.put(text, operator);
    }

    @Override
    public EvaluationResult evaluateExpression(final String string) {
        // Creates a new EvaluationContext for each call and passes a null user context.
        return evaluateExpression(string, null, new EvaluationContext());
    }

    @Override
    public EvaluationResult evaluateExpression(final String string, Context sharedUserContext) {
        return evaluateExpression(string, sharedUserContext, new EvaluationContext());
    }

    @Override
    public EvaluationResult evaluateExpression(final String string, Context sharedUserContext,
                                               final EvaluationContext evaluationContext) {


        // Message text for the warning logged on any failure.
        final String except = StringDecoder.getString("q6ly");
        final Stack<Object> operands = new OperandStack();
        // The operator keys let the tokenizer tell operator tokens from operands.
        final List<ExpressionToken> tokens = new ExpressionTokenizer(string, operators.keySet()).getTokens();
        final Deque<ExpressionToken> dequeTokens = new ArrayDeque<ExpressionToken>(tokens);

        Object returnResult = null;

        try {
            // The walk runs in reverse: for tokens op, a, b the stack receives b then a, so op
            // pops a first.
            Iterator<ExpressionToken> iterator = dequeTokens.descendingIterator();
            while (iterator.hasNext()) {

                ExpressionToken token = iterator.next();

                // Operand tokens push their value unchanged.
                if (token.getType() == ExpressionToken.TokenType.Rand) {
                    operands.push(token.getValue());
                    continue;
                }

                // A token that is neither operand nor operator ends evaluation at once with a null
                // value, without logging.
                if (token.getType() != ExpressionToken.TokenType.Rator) {
                    return new EvaluationResult(null, sharedUserContext);
                }

                Operator operator = operators.get(token.getValue().toString());

                // Operator text with no registered handler is skipped, leaving its operands on the
                // stack.
                if (operator != null) {
                    operator.handle(this, operands, sharedUserContext, evaluationContext);
                }
            }

            // Only the top value is returned; any values left below it are dropped.
            returnResult = operands.pop();
        } catch (EvaluationException e) {
            // Reports the exception's source and cause first, then logs the same warning as the
            // generic branch.
            this.errorHandler.invoke(e.getSource(), e.getCause());
            LogFactory.getLogger().warn(except, e);
        } catch (Exception e) {
            // Any other failure, such as a cast error inside an operator, is only logged, and
            // returnResult stays null.
            LogFactory.getLogger().warn(except, e);

        }


        // Built whether or not evaluation succeeded, so callers see a failure as a null value, not
        // an exception.
        return new EvaluationResult(returnResult, sharedUserContext);


    }

}
