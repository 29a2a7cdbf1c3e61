package io.cache;

import io.sdk.io.ObjectSerializer;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Simple base for persistence implementations that translate data entities to a Map<String, Object> format.
 * <p/>
 * Subclasses should implement {@link #populateMap(Object, Map)} to map fields to properties of the map and
 * {@link #fromMap(java.util.Map)} to map values from the map back to the object.
 *
 * @param <T> entity type for the persistence serializer.
 */
public abstract class MapSerializer<T> implements ObjectSerializer<T>
{
	protected MapSerializer()
	{
	}

	/**
	 * Creates a new instance of an entity given the index map.
	 *
	 * @param index index map with values to use for initialization
	 * @return the new entity instance or null
	 */
	@Nullable
	public abstract T fromMap(@Nonnull Map<String, Object> index);

	/**
	 * Creates a new Map instance. May be overridden by subclasses.
	 *
	 * @return an empty map
	 */
	public Map<String, Object> createMap()
	{
		return new HashMap<>();
	}

	/**
	 * Populates the index map with data from the entity object. To be implemented by subclasses.
	 *
	 * @param object a valid object instance
	 * @param index  the index map to populate
	 */
	public abstract void populateMap(@Nonnull T object, @Nonnull Map<String, Object> index);

	/**
	 * This expects the map that serialize produced. A stored object that is not a Map fails with a
	 * ClassCastException.
	 */
	@Override
	public final T deserialize(Object object)
	{
		return fromMap((Map<String, Object>) object);
	}

	@Override
	public final Object serialize(@Nonnull T object)
	{
		// Each call gets a fresh map from createMap. When the map is written with
		// ObjectOutputStream, it and its values must be Serializable.
		Map<String, Object> map = createMap();
		populateMap(object, map);
		return map;
	}
}
