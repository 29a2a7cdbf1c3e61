package app.transaction.ui

import app.session.ui.RiskViewModel

/** The transaction screens' fragment base: a [BaseViewModelFragment] of the screen's view model. */
abstract class BaseScreenFragment<VM : RiskViewModel> : BaseViewModelFragment<VM>()
