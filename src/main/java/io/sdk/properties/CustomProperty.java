package io.sdk.properties;

import io.featureflags.context.Context;

/**
 * A named value that conditions can test: either fixed, or computed from the evaluation context
 * each time it is read.
 */
public class CustomProperty {

    public interface Generator {
        Object generate(Context context);
    }

    private final String name;
    private final Object value;
    private final Generator generator;

    public CustomProperty(String name, Object value) {
        this.name = name;
        this.value = value;
        this.generator = null;
    }

    public CustomProperty(String name, Generator generator) {
        this.name = name;
        this.value = null;
        this.generator = generator;
    }

    public String getName() {
        return name;
    }

    /**
     * A generator's failure propagates to the caller.
     */
    public Object getValue(Context context) {
        return generator != null ? generator.generate(context) : value;
    }
}
