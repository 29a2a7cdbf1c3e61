/*
 * Declares two-way conversion between a type T and its JSON text or byte form, with failures
 * reported as JSONException.
 */
package io.featureflags.analytics.serialization;

import org.json.JSONException;

public interface JsonSerializer<T> {
    T fromJson(String paramString)
            throws JSONException;
    T fromJson(byte[] paramArrayOfByte)
            throws JSONException;
    byte[] toBytes(T paramT)
            throws JSONException;
    String toJson(T paramT)
            throws JSONException;
}
