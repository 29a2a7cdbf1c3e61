/*
 * A serializable Destination singleton with no arguments.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import kotlinx.serialization.Serializable

@Serializable
object LegalNotice : Destination
