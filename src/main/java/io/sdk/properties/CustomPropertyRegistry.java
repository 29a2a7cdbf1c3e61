package io.sdk.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The custom properties by name; adding a property under a name already present replaces it.
 */
public class CustomPropertyRegistry {
    private final Map<String, CustomProperty> properties = new ConcurrentHashMap<>();

    public void addCustomProperty(CustomProperty property) {
        properties.put(property.getName(), property);
    }

    public CustomProperty getCustomPropertyByName(String name) {
        return name == null ? null : properties.get(name);
    }

    public Collection<CustomProperty> getAllCustomProperties() {
        return new ArrayList<>(properties.values());
    }
}
