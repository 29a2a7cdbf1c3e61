/*
 * A serializable singleton implementing Destination that carries no fields.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import kotlinx.serialization.Serializable

@Serializable
object ScamWarningDestination : Destination
