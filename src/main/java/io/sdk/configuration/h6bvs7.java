package io.sdk.configuration;

import io.featureflags.core.FlagFactory;
import io.welleDex.flags.AbstractFlag;
import io.welleDex.flags.DynamicFlagValues;
import io.welleDex.flags.FlagRepository;

import java.util.function.Supplier;

/**
 * The flag SDK's dynamic API: reads a flag by name with the caller's default. A name read for the
 * first time gets a flag of the matching kind, created with that default and registered, so the
 * experiment that covers the name can set its condition; afterwards the registered flag is used.
 * The caller's default still wins over the flag's own when the flag's condition gives nothing.
 */
public class h6bvs7 {
    private final FlagRepository repository;
    private final FlagFactory factory;
    private final DynamicFlagValues values = new DynamicFlagValues();

    public h6bvs7(FlagRepository repository, FlagFactory factory) {
        this.repository = repository;
        this.factory = factory;
    }

    public boolean isEnabled(String name, boolean defaultValue) {
        AbstractFlag flag = findOrRegister(name, () -> factory.createFlag(defaultValue));
        return values.dynamicIsEnabled(flag, defaultValue, null);
    }

    public String getValue(String name, String defaultValue) {
        AbstractFlag flag = findOrRegister(name, () -> factory.createVariant(defaultValue, new String[0]));
        return values.dynamicVariant(flag, defaultValue, null);
    }

    public int getInt(String name, int defaultValue) {
        AbstractFlag flag = findOrRegister(name, () -> factory.createInt(defaultValue, new int[0]));
        return values.dynamicInt(flag, defaultValue, null);
    }

    public double getDouble(String name, double defaultValue) {
        AbstractFlag flag = findOrRegister(name, () -> factory.createDouble(defaultValue, new double[0]));
        return values.dynamicDouble(flag, defaultValue, null);
    }

    private synchronized AbstractFlag findOrRegister(String name, Supplier<AbstractFlag> create) {
        AbstractFlag flag = repository.getFeatureFlagByName(name);
        if (flag == null) {
            flag = create.get();
            repository.addFeatureFlag(flag, name);
        }
        return flag;
    }
}
