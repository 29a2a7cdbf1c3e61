/*
 * Pairs a title with its UpdateDetails for kotlinx serialization. RiskSessionSerializer, exposed
 * through Companion, decodes it, and ReleaseInfo's changes list holds these entries. Equality and
 * hashing delegate to UpdateDetails for the second field.
 */
package app.section;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.text.ObfuscatedStrings;
import app.lib.util.ClassLoaderUtil;

/**
 * Serializable pair of a string and its {@link UpdateDetails}.
 */
@Serializable
public final class UpdateResult {
    public static final UpdateResultCompanion Companion = new UpdateResultCompanion();

    public final String title;

    public final UpdateDetails details;

    public UpdateResult(int flags, String title, UpdateDetails details) {
        // Both bits 0 and 1 are required; details may still be null, which equals and hashCode
        // allow.
        if (3 != (flags & 3)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 3, RiskSessionSerializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.details = details;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateResult)) return false;
        UpdateResult otherUpdateResult = (UpdateResult) other;
        if (!ClassLoaderUtil.safeEquals(this.title, otherUpdateResult.title)) return false;
        if (!ClassLoaderUtil.safeEquals(this.details, otherUpdateResult.details)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int titleHash = (this.title == null) ? 0 : this.title.hashCode();
        UpdateDetails details = this.details;
        int detailsHash = (details != null) ? details.hashCode() : 0;
        // Example: title "a" and null details give 97 * 31 + 0 = 3007.
        return (titleHash * 31) + detailsHash;
    }

    @Override
    public String toString() {
        // details prints through UpdateDetails.toString, nesting its six fields inside this text.
        return ObfuscatedStrings.getString("azaN") + this.title
                + ObfuscatedStrings.getString("azaj") + this.details + ')';
    }
}
