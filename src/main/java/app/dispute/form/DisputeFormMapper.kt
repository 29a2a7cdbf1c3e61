package app.dispute.form

/** The [DisputeFormUseCase] that ServiceModule provides: maps a card network to its dispute forms. */
interface DisputeFormMapper : DisputeFormUseCase
