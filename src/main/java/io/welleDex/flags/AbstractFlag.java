/*
 * Base flag that keeps its type, default and variations as strings, and turns every typed read
 * into one evaluation through getEvaluator. All the typed getters funnel into evaluate, which
 * substitutes an empty EvaluationContext when none is given and builds an EvaluationRequest
 * carrying the type's converter. The evaluator is an ExpressionBinding over the current parser,
 * condition and publisher. Other components set the name, parser, condition and publisher after
 * construction; the last three are volatile, so a reading thread sees the latest value set. The
 * primitive getters turn a null result into false, 0 or 0.0, or into the caller's default.
 */
package io.welleDex.flags;

import io.cache.ExpressionBinding;
import io.expression.EvaluationContext;
import io.expression.ExpressionEvaluator;
import io.featureflags.context.Context;
import io.sdk.pubsub.EventPublisher;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Base of every flag. A flag keeps its default and its variations in string form (the form
 * overrides and frozen values take too). Its value comes from the condition of the experiment
 * that covers it, evaluated by the parser the experiment manager sets; with no condition, or when
 * the condition gives nothing usable, the caller's alternative default or else the flag's default
 * is used. Subclasses wrap getEvaluator with override and freeze handling.
 */
public abstract class AbstractFlag {
    /**
     * Null until setName is called; unlike the evaluation fields below, it is not volatile.
     */
    private String name;
    private final String defaultValue;
    /**
     * Built by withDefaultFirst: it holds no nulls and no repeats, and its first entry is the
     * default whenever the default is non-null.
     */
    private final String[] variations;
    private final FlagValueType<?> type;
    private volatile ExpressionEvaluator parser;
    /**
     * Starts empty, so a flag whose condition was never set evaluates to its defaults.
     */
    private volatile Optional<String> condition = Optional.empty();
    private volatile EventPublisher<FlagTargetInfo> pubsub;

    protected AbstractFlag(boolean defaultValue) {
        // Boolean flags always offer both values; the default is moved to the front, so with
        // default true the true form is listed before the false form.
        this(FlagValueType.BOOL, FlagValueType.BOOL.toStringValue(defaultValue),
                new String[]{FlagValueType.BOOL.toStringValue(false), FlagValueType.BOOL.toStringValue(true)});
    }

    protected AbstractFlag(int defaultValue) {
        // The cast selects the two-argument int constructor; with a null variations array, the
        // list holds only the default.
        this(defaultValue, (int[]) null);
    }

    protected AbstractFlag(int defaultValue, int[] variations) {
        this(FlagValueType.INT, FlagValueType.INT.toStringValue(defaultValue), intStrings(variations));
    }

    protected AbstractFlag(double defaultValue) {
        this(defaultValue, (double[]) null);
    }

    protected AbstractFlag(double defaultValue, double[] variations) {
        this(FlagValueType.DOUBLE, FlagValueType.DOUBLE.toStringValue(defaultValue), doubleStrings(variations));
    }

    protected AbstractFlag(String defaultValue, String[] variations) {
        this(FlagValueType.STRING, defaultValue, variations);
    }

    private AbstractFlag(FlagValueType<?> type, String defaultValue, String[] variations) {
        this.type = type;
        this.defaultValue = defaultValue;
        this.variations = withDefaultFirst(defaultValue, variations);
    }

