/*
 * Registers six custom operators on an expression evaluator so that targeting expressions can
 * concatenate strings, place a hashed input in a percentile bucket or a bucket range, read a flag
 * or experiment value, test a target group's condition, and check a stored group link. Each
 * operator pops its operands from the shared evaluation stack, taking the last-pushed operand
 * first, and pushes exactly one result back. The registry, link list, flag repository and
 * experiment manager given to the constructor are used only when an operator runs. extend must be
 * called before any expression that uses these operators is evaluated.
 */
package io.experiments.targeting.expression;

import io.featureflags.context.Context;
import io.expression.EvaluationContext;
import io.expression.ExpressionEvaluator;
import io.welleDex.flags.ExperimentManager;
import io.welleDex.flags.FlagRepository;
import io.toggles.flags.model.TargetGroup;
import io.welleDex.targeting.TargetGroupLinks;
import io.welleDex.targeting.TargetGroupRegistry;
import io.experiments.util.Hashing;

import java.math.BigDecimal;
import java.util.Stack;

import app.text.ObfuscatedStrings;

public class TargetingOperators {
    private ExpressionEvaluator evaluator;
    private TargetGroupRegistry groupRegistry;
    private TargetGroupLinks groupLinks;
    private FlagRepository featureFlags;
    private ExperimentManager experiments;

    public TargetingOperators(
        ExpressionEvaluator evaluator,
        TargetGroupRegistry groupRegistry,
        TargetGroupLinks groupLinks,
        FlagRepository featureFlags,
        ExperimentManager experiments
    ) {
        this.evaluator = evaluator;
        this.groupRegistry = groupRegistry;
        this.groupLinks = groupLinks;
        this.featureFlags = featureFlags;
        this.experiments = experiments;
    }

    public void extend() {
        this.evaluator.addOperator(
            ObfuscatedStrings.decode("qqHV"),
            new ExpressionEvaluator.Operator() {
                @Override
                public final void handle(
                    final ExpressionEvaluator evaluator,
                    final Stack<Object> stack,
                    final Context evalContext,
                    final EvaluationContext expressionContext
                ) {
                    final String suffix = (String)stack.pop();
                    final String prefix = (String)stack.pop();
                    // The suffix is popped first because it was pushed last, so it fills the first
                    // format argument and the prefix fills the second.
                    final Object[] objects = { suffix, prefix };
                    stack.push(String.format(ObfuscatedStrings.decode("qqHa"), objects));
                }
            }
        );

        this.evaluator.addOperator(
            ObfuscatedStrings.decode("qqH6"),
            new ExpressionEvaluator.Operator() {
                @Override
                public final void handle(
                    final ExpressionEvaluator evaluator,
                    final Stack<Object> stack,
                    final Context evalContext,
                    final EvaluationContext expressionContext
                ) {
                    // The threshold is the top operand and must be a BigDecimal, and the string to
                    // hash lies below it. An operand of the wrong type raises ClassCastException.
                    final double percentile = ((BigDecimal)stack.pop()).doubleValue();
                    final String input = (String)stack.pop();
                    // Maps the unsigned 32-bit hash of the input onto [0, 1)
                    double bucket = (Hashing.hash32(input) & 0xFFFFFFFFL) / (Math.pow(2, 32) - 1);
                    // Only a hash of 0xFFFFFFFF divides out to exactly 1.0, and it is folded to 0
                    // here. A hash of 0x80000000, for example, gives about 0.5000000001.
                    bucket = (bucket == 1.0) ? 0.0 : bucket;
                    // A bucket of 0.5000000001 passes for percentile 0.6 but not for 0.5. Because
                    // the comparison is inclusive, a percentile of 0 still admits a bucket of
                    // exactly 0.
                    stack.push(bucket <= percentile);
                }
            }
        );

        this.evaluator.addOperator(
            ObfuscatedStrings.decode("qqHN"),
            new ExpressionEvaluator.Operator() {
                @Override
                public final void handle(
                    final ExpressionEvaluator evaluator,
                    final Stack<Object> stack,
                    final Context evalContext,
                    final EvaluationContext expressionContext
                ) {
                    // The lower bound is on top of the stack, the upper bound is below it, and the
                    // string to hash is below both.
                    final double lower = ((BigDecimal)stack.pop()).doubleValue();
                    final double upper = ((BigDecimal)stack.pop()).doubleValue();
                    final String input = (String)stack.pop();
                    double bucket = (Hashing.hash32(input) & 0xFFFFFFFFL) / (Math.pow(2, 32) - 1);
                    bucket = (bucket == 1.0) ? 0.0 : bucket;
                    // The interval is half-open, so ranges [0, 0.5) and [0.5, 1) split every
                    // bucket between them with no overlap, because the bucket never reaches 1.
                    stack.push(bucket >= lower && bucket < upper);
                }
            }
        );

        this.evaluator.addOperator(
            ObfuscatedStrings.decode("qqHj"),
            new ExpressionEvaluator.Operator() {
                @Override
                public final void handle(
                    final ExpressionEvaluator evaluator,
                    final Stack<Object> stack,
                    final Context evalContext,
                    final EvaluationContext expressionContext
                ) {
                    final String name = (String)stack.pop();
                    // Lookup order is feature flag, then experiment, then a fixed fallback string.
                    // The operator therefore always pushes a non-null value, and a flag shadows an
                    // experiment with the same name.
                    String value = featureFlags.getValueForFeatureFlagByName(name, evalContext, expressionContext);
                    if (value == null) {
                        value = experiments.getExperimentValue(name, evalContext, expressionContext);
                        if (value == null) {
                            value = ObfuscatedStrings.decode("qqHq");
                        }
                    }

                    stack.push(value);
                }
            }
        );

        this.evaluator.addOperator(
            ObfuscatedStrings.decode("qqH3"),
            new ExpressionEvaluator.Operator() {
                @Override
                public final void handle(
                    final ExpressionEvaluator evaluator,
                    final Stack<Object> stack,
                    final Context evalContext,
                    final EvaluationContext expressionContext
                ) {
                    final String id = (String)stack.pop();
                    final TargetGroup group = groupRegistry.getTargetGroupById(id);
                    // An unknown group id yields false rather than an error, so rules that name a
                    // missing group simply do not match.
                    if (group == null) {
                        stack.push(false);
                    } else {
                        // The group's stored condition is evaluated recursively with the same two
                        // contexts, through the evaluator passed to the handler, and its boolean
                        // result is pushed.
                        stack.push(evaluator.evaluateExpression(group.getCondition(), evalContext, expressionContext).boolValue().booleanValue());
                    }
                }
            }
        );

        this.evaluator.addOperator(
            ObfuscatedStrings.decode("qqHl"),
            new ExpressionEvaluator.Operator() {
                @Override
                public final void handle(
                    final ExpressionEvaluator evaluator,
                    final Stack<Object> stack,
                    final Context evalContext,
                    final EvaluationContext expressionContext
                ) {
                    final String id = (String)stack.pop();
                    // Only exact membership in the persisted link list counts, and ids are
                    // compared with String.equals.
                    stack.push(groupLinks.isTargetGroupLinkPairedWith(id));
                }
            }
        );
    }
}
