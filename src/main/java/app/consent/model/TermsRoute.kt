/*
 * Another serializable, argument-free singleton, distinct from ProfileRoute only by type.
 */
package app.consent.model

import kotlinx.serialization.Serializable

@Serializable
object TermsRoute