    /**
     * A null array stays null, so withDefaultFirst treats it as having no variations.
     */
    private static String[] intStrings(int[] values) {
        if (values == null) {
            return null;
        }
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = FlagValueType.INT.toStringValue(values[i]);
        }
        return result;
    }

    private static String[] doubleStrings(double[] values) {
        if (values == null) {
            return null;
        }
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = FlagValueType.DOUBLE.toStringValue(values[i]);
        }
        return result;
    }

    /**
     * The default comes first, then the given variations in order, without repeats.
     */
    private static String[] withDefaultFirst(String defaultValue, String[] variations) {
        // Example: default "b" with variations "a", "b", null, "a" gives "b", "a"; the contains
        // check is linear, so building the list is quadratic in the number of variations.
        List<String> all = new ArrayList<>();
        // A null default is left out, so the result can be empty or can start with a variation.
        if (defaultValue != null) {
            all.add(defaultValue);
        }
        if (variations != null) {
            for (String variation : variations) {
                if (variation != null && !all.contains(variation)) {
                    all.add(variation);
                }
            }
        }
        return all.toArray(new String[0]);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String[] getVariations() {
        // A copy is returned so that callers cannot reorder or replace the flag's variations.
        return variations.clone();
    }

    /**
     * The kind of value this flag holds, as FlagSerializer reports it.
     */
    public String getType() {
        // Compares by identity against the FlagValueType constants; any type other than BOOL, INT
        // and DOUBLE reports "string".
        if (type == FlagValueType.BOOL) {
            return "bool";
        }
        if (type == FlagValueType.INT) {
            return "int";
        }
        if (type == FlagValueType.DOUBLE) {
            return "double";
        }
        return "string";
    }

    public void setParser(ExpressionEvaluator parser) {
        this.parser = parser;
    }

    /**
     * An empty condition takes the flag out of any experiment, so it evaluates to its default.
     */
    public void setCondition(Optional<String> condition) {
        // A null argument is stored as empty, so condition is never null and the orElse in
        // getEvaluator cannot fail.
        this.condition = condition == null ? Optional.empty() : condition;
    }

    public void setPubsub(EventPublisher<FlagTargetInfo> pubsub) {
        this.pubsub = pubsub;
    }

    /**
     * The plain evaluator: the experiment condition, then the defaults. It publishes the
     * impression of each evaluation.
     */
    @Nonnull
    protected <T> Evaluator<T> getEvaluator() {
        // A new binding is made on each call and captures the current parser, publisher and
        // condition, so a setter called during an evaluation only affects later evaluations; an
        // empty condition is passed as null.
        return new ExpressionBinding<>(this, pubsub, parser, condition.orElse(null), defaultValue);
    }

    private <T> T evaluate(String alternativeDefault, Context context, EvaluationContext evaluationContext,
                           FlagValueType<T> converter) {
        // A null evaluation context is replaced by a fresh one, so the evaluator never receives
        // null settings from this path.
        EvaluationContext settings = evaluationContext != null ? evaluationContext : new EvaluationContext();
        Evaluator<T> evaluator = getEvaluator();
        // The alternative default, the context, the converter and the settings travel together in
        // one request to the evaluator.
        return evaluator.evaluate(new EvaluationRequest<>(alternativeDefault, context, converter, settings));
    }

    public boolean getBooleanValue() {
        return getBooleanValue((Context) null);
    }

    public boolean getBooleanValue(Context context) {
        Boolean value = getBooleanValue(null, context, null);
        // A null result reads as false.
        return value != null && value;
    }

    public boolean getBooleanValue(boolean defaultValue, Context context) {
        // The primitive default goes in as the string-form alternative default and is also
        // returned if the result is still null; for example, getBooleanValue(true, ctx) gives true
        // on a null result.
        Boolean value = getBooleanValue(FlagValueType.BOOL.toStringValue(defaultValue), context, null);
        return value != null ? value : defaultValue;
    }

    public Boolean getBooleanValue(String alternativeDefault, Context context, EvaluationContext evaluationContext) {
        return evaluate(alternativeDefault, context, evaluationContext, FlagValueType.BOOL);
    }

    public int getIntValue() {
        return getIntValue((Context) null);
    }

    public int getIntValue(Context context) {
        Integer value = getIntValue(null, context, null);
        // A null result reads as 0.
        return value != null ? value : 0;
    }

    public int getIntValue(int defaultValue, Context context) {
        Integer value = getIntValue(FlagValueType.INT.toStringValue(defaultValue), context, null);
        // Same pattern as the boolean form: the default is sent as a string and also covers a null
        // result.
        return value != null ? value : defaultValue;
    }

    public Integer getIntValue(String alternativeDefault, Context context, EvaluationContext evaluationContext) {
        return evaluate(alternativeDefault, context, evaluationContext, FlagValueType.INT);
    }

    public double getDoubleValue() {
        return getDoubleValue((Context) null);
    }

    public double getDoubleValue(Context context) {
        Double value = getDoubleValue(null, context, null);
        // A null result reads as 0.0.
        return value != null ? value : 0.0;
    }

    public double getDoubleValue(double defaultValue, Context context) {
        Double value = getDoubleValue(FlagValueType.DOUBLE.toStringValue(defaultValue), context, null);
        return value != null ? value : defaultValue;
    }

    public Double getDoubleValue(String alternativeDefault, Context context, EvaluationContext evaluationContext) {
        return evaluate(alternativeDefault, context, evaluationContext, FlagValueType.DOUBLE);
    }

    public String getStringValue() {
        return getStringValue((Context) null);
    }

    public String getStringValue(Context context) {
        // String reads return null as it is, unlike the primitive getters, which replace it.
        return getStringValue(null, context, null);
    }

    public String getStringValue(String defaultValue, Context context) {
        // The caller's default is already a string, so it becomes the alternative default without
        // conversion.
        return getStringValue(defaultValue, context, null);
    }

    /**
     * The value in string form under the given evaluation settings, whatever the flag's type: this
     * is what the targeting operators compare.
     */
    public String getStringValue(Context context, EvaluationContext evaluationContext) {
        return getStringValue(null, context, evaluationContext);
    }

    public String getStringValue(String alternativeDefault, Context context, EvaluationContext evaluationContext) {
        return evaluate(alternativeDefault, context, evaluationContext, FlagValueType.STRING);
    }
}
