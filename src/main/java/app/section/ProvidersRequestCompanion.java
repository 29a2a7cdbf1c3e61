/*
 * Returns ProvidersRequestSerializer.INSTANCE, the shared serializer for ProvidersRequest values.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class ProvidersRequestCompanion {
    // Companion object for serialization purposes
    public KSerializer<ProvidersRequest> serializer() {
        return ProvidersRequestSerializer.INSTANCE;
    }
}
