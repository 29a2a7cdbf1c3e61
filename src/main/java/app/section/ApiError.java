/*
 * Holds an error code and an optional message for kotlinx serialization. TitlePairSerializer,
 * reached through Companion, builds instances with the flag-checking constructor, while code can
 * build one from the code alone, leaving the message null.
 */
package app.section;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.text.ObfuscatedStrings;
import app.lib.util.ClassLoaderUtil;

/**
 * Serializable pair of two strings; the second is null when built from the code alone.
 */
@Serializable
public final class ApiError {
    public static final ApiErrorCompanion Companion = new ApiErrorCompanion();

    public final String code;
    public final String message;

    public ApiError(int flags, String code, String message) {
        // Bits 0 and 1 mark the two fields as seen; e.g. flags 1 gives 1 & 3 = 1, not 3, so the
        // missing-field exception is thrown before any field is set.
        if (3 != (flags & 3)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 3, TitlePairSerializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.message = message;
    }

    public ApiError(String code) {
        this.code = code;
        this.message = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApiError)) return false;
        ApiError otherApiError = (ApiError) other;
        if (!ClassLoaderUtil.safeEquals(this.code, otherApiError.code)) return false;
        if (!ClassLoaderUtil.safeEquals(this.message, otherApiError.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a null code and message "x" give 0 * 31 + 120 = 120.
        return ((this.code == null ? 0 : this.code.hashCode()) * 31)
                + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public String toString() {
        return ObfuscatedStrings.getString("azae") + this.code + ObfuscatedStrings.getString("azas") + this.message + ')';
    }
}
