/*
 * Returns RiskSessionSerializer.INSTANCE as the serializer used for UpdateResult.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class UpdateResultCompanion {
    public KSerializer<UpdateResult> serializer() {
        return RiskSessionSerializer.INSTANCE;
    }
}
