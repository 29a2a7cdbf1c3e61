/*
 * Pairs an id with a name for kotlinx serialization. StringPairSerializer, exposed through
 * Companion, decodes with the flag-checked constructor, while code uses the two-argument one.
 * Equality and hashing cover both fields in order and tolerate nulls.
 */
package app.section;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.text.ObfuscatedStrings;
import app.lib.util.ClassLoaderUtil;

/**
 * Serializable pair of two required strings.
 */
@Serializable
public final class AppVersionInfo {
    public static final AppVersionCompanion Companion = new AppVersionCompanion();

    public final String id;
    public final String name;

    public AppVersionInfo(int flags, String id, String name) {
        // Both bits 0 and 1 must be set; flags 2 masks to 2, so the serializer's missing-field
        // exception fires.
        if (3 != (flags & 3)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 3, StringPairSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.name = name;
    }

    public AppVersionInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppVersionInfo)) return false;
        AppVersionInfo otherAppVersionInfo = (AppVersionInfo) other;
        if (!ClassLoaderUtil.safeEquals(this.id, otherAppVersionInfo.id)) return false;
        if (!ClassLoaderUtil.safeEquals(this.name, otherAppVersionInfo.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int idHash = this.id == null ? 0 : this.id.hashCode();
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        // Example: id "a" (97) and name "b" (98) give 97 * 31 + 98 = 3105.
        return (idHash * 31) + nameHash;
    }

    @Override
    public String toString() {
        return ObfuscatedStrings.getString("aza3") + this.id + ObfuscatedStrings.getString("azal") + this.name + ')';
    }
}
