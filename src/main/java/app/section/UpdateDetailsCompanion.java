/*
 * Returns SixStringSerializer.INSTANCE as the serializer used for UpdateDetails.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class UpdateDetailsCompanion {
    public KSerializer<UpdateDetails> serializer() {
        return SixStringSerializer.INSTANCE;
    }
}
