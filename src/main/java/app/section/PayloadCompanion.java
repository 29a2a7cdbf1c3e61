/*
 * Returns SingleNameSerializer.INSTANCE as the serializer used for Payload.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanion {
    public KSerializer<Payload> serializer() {
        return SingleNameSerializer.INSTANCE;
    }
}
