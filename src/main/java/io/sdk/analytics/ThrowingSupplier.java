/*
 * A supplier whose apply may throw any exception to its caller.
 */
package io.sdk.analytics;

public interface ThrowingSupplier<T> {
    T apply() throws Exception;
}
