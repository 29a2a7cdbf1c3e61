package io.featureflags.context;

/**
 * The caller's targeting data for one evaluation (user attributes and the like). Flags, the
 * expression evaluator and custom properties read values from it by key; it may be null wherever
 * an evaluation runs without targeting data.
 */
public interface Context {
    /**
     * @return the value stored under the key, or null when there is none.
     */
    Object get(String key);
}
