/*
 * Returns PageBundleSerializer.INSTANCE as the serializer used for PageBundle.
 */
package app.section;

import kotlinx.serialization.KSerializer;

public final class PageBundleCompanion {
    public KSerializer<PageBundle> serializer() {
        return PageBundleSerializer.INSTANCE;
    }
}
