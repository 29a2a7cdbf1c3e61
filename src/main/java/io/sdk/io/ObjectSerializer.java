package io.sdk.io;

/**
 * Converts an object to the form a cache stores (serialize) and back (deserialize).
 */
public interface ObjectSerializer<T> {
    T deserialize(Object object);

    Object serialize(T object);
}
