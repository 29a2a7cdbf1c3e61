/*
 * Turns a chosen dispute form option into its screen content.
 */
package app.dispute.form

import app.statement.DisputeFormOption

interface DisputeFormUseCase {

    operator fun invoke(disputeFormOption: DisputeFormOption): DisputeFormContent
}
