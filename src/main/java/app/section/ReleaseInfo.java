/*
 * Describes a release as versionName, downloadUrl and a list of changes for kotlinx serialization.
 * ProvidersResponseSerializer, returned by Companion, decodes it through the flag-checked
 * constructor and uses childSerializers to read the list element by element with
 * RiskSessionSerializer. Equality, hashing and toString all walk the three fields in declaration
 * order.
 */
package app.section;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.text.ObfuscatedStrings;
import app.lib.util.ClassLoaderUtil;

/**
 * Serializable record of two strings and a list of {@link UpdateResult} entries.
 */
@Serializable
public final class ReleaseInfo {
    public static final ReleaseInfoCompanion Companion = new ReleaseInfoCompanion();

    /**
     * One slot per field in order; the two strings need no extra serializer, so only the third
     * slot holds the list serializer.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{
            null, null, new ArrayListSerializer(RiskSessionSerializer.INSTANCE)};

    public final String versionName;

    public final String downloadUrl;

    public final List changes;

    public ReleaseInfo(int flags, String versionName, String downloadUrl, List changes) {
        // All three bits must be set; flags 3 masks to 3, not 7, so a missing changes field
        // throws.
        if (7 != (flags & 7)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 7, ProvidersResponseSerializer.INSTANCE.getDescriptor());
        }
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.changes = changes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReleaseInfo)) return false;
        ReleaseInfo otherReleaseInfo = (ReleaseInfo) other;
        if (!ClassLoaderUtil.safeEquals(this.versionName, otherReleaseInfo.versionName)) return false;
        if (!ClassLoaderUtil.safeEquals(this.downloadUrl, otherReleaseInfo.downloadUrl)) return false;
        if (!ClassLoaderUtil.safeEquals(this.changes, otherReleaseInfo.changes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int versionNameHash = this.versionName == null ? 0 : this.versionName.hashCode();
        int downloadUrlHash = this.downloadUrl == null ? 0 : this.downloadUrl.hashCode();
        // Example: both strings null and an empty changes list give (0 * 31 + 0) * 31 + 1 = 1,
        // since an empty List hashes to 1.
        return ((versionNameHash * 31 + downloadUrlHash) * 31) + this.changes.hashCode();
    }

    @Override
    public String toString() {
        return ObfuscatedStrings.getString("aza4") + this.versionName
                + ObfuscatedStrings.getString("azav") + this.downloadUrl
                + ObfuscatedStrings.getString("aza1") + this.changes + ')';
    }
}
