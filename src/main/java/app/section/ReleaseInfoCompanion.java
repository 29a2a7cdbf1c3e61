/*
 * Returns ProvidersResponseSerializer.INSTANCE as the serializer used for ReleaseInfo.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class ReleaseInfoCompanion {
    public KSerializer<ReleaseInfo> serializer() {
        return ProvidersResponseSerializer.INSTANCE;
    }
}
