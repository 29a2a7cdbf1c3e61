/*
 * Returns SessionInfoSerializer.INSTANCE as the serializer used for SessionInfo.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class SessionInfoCompanion {
    public KSerializer<SessionInfo> serializer() {
        return SessionInfoSerializer.INSTANCE;
    }
}
