/*
 * Holds named values for one expression evaluation in an unsynchronized hash map; set rejects null
 * keys and values and returns the context for chaining.
 */
package io.expression;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import app.text.StringDecoder;

public final class EvaluationContext
{
	public static final String INVOKE_IMPRESSION_HANDLER =  StringDecoder.getString("q6laa");

	private final Map<String, Object> values = new HashMap<>();

	/**
	 * The stored value is cast unchecked to the caller's type, so a mismatch surfaces only where
	 * the result is used.
	 */
	public final <T> T get(@Nonnull String key, T defaultValue)
	{
		if (values.containsKey(key)) {
			return( (T) values.get(key) );
		}
		return defaultValue;
	}

	public final <T> EvaluationContext set(@Nonnull String key, @Nonnull T value) {
		if (key == null) {
			throw new IllegalArgumentException( StringDecoder.getString("q6laV"));
		}
		if (value == null) {
			throw new IllegalArgumentException( StringDecoder.getString("q6laq"));
		}
		values.put(key, value);
		return this;
	}

}
