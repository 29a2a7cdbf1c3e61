package io.sdk.properties;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The custom properties by name (the app registers none, so lookups find nothing).
 */
public class CustomPropertyRegistry {
    private final Map<String, CustomProperty> properties = new ConcurrentHashMap<>();

    public CustomProperty getCustomPropertyByName(String name) {
        return name == null ? null : properties.get(name);
    }
}
