/*
 * Pass-through that asks a flag for its double, int, boolean or string value in a Context,
 * forwarding the caller's default to the flag.
 */
package io.welleDex.flags;

import io.featureflags.context.Context;

public class DynamicFlagValues {

    public DynamicFlagValues() {

    }

    /**
     * The flag must be non-null, since each method only calls into it.
     */
    public double dynamicDouble(AbstractFlag flag, double defaultValue, Context ctx) {
        return flag.getDoubleValue(defaultValue, ctx);
    }

    public int dynamicInt(AbstractFlag flag, int defaultValue, Context ctx) {
        return flag.getIntValue(defaultValue, ctx);
    }

    public boolean dynamicIsEnabled(AbstractFlag flag, boolean defaultValue, Context ctx) {
        return flag.getBooleanValue(defaultValue, ctx);
    }

    public String dynamicVariant(AbstractFlag flag, String defaultValue, Context ctx) {
        return flag.getStringValue(defaultValue, ctx);
    }
}
