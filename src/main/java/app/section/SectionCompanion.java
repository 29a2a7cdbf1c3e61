package app.section;

import kotlinx.serialization.KSerializer;

public final class SectionCompanion {
    // Companion object for serialization purposes
    public KSerializer<Section> serializer() {
        // Returns the shared singleton rather than building a serializer per call.
        return SectionSerializer.INSTANCE;
    }
}
