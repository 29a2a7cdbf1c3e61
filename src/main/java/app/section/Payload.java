/*
 * Wraps one string for kotlinx serialization, with SingleNameSerializer as the serializer reached
 * through Companion; the only constructor checks the seen-field flags.
 */
package app.section;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.text.ObfuscatedStrings;
import app.lib.util.ClassLoaderUtil;

/**
 * Serializable holder of a single required string value.
 */
@Serializable
public final class Payload {
    public static final PayloadCompanion Companion = new PayloadCompanion();

    public final String value;

    public Payload(String value, int flags) {
        // Bit 0 marks value as present; flags 0 or 2 mask to 0 and trigger the missing-field
        // exception.
        if (1 != (flags & 1)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 1, SingleNameSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Payload)) return false;
        Payload otherPayload = (Payload) other;
        return ClassLoaderUtil.safeEquals(this.value, otherPayload.value);
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both depend on value alone.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return ObfuscatedStrings.getString("azaZ") + this.value + ')';
    }
}
