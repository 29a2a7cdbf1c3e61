/*
 * Returns TitlePairSerializer.INSTANCE as the serializer used for ApiError.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class ApiErrorCompanion {
    public KSerializer<ApiError> serializer() {
        return TitlePairSerializer.INSTANCE;
    }
}
