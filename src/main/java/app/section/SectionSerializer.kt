package app.section

import kotlinx.serialization.KSerializer

/**
 * The serializer of Section that SectionCompanion hands out: the one the serialization plugin
 * generates for the @Serializable Section.
 */
object SectionSerializer : KSerializer<Section> by Section.serializer()
