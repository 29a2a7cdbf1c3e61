/*
 * Returns StringPairSerializer.INSTANCE as the serializer used for AppVersionInfo.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class AppVersionCompanion {
    public KSerializer<AppVersionInfo> serializer() {
        return StringPairSerializer.INSTANCE;
    }
}
