package io.welleDex.flags;

import io.sdk.context.EvaluationContext;

/**
 * Delegates to the AbstractFlag typed getters, passing the caller's default and evaluation
 * context.
 */
public class DynamicFlagValues {

    public DynamicFlagValues() {

    }

    public double dynamicDouble(AbstractFlag flag, double defaultValue, EvaluationContext ctx) {
        return flag.getDoubleValue(defaultValue, ctx);
    }

    public int dynamicInt(AbstractFlag flag, int defaultValue, EvaluationContext ctx) {
        return flag.getIntValue(defaultValue, ctx);
    }

    public boolean dynamicIsEnabled(AbstractFlag flag, boolean defaultValue, EvaluationContext ctx) {
        return flag.getBooleanValue(defaultValue, ctx);
    }

    public String dynamicVariant(AbstractFlag flag, String defaultValue, EvaluationContext ctx) {
        return flag.getStringValue(defaultValue, ctx);
    }
}
