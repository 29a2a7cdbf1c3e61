/*
 * Base for typed wrappers over an AbstractFlag; the name is read from and written to the raw flag,
 * and subclasses supply getValue.
 */
package io.welleDex.flags;

import java.util.Map;

public abstract class AbstractFlagWrapper<T extends Enum<T>, TS extends AbstractFlag> {

    protected Map<String, T> values;
    protected TS rawVariant;
    protected T defaultValue;

    /**
     * Subclasses must set rawVariant before getName or setName is called, since both dereference
     * it.
     */
    protected AbstractFlagWrapper() {

    }

    public String getName() {
        return rawVariant.getName();
    }

    public abstract T getValue();

    public TS getRawFlag() {
        return rawVariant;
    }

    protected void setName(String name) {
        this.rawVariant.setName(name);
    }
}
