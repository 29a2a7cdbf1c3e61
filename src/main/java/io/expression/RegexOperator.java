/*
 * Adds one operator to an ExpressionEvaluator. extend registers a handler that pops a flags
 * string, a pattern and a subject. The handler compiles the pattern with flags built from the
 * letters and pushes whether a match is found anywhere in the subject.
 */
package io.expression;

import io.featureflags.context.Context;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.text.StringDecoder;

public class RegexOperator {

    private final ExpressionEvaluator engine;

    public RegexOperator(final ExpressionEvaluator engine) {
        this.engine = engine;
    }

    public void extend() {
        final ExpressionEvaluator engine = this.engine;

        final ExpressionEvaluator.Operator regex = new ExpressionEvaluator.Operator() {
            @Override
            public final void handle(final ExpressionEvaluator engine, final Stack<Object> operands,
                                     final Context grammarContext, final EvaluationContext evaluationContext) {

                // Popped in written order: the flags first, then the pattern, then the subject
                // string.
                Object p1 = operands.pop();
                Object p2 = operands.pop();

                Object s = operands.pop();

                if (p1 instanceof String && p2 instanceof String && s instanceof String) {
                    String subject = (String) s;
                    String pattern = (String) p2;
                    String flags = (String) p1;

                    // Each recognised letter ORs in one Pattern flag, while unknown letters are
                    // ignored and repeats are harmless; for example, "is" gives CASE_INSENSITIVE |
                    // DOTALL.
                    int patternFlags = 0;
                    for (int ii = 0; ii < flags.length(); ++ii) {
                        char c = flags.charAt(ii);
                        if (c == 'i') patternFlags |= Pattern.CASE_INSENSITIVE;
                        if (c == 'x') patternFlags |= Pattern.COMMENTS;
                        if (c == 's') patternFlags |= Pattern.DOTALL;
                        if (c == 'm') patternFlags |= Pattern.MULTILINE;
                        if (c == 'w') patternFlags |= Pattern.UNICODE_CASE;
                    }


                    // An invalid pattern throws PatternSyntaxException, which the evaluator
                    // catches, yielding a null result.
                    Pattern p = Pattern.compile(pattern, patternFlags);
                    Matcher m = p.matcher(subject);

                    // find searches for a match anywhere in the subject rather than requiring the
                    // whole string to match.
                    operands.push(m.find());
                } else {
                    // Any non-string argument gives false, not UNDEFINED.
                    operands.push(Boolean.FALSE);
                }
            }
        };
        engine.addOperator(StringDecoder.getString("q6lq"), regex);
    }

}
