package io.sdk.io;

/**
 * A persistent slot for one object; FileCache keeps it in a file.
 */
public interface CacheStore<T> {
    boolean exists();

    /**
     * @return the stored object, or null when nothing (readable) is stored.
     */
    T read();

    void write(T object);

    void remove();
}
