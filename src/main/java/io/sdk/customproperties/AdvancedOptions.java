package io.sdk.customproperties;

import io.featureflags.context.Context;

/**
 * Optional behaviour of the property operator: how a property that is not registered is read.
 * Without a rule (or without these options) it is looked up in the evaluation context by name.
 */
public class AdvancedOptions {

    public interface DynamicPropertyRule {
        Object invoke(String propertyName, Context context);
    }

    private final DynamicPropertyRule dynamicPropertyRule;

    public AdvancedOptions(DynamicPropertyRule dynamicPropertyRule) {
        this.dynamicPropertyRule = dynamicPropertyRule;
    }

    public DynamicPropertyRule getDynamicPropertyRule() {
        return dynamicPropertyRule;
    }
}
